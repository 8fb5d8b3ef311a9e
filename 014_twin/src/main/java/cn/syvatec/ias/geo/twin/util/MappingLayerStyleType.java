/*
 * Int codes 0 to 5 for layer styles, in this order: uniform, canvas, heatmap, category by field,
 * text and light.
 */
package cn.syvatec.ias.geo.twin.util;

/**
 * 图层样式类型
 */
public class MappingLayerStyleType {

    public static final int UNIFORM_STYLE = 0;
    public static final int CANVAS_STYLE = 1;
    public static final int HEATMAP_STYLE = 2;
    public static final int CATEGORY_BY_FIELD = 3;
    public static final int TEXT_STYLE = 4;
    public static final int LIGHT_STYLE = 5;

}
