/*
 * Holds log event labels as string constants; all but ADD and UPDATE equal EventCode's matching
 * labels.
 */
package cn.syvatec.ias.basic.utils;

public class LogEvent {
    public static final String LOGIN = "登录";
    public static final String LOGOUT = "注销";
    public static final String ADD = "新增";
    public static final String DELETE = "删除";
    public static final String UPDATE = "修改";
    public static final String QUERY = "查询";
    public static final String REGISTER = "注册";
    /**
     * VIEW and DOWNLOAD hold the same strings as EventCode.EventView and EventCode.EventDownload.
     */
    public static final String VIEW = "资源访问";
    public static final String DOWNLOAD = "数据下载";
    public static final String DISABLE = "禁用";
    public static final String ENABLE = "启用";
}
