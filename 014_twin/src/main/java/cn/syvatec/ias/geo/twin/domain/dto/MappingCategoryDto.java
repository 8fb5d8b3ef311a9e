/*
 * Mutable bean for one category entry: an id, a field, a count, an optional
 * MappingUniformConfigDto and the owning layer.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_NULL makes Jackson leave out a null id, field, uniformConfig or layer; count is a primitive
 * int, so it is always written, as 0 when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MappingCategoryDto {
    private String id;
    private int count;
    private String field;
    private MappingUniformConfigDto uniformConfig;
    private MappingLayerDto layer;

    public void setId( final String id) {
        this.id = id;
    }

    public void setCount( final int count) {
        this.count = count;
    }

    public void setField( final String field) {
        this.field = field;
    }

    public void setUniformConfig( final MappingUniformConfigDto uniformConfig) {
        this.uniformConfig = uniformConfig;
    }

    public void setLayer( final MappingLayerDto layer) {
        this.layer = layer;
    }

    public String getId() {
        return this.id;
    }

    public int getCount() {
        return this.count;
    }

    public String getField() {
        return this.field;
    }

    public MappingUniformConfigDto getUniformConfig() {
        return this.uniformConfig;
    }

    public MappingLayerDto getLayer() {
        return this.layer;
    }
}
