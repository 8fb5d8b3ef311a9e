/*
 * Declares a filtered table query that returns a JSONObject, plus edit and delete operations that
 * take EditFeaturesParameters and return strings.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.model.EditFeaturesParameters;
import cn.syvatec.ias.datagovern.model.TableFilterParameter;

import com.alibaba.fastjson.JSONObject;

public interface TableService {

    JSONObject queryBySql(TableFilterParameter queryParams);

    String editFeatures(EditFeaturesParameters params);

    String deleteByIds(EditFeaturesParameters params);
}
