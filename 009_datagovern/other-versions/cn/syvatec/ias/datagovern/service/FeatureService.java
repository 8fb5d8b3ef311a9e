package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.model.BufferAnalyzeParameter;
import cn.syvatec.ias.datagovern.model.EditFeaturesParameters;
import cn.syvatec.ias.datagovern.model.FilterParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;
import cn.syvatec.ias.datagovern.model.GridAggParameter;

import java.util.List;
import java.util.Map;

/**
 * Every method except getFieldInfo returns its result as a String, and none declares a checked
 * exception. Failures must therefore travel inside that String or as unchecked exceptions.
 * deleteByIds takes the same parameter type as editFeatures.
 */
public interface FeatureService {
    /**
     * 根据sql属性查询
     *
     * @param filterParam 查询参数
     * @return String
     */
    String queryBySql(FilterParameter filterParam);

    /**
     * 根据空间参数查询
     *
     * @param geometryParameter 查询参数
     * @return String
     */
    String queryByGeometry(GeometryParameter geometryParameter);

    /**
     * 网格查询聚合
     *
     * @param gridAggParameter 网格聚合查询参数
     * @return String
     */
    String queryByGirdAgg(GridAggParameter gridAggParameter);

    /**
     * 编辑要素
     *
     * @param editFeaturesParameters 编辑参数
     * @return String
     */
    String editFeatures(EditFeaturesParameters editFeaturesParameters);

    /**
     * 根据id删除要素
     *
     * @param editFeaturesParameters 删除参数(添加参数中的 properties 属性里面的id即可)
     * @return String
     */
    String deleteByIds(EditFeaturesParameters editFeaturesParameters);

    /**
     * 获取图层字段信息
     *
     * @param tableName 图层名称
     * @return List
     */
    List<Map<String, Object>> getFieldInfo(String tableName);

    /**
     * 缓冲区要素
     *
     * @param bufferParameter 缓冲参数
     * @return String
     */
    String bufferAnalyze(BufferAnalyzeParameter bufferParameter);

}
