/*
 * Holds static code and name string pairs for resource and theme operation permissions. Each
 * *_CODE constant is a short identifier, and the *_NAME constant beside it is its Chinese display
 * label.
 */
package cn.syvatec.ias.geo.twin.util;

public class OperationConstant {

    /**
     * 资源管理
     */
    public static final String OPERATION_RESOURCE_CODE = "resource";
    /**
     * Each name constant is the Chinese label for the code constant just above it.
     */
    public static final String OPERATION_RESOURCE_NAME = "资源操作";

    /**
     * The resource permission codes here share the "res_" prefix, and the group code is plain
     * "resource".
     */
    public static final String OPERATION_RESOURCE_AUTHORIZE_CODE = "res_authorize";
    public static final String OPERATION_RESOURCE_AUTHORIZE_NAME = "资源授权权限";

    public static final String OPERATION_RESOURCE_DELETE_CODE = "res_delete";
    public static final String OPERATION_RESOURCE_DELETE_NAME = "资源删除权限";

    /**
     * 主题管理
     */
    public static final String OPERATION_THEME_CODE = "theme";
    public static final String OPERATION_THEME_NAME = "主题操作";

    public static final String OPERATION_THEME_CREATE_CODE = "res_delete";
    public static final String OPERATION_THEME_CREATE_NAME = "主题创建权限";

    /**
     * Unlike the resource permission codes, the theme delete code uses a "theme_" prefix.
     */
    public static final String OPERATION_THEME_DELETE_CODE = "theme_delete";
    public static final String OPERATION_THEME_DELETE_NAME = "主题删除权限";

}
