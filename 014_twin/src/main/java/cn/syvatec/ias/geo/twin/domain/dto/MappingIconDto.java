/*
 * Carries only a layer icon identifier through one getter and setter pair.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

/**
 * 图层图标
 */
public class MappingIconDto {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
