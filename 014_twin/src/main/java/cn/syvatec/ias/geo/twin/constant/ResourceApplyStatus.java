/*
 * Holds three resource application status codes as the strings 1, 2 and 3, so compare them with
 * equals.
 */
package cn.syvatec.ias.geo.twin.constant;

/**
 * des:资源申请状态表时候值
 */
public class ResourceApplyStatus {

    public final static String EXAMINING = "1";

    public final static String  ACCESSIBLE = "2";

    public final static String NOT_APPROVED = "3";
}
