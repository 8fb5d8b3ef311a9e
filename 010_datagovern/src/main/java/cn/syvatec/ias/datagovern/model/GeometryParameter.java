/*
 * Mutable holder for a query built around a JSON feature. It carries a name, attribute filter
 * text, a buffer distance, a SpatialQueryMode, a field list, a from/to index pair and a geometry
 * flag. Each property is a plain getter/setter pair, and every field except containsGeo starts as
 * null.
 */
package cn.syvatec.ias.datagovern.model;

import cn.syvatec.ias.datagovern.constant.SpatialQueryMode;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GeometryParameter {
    private String name;
    private String attributeFilter;
    private JSONObject feature;
    /**
     * Boxed Double, so an unset distance is null rather than 0.0, and any code that unboxes it
     * must check for null first.
     */
    private Double bufferDistance;
    private SpatialQueryMode queryMode;
    private List<String> fields;
    private Integer fromIndex;
    private Integer toIndex;
    /**
     * Defaults to true when the setter is never called. A null passed to the setter replaces that
     * default.
     */
    private Boolean containsGeo = true;

    public String getName() {
        return name;
    }

    public String getAttributeFilter() {
        return attributeFilter;
    }

    public JSONObject getFeature() {
        return feature;
    }

    public Double getBufferDistance() {
        return bufferDistance;
    }

    public SpatialQueryMode getQueryMode() {
        return queryMode;
    }

    public List<String> getFields() {
        return fields;
    }

    public Integer getFromIndex() {
        return fromIndex;
    }

    public Integer getToIndex() {
        return toIndex;
    }

    public Boolean getContainsGeo() {
        return containsGeo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAttributeFilter(String attributeFilter) {
        this.attributeFilter = attributeFilter;
    }

    public void setFeature(JSONObject feature) {
        this.feature = feature;
    }

    public void setBufferDistance(Double bufferDistance) {
        this.bufferDistance = bufferDistance;
    }

    public void setQueryMode(SpatialQueryMode queryMode) {
        this.queryMode = queryMode;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public void setFromIndex(Integer fromIndex) {
        this.fromIndex = fromIndex;
    }

    public void setToIndex(Integer toIndex) {
        this.toIndex = toIndex;
    }

    public void setContainsGeo(Boolean containsGeo) {
        this.containsGeo = containsGeo;
    }
}
