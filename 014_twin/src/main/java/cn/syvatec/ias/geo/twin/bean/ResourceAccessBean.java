/*
 * Holds one row of a resource statistics result: which resource it is, how it is typed and styled,
 * how often it was accessed and applied for, and the date the row refers to. Values are only
 * stored and returned by plain accessors, with nothing derived or checked.
 */
package cn.syvatec.ias.geo.twin.bean;

import java.util.Date;

/**
 * 资源访问/申请统计行
 */
public class ResourceAccessBean {

    private String resourceId;
    private String resourceName;
    private String resourceType;
    private String resourceModelId;
    private String resourceStyle;
    /**
     * Boxed Long, so a row with no count reads as null rather than 0, and code that adds or
     * compares counts must handle null first.
     */
    private Long accessCount; // 访问次数
    private Long applyCount; // 申请次数
    /**
     * getAccessDate returns the stored Date object itself, and Date is mutable, so changing the
     * returned value changes this row.
     */
    private Date accessDate;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceModelId() {
        return resourceModelId;
    }

    public void setResourceModelId(String resourceModelId) {
        this.resourceModelId = resourceModelId;
    }

    public String getResourceStyle() {
        return resourceStyle;
    }

    public void setResourceStyle(String resourceStyle) {
        this.resourceStyle = resourceStyle;
    }

    public Long getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(Long accessCount) {
        this.accessCount = accessCount;
    }

    public Long getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(Long applyCount) {
        this.applyCount = applyCount;
    }

    public Date getAccessDate() {
        return accessDate;
    }

    public void setAccessDate(Date accessDate) {
        this.accessDate = accessDate;
    }
}
