/*
 * Defines permission codes, each paired with a Chinese display name, grouped under resource
 * operations and theme operations.
 */
package cn.syvatec.ias.datagovern.constant;

/**
 * 定义权限类型常量
 */
public class OperationConstant {

    //资源目录操作
    public final static String OPERATION_RESOURCE_CODE = "resource";
    /**
     * These are public static final String compile-time constants, so the compiler inlines their
     * values into calling classes, and changing one needs those callers recompiled.
     */
    public final static String OPERATION_RESOURCE_NAME = "资源操作";
    //资源授权权限
    public final static String OPERATION_RESOURCE_AUTHORIZE_CODE = "res_authorize";
    public final static String OPERATION_RESOURCE_AUTHORIZE_NAME = "资源授权权限";
    //资源删除权限
    public final static String OPERATION_RESOURCE_DELETE_CODE = "res_delete";
    public final static String OPERATION_RESOURCE_DELETE_NAME = "资源删除权限";

    //主题操作
    public final static String OPERATION_THEME_CODE = "theme";
    public final static String OPERATION_THEME_NAME = "主题操作";
    //主题创建权限
    public final static String OPERATION_THEME_CREATE_CODE = "res_delete";
    public final static String OPERATION_THEME_CREATE_NAME = "主题创建权限";
    //主题删除权限
    public final static String OPERATION_THEME_DELETE_CODE = "theme_delete";
    public final static String OPERATION_THEME_DELETE_NAME = "主题删除权限";
}
