/*
 * Mutable holder of a name, an edit type string, a fastjson array of features and a list of
 * integer ids, all stored and returned unchanged.
 */
package cn.syvatec.ias.datagovern.model;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class EditFeaturesParameters {
    private String name;
    private JSONArray features;
    private String editType;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through the
     * getter.
     */
    private List<Integer> ids;

    public String getName() {
        return name;
    }

    public JSONArray getFeatures() {
        return features;
    }

    public String getEditType() {
        return editType;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFeatures(JSONArray features) {
        this.features = features;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
