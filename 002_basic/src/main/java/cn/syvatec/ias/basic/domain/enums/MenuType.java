/*
 * Maps menu kind strings to constants and treats anything unrecognised as MENU.
 */
package cn.syvatec.ias.basic.domain.enums;

public enum MenuType {
    CATALOG("catalog"),
    MENU("menu"),
    BUTTON("button")
    ;
    String value;

    MenuType(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive, so "Button" returns MENU; null must be caught first
     * because a string switch on null throws.
     */
    public static MenuType enumOfValue(String value){
        if(value == null || value.trim().equals("")){
            return MENU;
        }
        switch (value){
            case "catalog": return CATALOG;
            case "menu": return MENU;
            case "button": return BUTTON;
            default: return MENU;
        }
    }

    public String value(){
        return value;
    }
}
