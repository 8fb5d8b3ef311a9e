/*
 * Mutable holder for one data file's catalogue entry, with eleven String fields and a plain getter
 * and setter for each. No constructor is declared, so instances start from the default no-argument
 * constructor with every field null until a setter runs.
 */
package cn.syvatec.ias.datagovern.dto;

/**
 * @description 数据文件对象
 */
public class DataFileDto {

    /**
     * Each of the eleven fields reads null until its setter is called, because no constructor or
     * initializer assigns them.
     */
    private String id;

    private String department;

    private String dataName;

    private String sharedAttribute;

    private String format;

    private String item;

    private String systemName;

    private String cycle;

    private String finalResult;

    private String contact;

    private String remark;

    /**
     * Setters assign directly with no null, empty or trimming checks, so whatever the caller
     * passes is what a getter later returns.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setSharedAttribute(String sharedAttribute) {
        this.sharedAttribute = sharedAttribute;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setFinalResult(String finalResult) {
        this.finalResult = finalResult;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Getters return the stored String reference as is, null included, so a caller must handle
     * null for any field that was never set.
     */
    public String getId() {
        return id;
    }

    public String getDepartment() {
        return department;
    }

    public String getDataName() {
        return dataName;
    }

    public String getSharedAttribute() {
        return sharedAttribute;
    }

    public String getFormat() {
        return format;
    }

    public String getItem() {
        return item;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getCycle() {
        return cycle;
    }

    public String getFinalResult() {
        return finalResult;
    }

    public String getContact() {
        return contact;
    }

    public String getRemark() {
        return remark;
    }
}
