/*
 * Mutable holder of a name, a radius with its unit string, and a JSON feature, exposed through
 * plain getters and setters.
 */
package cn.syvatec.ias.datagovern.model;

import com.alibaba.fastjson.JSONObject;

public class BufferAnalyzeParameter {
    private String name;
    /**
     * Primitive float, so it reads 0.0 rather than null when never set, unlike the other fields.
     */
    private float radius;
    private String unit;
    private JSONObject feature;

    public String getName() {
        return name;
    }

    public float getRadius() {
        return radius;
    }

    public String getUnit() {
        return unit;
    }

    public JSONObject getFeature() {
        return feature;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setFeature(JSONObject feature) {
        this.feature = feature;
    }
}
