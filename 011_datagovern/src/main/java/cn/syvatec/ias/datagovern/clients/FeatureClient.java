/*
 * Declares a Feign client for the data service's /rest/feature endpoints: attribute and geometry
 * queries, grid aggregation, feature insert, update and delete, and field metadata lookup. The
 * three query methods and getFieldInfo take an optional token query parameter, but the edit
 * methods do not. All methods except getFieldInfo return the raw response as a String.
 */
package cn.syvatec.ias.datagovern.clients;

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
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/rest/feature")
public interface FeatureClient {

    /**
     * 根据过滤语句查询地理和属性信息
     *
     * @param parameter
     * @param token
     * @return
     */
    @PostMapping("/queryBySql")
    String queryBySql(FilterParameter parameter, @RequestParam(value = "token", required = false) String token);

    /**
     * 根据图形查询相交要素
     *
     * @param geometryParameter 图形信息
     * @param token
     * @return
     */
    @PostMapping("/queryByGeometry")
    String queryByGeometry(GeometryParameter geometryParameter, @RequestParam(value = "token", required = false) String token);

    /**
     * 跟进格网进行分组聚合
     *
     * @param gridAggParameter
     * @param token
     * @return
     */
    @PostMapping("/queryByGirdAgg")
    String queryByGirdAgg(GridAggParameter gridAggParameter, @RequestParam(value = "token", required = false) String token);

    /**
     * 插入要素
     *
     * @param parameters
     * @return
     */
    @PostMapping("/insert")
    String insert(EditFeaturesParameters parameters);

    /**
     * 更新要素
     *
     * @param parameters
     * @return
     */
    @PostMapping("/update")
    String update(EditFeaturesParameters parameters);

    /**
     * 通过id删除要素
     *
     * @param parameters
     * @return
     */
    @PostMapping("/delete")
    String deleteByIds(EditFeaturesParameters parameters);

    /**
     * No HTTP method is named on this mapping. The tableName goes into the path, and the result is
     * decoded into a list of field maps.
     */
    @RequestMapping("/fieldInfo/{tableName}")
    List<Map<String,Object>> getFieldInfo(@PathVariable(name = "tableName") String tableName,
                                @RequestParam(value = "token", required = false) String token);

}
