/*
 * Holds count figures for one organisation, identified by orgId and orgName, together with a theme
 * name. The four numeric fields are boxed Integers, so an unset count stays null rather than 0 and
 * must be null-checked before unboxing.
 */
package cn.syvatec.ias.cim.domain.dto;

/**
 * @description: 部门注册数据Dto
 **/

public class DataSmRegisterCountDto {
    /**
     * Integer caps this count at 2,147,483,647, whereas DataPgClassCountDto stores its dataCount
     * as a Long.
     */
    private Integer dataCount;

    private Integer smThemeCount;

    /**
     * smDataCategory and smDataType are Integers here, while DataSmRegisterDto keeps fields of
     * similar names as Strings.
     */
    private Integer smDataCategory;

    private Integer smDataType;

    //部门ID
    private String  orgId;

    //部门名字
    private String  orgName;

    //子图层名字
    private String smThemeName;

    public Integer getDataCount() {
        return dataCount;
    }

    public Integer getSmThemeCount() {
        return smThemeCount;
    }

    public Integer getSmDataCategory() {
        return smDataCategory;
    }

    public Integer getSmDataType() {
        return smDataType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getSmThemeName() {
        return smThemeName;
    }

    public void setDataCount(Integer dataCount) {
        this.dataCount = dataCount;
    }

    public void setSmThemeCount(Integer smThemeCount) {
        this.smThemeCount = smThemeCount;
    }

    public void setSmDataCategory(Integer smDataCategory) {
        this.smDataCategory = smDataCategory;
    }

    public void setSmDataType(Integer smDataType) {
        this.smDataType = smDataType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setSmThemeName(String smThemeName) {
        this.smThemeName = smThemeName;
    }
}
