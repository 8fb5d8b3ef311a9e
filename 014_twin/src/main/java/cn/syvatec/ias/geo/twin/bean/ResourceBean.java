/*
 * Holds one row of a resource count result: the resource's identity and type fields plus a single
 * count, all set and read through plain accessors with no checks.
 */
package cn.syvatec.ias.geo.twin.bean;

/**
 * 资源统计行
 */
public class ResourceBean {

    private String resourceId;
    private String resourceName;
    private String resourceType;
    private String resourceModelId;
    /**
     * Boxed Long, so a missing count stays null instead of 0, and unboxing it without a check
     * throws NullPointerException.
     */
    private Long resourceCount;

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

    public Long getResourceCount() {
        return resourceCount;
    }

    public void setResourceCount(Long resourceCount) {
        this.resourceCount = resourceCount;
    }
}
