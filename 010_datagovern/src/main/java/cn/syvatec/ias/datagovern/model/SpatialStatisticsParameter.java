/*
 * Mutable holder of a name, a JSON feature and a string property spelled filed, each returned
 * unchanged by its getter.
 */
package cn.syvatec.ias.datagovern.model;

import com.alibaba.fastjson.JSONObject;

public class SpatialStatisticsParameter {
    private String name;
    /**
     * The accessors use the same spelling, getFiled and setFiled.
     */
    private String filed;
    private JSONObject feature;

    public String getName() {
        return name;
    }

    public String getFiled() {
        return filed;
    }

    public JSONObject getFeature() {
        return feature;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFiled(String filed) {
        this.filed = filed;
    }

    public void setFeature(JSONObject feature) {
        this.feature = feature;
    }
}
