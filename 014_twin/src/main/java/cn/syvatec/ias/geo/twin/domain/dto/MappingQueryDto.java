/*
 * Carries only a map query identifier through one getter and setter pair.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

/**
 * 地图查询条件
 */
public class MappingQueryDto {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
