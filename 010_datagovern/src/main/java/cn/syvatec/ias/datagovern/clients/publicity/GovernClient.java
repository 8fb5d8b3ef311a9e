/*
 * Declares a Feign client for the public data-governance endpoints. It covers table and menu info,
 * field lists, paged and field-filtered table rows with matching counts, the smregister and
 * pgclass listings, point saving and geometry transformation. Calls are independent. Each maps to
 * one request and decodes its reply into a list of maps, a Long count, a boolean or a String.
 */
package cn.syvatec.ias.datagovern.clients.publicity;

import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.datagovern.domain.dto.DataMenu;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 数据治理
 */

@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping(value = "${app.feign-client.data.context-path}/rest/data")
public interface GovernClient {

    /**
     * Both arguments are optional and a null one is left out of the query string; this POST sends
     * no body.
     */
    @PostMapping("/public/getTableInfos")
    List<DataMenu> getTableInfos(@RequestParam(name = "dataMenus", required = false) String dataMenus,
                                 @RequestParam(name = "tables", required = false) String tables);

    @PostMapping("/public/getFiled")
    List<Map> getFiled(@RequestParam(name = "dataSetId", required = false) Integer dataSetId);

    /**
     * The LayPageable has no annotation, so it is encoded as the body of this GET rather than as
     * query parameters. findCallout passes its pageable the same way.
     */
    @GetMapping(value = "/public/tableItems")
    List<Map> getTableItems(LayPageable pageable,
                            @RequestParam(name = "tableName", required = true) String tableName);

    /**
     * The filter map travels as the body of a GET, as does the map for queryTableItemCountByField.
     */
    @GetMapping(value = "/public/tableItemsByField")
    List<Map> tableItemsByField(@RequestBody Map<String, String> map);

    @GetMapping(value = "/public/queryTableItemCount")
    Long queryTableItemCount(@RequestParam(name = "tableName", required = true) String tableName);

    @GetMapping(value = "/public/queryTableItemCountByField")
    Long queryTableItemCountByField(@RequestBody Map<String, String> map);

    /**
     * 获取所有表名
     *
     * @return
     */
    @GetMapping("/public/smregister/data")
    List<Map> getSmRegisterData();

    @GetMapping("/public/pgclass/data")
    List<Map> getPgClassData();

    @PostMapping("/point")
    boolean savePoint(@RequestBody Map<String, String> map);

    @GetMapping("/transformGeometry")
    String transformGeometry(@RequestParam(name = "geometry", required = false) String geometry);

    /**
     * 分页查询人员专题
     *
     * @param pageable 分页参数
     * @return
     */
    @GetMapping("/public/person/callout/page")
    LayPage<Map> findCallout(LayPageable pageable);

    /**
     * 根据主题查询表
     *
     * @param theme
     * @return
     */
    @GetMapping("/public/table/{theme}")
    List<Map> findTableByTheme(@PathVariable("theme") String theme);

}
