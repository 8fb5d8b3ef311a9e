package cn.syvatec.ias.cim.constant;

/**
 * 消息管理常量
 */
public class MessageConstant {

    /**
     * 消息-通知
     */
    public static final String MESSAGE_NOTICE = "notice";

    /**
     * 消息-待办
     */
    public static final String MESSAGE_HANDLE = "handle";

    /**
     * 消息-跳转路径
     */
    public static final String MESSAGE_TO_AUTHORIZE = "/pcenter?to=authorize";

}
