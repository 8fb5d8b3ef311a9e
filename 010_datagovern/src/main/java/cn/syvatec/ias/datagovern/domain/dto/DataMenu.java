/*
 * Holds one data menu entry: a data type id and name, a table name with its abbreviation, three
 * counts and a show string. It is built either empty and filled by setters, or in one step by the
 * all-argument constructor.
 */
package cn.syvatec.ias.datagovern.domain.dto;

public class DataMenu {
    /**
     * Fields have no access modifier, so classes in the same package can read and write them
     * directly, bypassing the accessors.
     */
    String dataTypeId;
    String dataTypeName;
    String tableName;
    String abbrName;
    /**
     * The three counts are primitive long, so an unset count reads 0 rather than null and cannot
     * mark a missing value.
     */
    long count;
    long tableCount;
    long columnCount;
    String show;

    public DataMenu() {
    }

    public String getDataTypeId() {
        return dataTypeId;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getAbbrName() {
        return abbrName;
    }

    public long getCount() {
        return count;
    }

    public long getTableCount() {
        return tableCount;
    }

    public long getColumnCount() {
        return columnCount;
    }

    public String getShow() {
        return show;
    }

    public void setDataTypeId(String dataTypeId) {
        this.dataTypeId = dataTypeId;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setAbbrName(String abbrName) {
        this.abbrName = abbrName;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setTableCount(long tableCount) {
        this.tableCount = tableCount;
    }

    public void setColumnCount(long columnCount) {
        this.columnCount = columnCount;
    }

    public void setShow(String show) {
        this.show = show;
    }

    /**
     * Arguments are positional: the four leading Strings and the three longs share types, so
     * swapping tableCount and columnCount still compiles and silently stores each in the other's
     * field.
     */
    public DataMenu(String dataTypeId, String dataTypeName, String tableName, String abbrName, long count, long tableCount, long columnCount, String show) {
        this.dataTypeId = dataTypeId;
        this.dataTypeName = dataTypeName;
        this.tableName = tableName;
        this.abbrName = abbrName;
        this.count = count;
        this.tableCount = tableCount;
        this.columnCount = columnCount;
        this.show = show;
    }
}
