/*
 * Mutable holder for one menu entry: type id and name, table name, abbreviation, three counts and
 * a show string. It is filled either through setters or through the all-arguments constructor.
 */
package cn.syvatec.ias.datagovern.domain.dto;

public class DataMenu {
   /**
    * Fields are package-private, so classes in this package can read and write them directly,
    * bypassing the accessors.
    */
   String dataTypeId;
    String dataTypeName;
    String tableName;
   String abbrName;
    /**
     * After the no-argument constructor the three long counters are zero and the five strings are
     * null.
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
     * Arguments follow field declaration order. Because five parameters are String and three are
     * long, swapping two of the same type still compiles and silently stores values in the wrong
     * fields.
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
