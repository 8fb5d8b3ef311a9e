/*
 * Int codes that distinguish file-based data (0) from server-based data (1).
 */
package cn.syvatec.ias.geo.twin.util;

/**
 * 数据类型
 */
public class MappingDataType {

    public static final int FILE_TYPE = 0;

    public static final int SERVER_TYPE = 1;

}
