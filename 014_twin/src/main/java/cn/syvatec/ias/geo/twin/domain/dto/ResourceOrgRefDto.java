/*
 * Links one organisation id to one resource id as a plain pair of strings, with no validation or
 * logic.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

public class ResourceOrgRefDto {

    private String orgId;

    private String resourceId;

    public String getOrgId() {
        return orgId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
