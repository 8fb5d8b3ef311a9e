/*
 * Mutable holder of a name and a single fastjson JSONObject called features, both stored and
 * returned unchanged by plain getters and setters.
 */
package cn.syvatec.ias.datagovern.model;

import com.alibaba.fastjson.JSONObject;

public class OverlayAnalysisParameter {
    private String name;
    private JSONObject features;

    public String getName() {
        return name;
    }

    public JSONObject getFeatures() {
        return features;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFeatures(JSONObject features) {
        this.features = features;
    }
}
