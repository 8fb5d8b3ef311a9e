/*
 * Holds two Redis key names; each constant's value is its own name.
 */
package cn.syvatec.ias.geo.twin.constant;

public class RedisConstants {
    // Region
    public static final String RESOURCE_REGION_KEY="RESOURCE_REGION_KEY";

    // 资源信息
    public static final String RESOURCE_INFO_KEY="RESOURCE_INFO_KEY";
}
