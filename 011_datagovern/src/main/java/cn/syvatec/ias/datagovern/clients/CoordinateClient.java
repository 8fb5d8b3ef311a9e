/*
 * Declares a Feign client for the data service's /rest/coordinate endpoints. It covers record
 * synchronization, wildcard search, table and field metadata, theme listing, paged table queries
 * and field-based item lookups. Most methods return an untyped Object, so callers have to inspect
 * or cast whatever the configured decoder produces.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.QueryDto;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/rest/coordinate")
public interface CoordinateClient {
    /**
     * 拿去同步吧
     *
     * @param items
     * @return
     */
    @PostMapping("/synchronization")
    JSONObject synchronization(@RequestBody List<Map> items);

    /**
     * The QueryDto is serialized into the request body, and the result comes back untyped.
     */
    @GetMapping("/match/search/page")
    Object searchWildcardByPage(@RequestBody  QueryDto dto);

    /**
     * 拿去关联吧
     *
     * @param tableName
     * @return
     */
    @GetMapping("/table/field")
    Object getFieldNamesByTable(@RequestParam("tableName") String tableName);

    @GetMapping("/table/theme")
    Object getThemes();

    /**
     * theme, limit and page are required, and limit and page are primitive ints, so a value is
     * always supplied for them. The five String filters are optional and may be null.
     */
    @GetMapping("/tables")
    Object queryTables(@RequestParam(name = "theme", required = true) String theme, @RequestParam(name = "limit", required = true) int limit, @RequestParam(name = "page", required = true) int page,
                       @RequestParam(name = "keyWord", required = false) String keyWord, @RequestParam(name = "orgId", required = false) String orgId,
                       @RequestParam(name = "startTime", required = false) String startTime, @RequestParam(name = "endTime", required = false) String endTime, @RequestParam(name = "order", required = false) String order);

    /**
     * Takes the same eight parameters as queryTables but targets /all/tables, and orgId is still
     * part of the signature.
     */
    @GetMapping("/all/tables")
    Object queryTablesIgnoreOrgId(@RequestParam(name = "theme", required = true) String theme, @RequestParam(name = "limit", required = true) int limit, @RequestParam(name = "page", required = true) int page,
                                  @RequestParam(name = "keyWord", required = false) String keyWord, @RequestParam(name = "orgId", required = false) String orgId,
                                  @RequestParam(name = "startTime", required = false) String startTime, @RequestParam(name = "endTime", required = false) String endTime, @RequestParam(name = "order", required = false) String order);

    /**
     * Sends the fastjson JSONObject as the body, so the caller sets the keys the service expects
     * and nothing here checks them.
     */
    @PostMapping("/table/tableItemsByField")
    Object tableItemsByField(@RequestBody JSONObject params);
}
