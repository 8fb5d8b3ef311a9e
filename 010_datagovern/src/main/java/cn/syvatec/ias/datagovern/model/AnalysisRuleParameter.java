/*
 * Mutable holder pairing a name and a JSON feature with a SpatialQueryMode and two more names, one
 * for a condition and one for an area. Each getter returns exactly what its setter last stored, so
 * every field, the enum included, is null until set.
 */
package cn.syvatec.ias.datagovern.model;

import cn.syvatec.ias.datagovern.constant.SpatialQueryMode;

import com.alibaba.fastjson.JSONObject;

public class AnalysisRuleParameter {
    private String name;
    /**
     * Stored as an untyped fastjson JSONObject, so nothing here checks its keys or shape.
     */
    private JSONObject feature;
    private SpatialQueryMode queryMode;
    private String conditionName;
    private String areaName;

    public String getName() {
        return name;
    }

    public JSONObject getFeature() {
        return feature;
    }

    public SpatialQueryMode getQueryMode() {
        return queryMode;
    }

    public String getConditionName() {
        return conditionName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFeature(JSONObject feature) {
        this.feature = feature;
    }

    public void setQueryMode(SpatialQueryMode queryMode) {
        this.queryMode = queryMode;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
