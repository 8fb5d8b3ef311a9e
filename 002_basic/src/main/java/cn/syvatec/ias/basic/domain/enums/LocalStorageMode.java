/*
 * Names the year, month or day granularity for local storage, each tied to a lowercase string.
 */
package cn.syvatec.ias.basic.domain.enums;

/**
 * @description: 本地存储模式
 */
public enum LocalStorageMode {
    YEAR("year"),
    MONTH("month"),
    DAY("day");

    String value;

    LocalStorageMode(String value) {
        this.value=value;
    }

    /**
     * Null, blank or unmatched text falls back to YEAR. Matching is case-sensitive, so "Month"
     * also yields YEAR.
     */
    public static LocalStorageMode enumOfValue(String value){
        if(value==null||value.trim().equals("")){
            return YEAR;
        }
        switch (value){
            case "year" :return YEAR;
            case "month" :return MONTH;
            case "day" :return DAY;
            default :return YEAR;
        }
    }

    public String value(){
        return value;
    }
}
