/*
 * Carries only an organisation-grouped layer tree identifier through one getter and setter pair.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

/**
 * 服务图层树（按机构）
 */
public class ServiceLayersTreeOrgDto {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
