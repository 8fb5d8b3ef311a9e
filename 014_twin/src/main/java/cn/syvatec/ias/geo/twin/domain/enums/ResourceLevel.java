/*
 * Defines four data-scope levels, each pairing an int code with a Chinese display label, and finds
 * a level from its code.
 */
package cn.syvatec.ias.geo.twin.domain.enums;

public enum ResourceLevel {

    DATA_SCOPE_SELF(0, "仅自己"),
    DATA_SCOPE_ALL(1, "公开权限"),
    DATA_SCOPE_DEPT(2, "本部门权限"),
    DATA_SCOPE_CUSTOM(3, "自定义权限");

    private int value;
    private String name;

    ResourceLevel(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    /**
     * Enum constants are singletons, so this setter changes the value for every user of the
     * constant, and enumOfValue then matches against the new value.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Scans the constants in order; an int that matches none, such as 4, returns null, so callers
     * must check the result before using it.
     */
    public static ResourceLevel enumOfValue(int value) {
        for (ResourceLevel resourceType : ResourceLevel.values()) {
            if (resourceType.getValue() == value) {
                return resourceType;
            }
        }
        return null;
    }
}
