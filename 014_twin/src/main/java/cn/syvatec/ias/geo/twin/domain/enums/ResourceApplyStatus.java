/*
 * Enum of resource-apply states with string codes "1", "2" and "3"; value() returns the code and
 * enumOfValue turns a code back into a constant.
 */
package cn.syvatec.ias.geo.twin.domain.enums;

public enum ResourceApplyStatus {

    DEFAULT("1"),PASS("2"),NOT_PATH("3");
    String value;

    ResourceApplyStatus(String value) {
        this.value = value;
    }
    public String value() {
        return this.value;
    }

    /**
     * Any unlisted code falls back to DEFAULT, and a null code throws NullPointerException from
     * the string switch.
     */
    public static ResourceApplyStatus enumOfValue(String value) {
        switch(value) {
            case "1":
                return DEFAULT;
            case "2":
                return PASS;
            case "3":
                return NOT_PATH;
        }

        return DEFAULT;
    }
}
