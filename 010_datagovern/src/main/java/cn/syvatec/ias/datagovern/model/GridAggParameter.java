/*
 * Mutable holder for a grid aggregation request: a name, an X/Y bounding range, a split count
 * along each axis, an ids flag, attribute filter text, a JSON feature and a SpatialQueryMode.
 * Fields are exposed through plain getters and setters with no checks. Nothing here ensures that
 * minX is below maxX or that the split counts are positive.
 */
package cn.syvatec.ias.datagovern.model;

import cn.syvatec.ias.datagovern.constant.SpatialQueryMode;

import com.alibaba.fastjson.JSONObject;

public class GridAggParameter {
    private String name;
    /**
     * The bounds are boxed Doubles that start as null, so each one can be missing independently of
     * the others.
     */
    private Double minX;
    private Double maxX;
    private Double minY;
    private Double maxY;
    /**
     * Both default to 20 when their setters are never called. Setting null replaces the default
     * with null.
     */
    private Integer bisEctionX = 20;
    private Integer bisEctionY = 20;
    /**
     * Starts as false, unlike the containsGeo flags in the other holders, which start as true.
     */
    private Boolean containsIds = false;
    private String attributeFilter;
    private JSONObject feature;
    private SpatialQueryMode queryMode;

    public String getName() {
        return name;
    }

    public Double getMinX() {
        return minX;
    }

    public Double getMaxX() {
        return maxX;
    }

    public Double getMinY() {
        return minY;
    }

    public Double getMaxY() {
        return maxY;
    }

    public Integer getBisEctionX() {
        return bisEctionX;
    }

    public Integer getBisEctionY() {
        return bisEctionY;
    }

    public Boolean getContainsIds() {
        return containsIds;
    }

    public String getAttributeFilter() {
        return attributeFilter;
    }

    public JSONObject getFeature() {
        return feature;
    }

    public SpatialQueryMode getQueryMode() {
        return queryMode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMinX(Double minX) {
        this.minX = minX;
    }

    public void setMaxX(Double maxX) {
        this.maxX = maxX;
    }

    public void setMinY(Double minY) {
        this.minY = minY;
    }

    public void setMaxY(Double maxY) {
        this.maxY = maxY;
    }

    public void setBisEctionX(Integer bisEctionX) {
        this.bisEctionX = bisEctionX;
    }

    public void setBisEctionY(Integer bisEctionY) {
        this.bisEctionY = bisEctionY;
    }

    public void setContainsIds(Boolean containsIds) {
        this.containsIds = containsIds;
    }

    public void setAttributeFilter(String attributeFilter) {
        this.attributeFilter = attributeFilter;
    }

    public void setFeature(JSONObject feature) {
        this.feature = feature;
    }

    public void setQueryMode(SpatialQueryMode queryMode) {
        this.queryMode = queryMode;
    }
}
