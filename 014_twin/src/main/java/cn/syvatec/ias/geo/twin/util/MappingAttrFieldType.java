/*
 * String tags for the four attribute field kinds: string, number, enum and date.
 */
package cn.syvatec.ias.geo.twin.util;

public class MappingAttrFieldType {

    public static final String STRING = "string";

    public static final String NUMBER = "number";

    public static final String ENUM = "enum";

    public static final String DATE = "date";
}
