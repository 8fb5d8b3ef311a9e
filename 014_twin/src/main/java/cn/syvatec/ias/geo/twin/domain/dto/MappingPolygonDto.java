/*
 * Holds one polygon feature as it moves to and from JSON: id, title, username, a JTS Geometry, the
 * owning layer, a shared style configuration and per-attribute entries. Its fields and converters
 * match the line holder; only the class differs, with getters listed before setters.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import cn.syvatec.ias.geo.twin.transform.GeometryToJsonSerializer;
import cn.syvatec.ias.geo.twin.transform.JsonToGeometryDeserializer;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.vividsolutions.jts.geom.Geometry;

import java.util.List;

/**
 * Null-valued properties are left out when writing JSON, so an unset layer, config or attrs list
 * produces no key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MappingPolygonDto {

    private String id;

    private String title;

    private String username;

    /**
     * 空间数据
     */
    @JsonSerialize(using = GeometryToJsonSerializer.class)
    @JsonDeserialize(using=JsonToGeometryDeserializer.class)
    private Geometry wkt;

    private MappingLayerDto layer;

    /**
     * 统一配置
     */
    private MappingUniformConfigDto uniformConfig;

    /**
     * 属性配置
     */
    private List<MappingAttrDto> attrs;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public Geometry getWkt() {
        return wkt;
    }

    public MappingLayerDto getLayer() {
        return layer;
    }

    public MappingUniformConfigDto getUniformConfig() {
        return uniformConfig;
    }

    public List<MappingAttrDto> getAttrs() {
        return attrs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Repeats the field's deserializer so the shape is parsed the same way whichever member
     * Jackson binds to; the Geometry type means this setter does not itself restrict the value to
     * polygons.
     */
    @JsonDeserialize(using=JsonToGeometryDeserializer.class)
    public void setWkt(Geometry wkt) {
        this.wkt = wkt;
    }

    public void setLayer(MappingLayerDto layer) {
        this.layer = layer;
    }

    public void setUniformConfig(MappingUniformConfigDto uniformConfig) {
        this.uniformConfig = uniformConfig;
    }

    public void setAttrs(List<MappingAttrDto> attrs) {
        this.attrs = attrs;
    }
}
