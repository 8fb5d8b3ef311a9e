/*
 * Int codes for the three text label styles: default 0, simple 1 and classic 2.
 */
package cn.syvatec.ias.geo.twin.util;

/**
 * 文本样式类型
 */
public class MappingLabelStyleType {

    public static final int DEFAULT_STYLE = 0;

    public static final int SIMPLE_STYLE = 1;

    public static final int CLASSIC_STYLE = 2;

}
