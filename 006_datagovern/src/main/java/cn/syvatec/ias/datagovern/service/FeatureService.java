/*
 * Declares feature queries against the layer named by tableCode, by filter, by geometry or by grid
 * aggregation, each returning a JSON string, plus editing, deleting by ids, and column info for a
 * table in a named datasource.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.model.EditFeaturesParameters;
import cn.syvatec.ias.datagovern.model.FilterParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;
import cn.syvatec.ias.datagovern.model.GridAggParameter;

import java.util.List;
import java.util.Map;

public interface FeatureService {

    String queryBySql(FilterParameter queryParams, String tableCode);

    String queryByGeometry(GeometryParameter geometryParams, String tableCode);

    String queryByGirdAgg(GridAggParameter gridAggParameter, String tableCode);

    String editFeatures(EditFeaturesParameters params);

    String deleteByIds(EditFeaturesParameters params);

    List<Map<String,Object>> getFieldInfo(String datasource,String tableName);
}
