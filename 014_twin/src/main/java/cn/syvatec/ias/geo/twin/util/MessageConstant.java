/*
 * Constants for the two message kinds, notice and handle, and for the in-app path, with a
 * menuTitle query, that links to the approvals page.
 */
package cn.syvatec.ias.geo.twin.util;

public class MessageConstant {

    /**消息通知类型**/
    public static final String MESSAGE_NOTICE = "notice";

    /**消息处理类型**/
    public static final String MESSAGE_HANDLE = "handle";

    public static final String MESSAGE_TO_AUTHORIZE = "/subsystem/个人中心?menuTitle=我的审批";
}
