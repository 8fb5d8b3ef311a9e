/*
 * Carries only a resource region identifier through one getter and setter pair.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

/**
 * 资源区域
 */
public class ResourceRegionDto {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
