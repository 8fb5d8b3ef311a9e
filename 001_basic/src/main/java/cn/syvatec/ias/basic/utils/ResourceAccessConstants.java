/*
 * Expiry period for resource access, counted in years.
 */
package cn.syvatec.ias.basic.utils;

public class ResourceAccessConstants {
    public static final Integer EXPIRE_YEARS = 10;
}
