/*
 * Carries only a resource token identifier through one getter and setter pair.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

/**
 * 资源令牌
 */
public class ResourceTokenDto {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
