/*
 * Holds event labels as string constants, with no behaviour.
 */
package cn.syvatec.ias.basic.utils;

public class EventCode {
    public static final String EventLogin = "登录";
    public static final String EventLogout = "注销";
    public static final String EventAdd = "增加";
    public static final String EventDelete = "删除";
    public static final String EventUpdate = "更新";
    public static final String EventQuery = "查询";
    public static final String EventRegister = "注册";
    public static final String EventView = "资源访问";
    public static final String EventDownload = "数据下载";
    public static final String EventDisable = "禁用";
    public static final String EventEnable = "启用";
    /**
     * EventVisit has no counterpart in LogEvent, and EventAdd and EventUpdate differ from
     * LogEvent.ADD and LogEvent.UPDATE, so labels from the two classes do not compare equal.
     */
    public static final String EventVisit = "访问";
}
