/*
 * Enum of two widget kinds, each with a lowercase string code that value() returns and enumOfValue
 * parses.
 */
package cn.syvatec.ias.geo.twin.domain.enums;

public enum WidgetType {

    PUBLIC("public"),
    CUSTOM("custom");

    String value;

    WidgetType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Only "public" gives PUBLIC; "custom" and every other string give CUSTOM, and null throws
     * NullPointerException.
     */
    public static WidgetType enumOfValue(String value) {
        switch(value) {
            case "public":
                return PUBLIC;
        }

        return CUSTOM;
    }

}
