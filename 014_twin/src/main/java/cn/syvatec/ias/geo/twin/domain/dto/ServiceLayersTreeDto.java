/*
 * Carries only a service layer tree identifier through one getter and setter pair.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

/**
 * 服务图层树
 */
public class ServiceLayersTreeDto {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
