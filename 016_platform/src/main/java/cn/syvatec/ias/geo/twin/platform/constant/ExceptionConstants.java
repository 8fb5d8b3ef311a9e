/*
 * Holds the Chinese error messages for invalid application, template, public widget or custom
 * widget IDs, and for a deleted public widget.
 */
package cn.syvatec.ias.geo.twin.platform.constant;

public class ExceptionConstants {
    public static final String APPLICATION_ID_INVALID_EXCEPTION = "传入的应用ID参数无效";
    public static final String TEMPLATE_ID_INVALID_EXCEPTION = "传入的模板ID参数无效";
    public static final String PUBLIC_WIDGET_ID_INVALID_EXCEPTION = "传入的公共组件ID参数无效";
    public static final String PUBLIC_WIDGET_NOT_EXIST_EXCEPTION = "公共组件被删除";
    public static final String CUSTOM_WIDGET_ID_INVALID_EXCEPTION = "传入的自定义组件ID参数无效";
}
