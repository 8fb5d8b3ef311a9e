/*
 * Pairs an orgId with a resourceId and an int level, plus an id and two timestamps, exposed
 * through plain getters and setters.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

public class ServiceAuthorityDto {
    private String id;
    /**
     * These three fields have no private modifier, so classes in the same package can read or
     * write them directly and bypass the setters. The id and the dates stay private.
     */
    String orgId;
    String resourceId;
    int level;
    private Date createAt;
    private Date updateAt;

    public ServiceAuthorityDto() {
    }

    public String getId() {
        return this.id;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public int getLevel() {
        return this.level;
    }

    public Date getCreateAt() {
        return this.createAt;
    }

    public Date getUpdateAt() {
        return this.updateAt;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setOrgId(final String orgId) {
        this.orgId = orgId;
    }

    public void setResourceId(final String resourceId) {
        this.resourceId = resourceId;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }
}
