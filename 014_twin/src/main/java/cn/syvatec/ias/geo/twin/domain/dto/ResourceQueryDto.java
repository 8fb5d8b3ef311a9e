/*
 * Collects optional filters for a resource search, plus paging, as strings that are stored and
 * returned unchanged. Any field left unset stays null. Nothing here parses or checks the values,
 * so whoever builds the query decides how null or blank filters are treated and how the paging
 * text becomes numbers.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

/**
 * 资源查询条件
 */
public class ResourceQueryDto {

    private String resourceName;
    /**
     * Stored as text, so a year such as "2020" is never checked to be numeric here.
     */
    private String resourceCreateYear;
    private String resourceModelId;
    private String typeId;
    private String resourceStatus;
    private String resourceThemeId;
    private String userName;
    /**
     * Text with no default: if it is unset it stays null, and a value such as "abc" is only
     * rejected where it is parsed. With rowNumber "10", page "3" would cover rows 21 to 30.
     */
    private String pageNumber; // 页码，从1开始
    /**
     * Also text with no default, so a caller that leaves it null must choose its own page size.
     */
    private String rowNumber; // 每页记录数

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceCreateYear() {
        return resourceCreateYear;
    }

    public void setResourceCreateYear(String resourceCreateYear) {
        this.resourceCreateYear = resourceCreateYear;
    }

    public String getResourceModelId() {
        return resourceModelId;
    }

    public void setResourceModelId(String resourceModelId) {
        this.resourceModelId = resourceModelId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getResourceStatus() {
        return resourceStatus;
    }

    public void setResourceStatus(String resourceStatus) {
        this.resourceStatus = resourceStatus;
    }

    public String getResourceThemeId() {
        return resourceThemeId;
    }

    public void setResourceThemeId(String resourceThemeId) {
        this.resourceThemeId = resourceThemeId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(String rowNumber) {
        this.rowNumber = rowNumber;
    }
}
