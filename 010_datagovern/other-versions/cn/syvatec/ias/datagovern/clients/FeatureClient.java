/*
 * Declares a Feign client for the feature endpoints of the data service, covering spatial queries
 * and feature edits. The spatial queries are SQL filter, geometry, grid aggregation and buffer
 * analysis; the edits are insert, update and delete. Each POST method takes one unannotated
 * parameter object, which the Spring contract treats as the request body. The reply comes back
 * undecoded as a String, GeoJSON per the method comments. getFieldInfo alone decodes its result,
 * into a list of field maps.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.model.BufferAnalyzeParameter;
import cn.syvatec.ias.datagovern.model.EditFeaturesParameters;
import cn.syvatec.ias.datagovern.model.FilterParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;
import cn.syvatec.ias.datagovern.model.GridAggParameter;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping(value = "${app.feign-client.data.context-path}/rest/feature")
public interface FeatureClient {

    /**
     * 功能描述：根据sql查询结果
     *
     * @param filterParameter sql参数
     * @return：geoJson格式要素数据
     */
    @PostMapping(value = "/queryBySql")
    String queryBySql(FilterParameter filterParameter);

    /**
     * 功能描述： 根据geometry参数查询结果要素
     *
     * @param geometryParameter 查询参数
     * @return：geojson格式查询结果要素
     */
    @PostMapping(value = "/queryByGeometry")
    String queryByGeometry(GeometryParameter geometryParameter);

    /**
     * 功能描述： 栅格聚合
     *
     * @param gridAggParameter 视图提交参数
     * @return：geojson格式查询结果要素
     */
    @PostMapping(value = "/queryByGirdAgg")
    String queryByGirdAgg(GridAggParameter gridAggParameter);

    /**
     * 功能描述：新增要素
     *
     * @param editFeaturesParameters 要素
     * @return：处理结果
     */
    @PostMapping(value = "/insert")
    String insert(EditFeaturesParameters editFeaturesParameters);

    /**
     * 功能描述：更新要素
     *
     * @param editFeaturesParameters 要素
     * @return：处理结果
     */
    @PostMapping(value = "/update")
    String update(EditFeaturesParameters editFeaturesParameters);

    /**
     * 功能描述：删除要素
     *
     * @param editFeaturesParameters 要素
     * @return：处理结果
     */
    @PostMapping(value = "/delete")
    String deleteByIds(EditFeaturesParameters editFeaturesParameters);

    /**
     * 功能描述：获取要素表属性字段信息
     *
     * @param tableName 表英文名称
     * @return：属性字段集合
     */
    @RequestMapping(value = "/fieldInfo/{tableName}")
    List<Map<String, Object>> getFieldInfo(@PathVariable(name = "tableName") String tableName);

    /**
     * 功能描述：要素缓冲区分析
     *
     * @param bufferAnalyzeParameter 缓冲区分析参数
     * @return：要素集合
     */
    @PostMapping(value = "/bufferAnalyze")
    String bufferAnalyze(BufferAnalyzeParameter bufferAnalyzeParameter);
}
