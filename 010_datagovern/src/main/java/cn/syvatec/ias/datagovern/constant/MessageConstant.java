/*
 * Holds string constants for message kinds and an authorization page path.
 */
package cn.syvatec.ias.datagovern.constant;

public class MessageConstant {
    public final static String MESSAGE_NOTICE = "notice";
    public final static String MESSAGE_HANDLE = "handle";
    public final static String MESSAGE_TO_AUTHORIZE = "/pcenter?to=authorize";
}
