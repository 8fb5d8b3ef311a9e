/*
 * String tags for the four layer kinds (region, marker, line and map), stored as snake_case values
 * such as "marker_layer".
 */
package cn.syvatec.ias.geo.twin.util;

/**
 * 图层类型
 */
public class MappingLayerType {

    public static final String REGION_LAYER = "region_layer";

    public static final String MARKER_LAYER = "marker_layer";

    public static final String LINE_LAYER = "line_layer";

    public static final String MAP_LAYER = "map_layer";

}
