/*
 * Mutable bean carrying one record's descriptive fields plus lists of values. Apart from the
 * Integer year, every single-value field is a String, and five list fields hold years, department
 * and theme entries as string arrays, data types and categories. Getters return fields and setters
 * assign them directly, with no parsing, defaults or copying, so every field is null until set.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.List;

/**
 * @description: SmRegister类
 **/
public class DataSmRegisterDto {
    /**
     * smtablename and primaryKey are stored as raw strings; the class does not check that they are
     * non-empty or well formed.
     */
    private String smtablename;
    private String primaryKey;
    private String smalias;
    /**
     * smdatasetname is independent of smtablename; nothing here derives one from the other.
     */
    private String smdatasetname;
    /**
     * smdepartmentid and smdepartment are two separate strings, as are smtheme and smthemeName;
     * setting one leaves its partner untouched.
     */
    private String smdepartmentid;
    private String smdepartment;
    private String smdescription;
    private String smtheme;
    private String smthemeName;
    private String smdatacategory;
    private String smdatatype;
    private String smregion;
    private String smcoordinate;
    private String smdataprecision;
    /**
     * The three time fields are plain Strings with no enforced format, so comparing them compares
     * text: "9" sorts after "10" because '9' is greater than '1'.
     */
    private String smimporttime;
    private String smupdatetime;
    private String smacquisitiontime;
    /**
     * A boxed Integer, so an unset year is null; unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer year;
    private String databaseID;

    /**
     * years holds several years next to the single year field; the two are not kept in step.
     */
    private List<Integer> years;
    /**
     * Each department entry is a String array whose length and slot order this class does not fix;
     * readers must agree with whoever filled it.
     */
    private List<String[]> departments;
    /**
     * themes uses the same array-per-entry shape as departments.
     */
    private List<String[]> themes;
    /**
     * datatypes and categories are flat String lists, unlike the array entries above.
     */
    private List<String> datatypes;
    private List<String> categories;

    public String getSmtablename() {
        return smtablename;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getSmalias() {
        return smalias;
    }

    public String getSmdatasetname() {
        return smdatasetname;
    }

    public String getSmdepartmentid() {
        return smdepartmentid;
    }

    public String getSmdepartment() {
        return smdepartment;
    }

    public String getSmdescription() {
        return smdescription;
    }

    public String getSmtheme() {
        return smtheme;
    }

    public String getSmthemeName() {
        return smthemeName;
    }

    public String getSmdatacategory() {
        return smdatacategory;
    }

    public String getSmdatatype() {
        return smdatatype;
    }

    public String getSmregion() {
        return smregion;
    }

    public String getSmcoordinate() {
        return smcoordinate;
    }

    public String getSmdataprecision() {
        return smdataprecision;
    }

    public String getSmimporttime() {
        return smimporttime;
    }

    public String getSmupdatetime() {
        return smupdatetime;
    }

    public String getSmacquisitiontime() {
        return smacquisitiontime;
    }

    public Integer getYear() {
        return year;
    }

    public String getDatabaseID() {
        return databaseID;
    }

    public List<Integer> getYears() {
        return years;
    }

    public List<String[]> getDepartments() {
        return departments;
    }

    public List<String[]> getThemes() {
        return themes;
    }

    public List<String> getDatatypes() {
        return datatypes;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setSmtablename(String smtablename) {
        this.smtablename = smtablename;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setSmalias(String smalias) {
        this.smalias = smalias;
    }

    public void setSmdatasetname(String smdatasetname) {
        this.smdatasetname = smdatasetname;
    }

    public void setSmdepartmentid(String smdepartmentid) {
        this.smdepartmentid = smdepartmentid;
    }

    public void setSmdepartment(String smdepartment) {
        this.smdepartment = smdepartment;
    }

    public void setSmdescription(String smdescription) {
        this.smdescription = smdescription;
    }

    public void setSmtheme(String smtheme) {
        this.smtheme = smtheme;
    }

    public void setSmthemeName(String smthemeName) {
        this.smthemeName = smthemeName;
    }

    public void setSmdatacategory(String smdatacategory) {
        this.smdatacategory = smdatacategory;
    }

    public void setSmdatatype(String smdatatype) {
        this.smdatatype = smdatatype;
    }

    public void setSmregion(String smregion) {
        this.smregion = smregion;
    }

    public void setSmcoordinate(String smcoordinate) {
        this.smcoordinate = smcoordinate;
    }

    public void setSmdataprecision(String smdataprecision) {
        this.smdataprecision = smdataprecision;
    }

    public void setSmimporttime(String smimporttime) {
        this.smimporttime = smimporttime;
    }

    public void setSmupdatetime(String smupdatetime) {
        this.smupdatetime = smupdatetime;
    }

    public void setSmacquisitiontime(String smacquisitiontime) {
        this.smacquisitiontime = smacquisitiontime;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setDatabaseID(String databaseID) {
        this.databaseID = databaseID;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getYears.
     */
    public void setYears(List<Integer> years) {
        this.years = years;
    }

    /**
     * Keeps the list and the arrays inside it by reference; editing an array element afterwards
     * changes what getDepartments returns.
     */
    public void setDepartments(List<String[]> departments) {
        this.departments = departments;
    }

    public void setThemes(List<String[]> themes) {
        this.themes = themes;
    }

    public void setDatatypes(List<String> datatypes) {
        this.datatypes = datatypes;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }
}
