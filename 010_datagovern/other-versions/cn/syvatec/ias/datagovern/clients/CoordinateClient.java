/*
 * Declares a Feign client. Its proxy turns each call into an HTTP request to the coordinate
 * endpoints of the data service. One call posts address maps for synchronization; the rest look up
 * themes, tables, table fields and table items. Calls share no state and need no order. Most
 * replies are decoded only as plain Object, so callers must convert them to the shape the service
 * returns.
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

/**
 * The same service-name property appears on every client interface here, so they all reach one
 * data service and differ only by path prefix.
 */
@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping(value = "${app.feign-client.data.context-path}/rest/coordinate")
public interface CoordinateClient {

    /**
     * 地址同步接口
     *
     * @param addresses 地址list
     */
    @PostMapping("/synchronization")
    JSONObject synchronization(@RequestBody List<Map> addresses);


    /**
     * The QueryDto is serialized as the request body even though this method is a GET.
     */
    @GetMapping("/match/search/page")
    Object searchWildcardByPage(@RequestBody QueryDto queryDto);

    /**
     * 根据表获取它的字段
     *
     * @param tableName
     * @return
     */
    @GetMapping("/table/field")
    Object getFieldNamesByTable(@RequestParam("tableName") String tableName);

    /**
     * 获取所有的主题
     *
     * @return
     */
    @GetMapping("/table/theme")
    Object getThemes();

    /**
     * 获取所有的表
     *
     * @param theme
     * @return
     */
    @GetMapping("/tables")
    Object queryTables(@RequestParam(name = "theme", required = true) String theme,
                       @RequestParam(name = "limit", required = true) int limit,
                       @RequestParam(name = "page", required = true) int page,
                       @RequestParam(name = "keyWord", required = false) String keyWord,
                       @RequestParam(name = "orgId", required = false) String orgId,
                       @RequestParam(name = "startTime", required = false) String startTime,
                       @RequestParam(name = "endTime", required = false) String endTime,
                       @RequestParam(name = "order", required = false) String order
    );

    /**
     * Takes the same parameters as queryTables but calls /all/tables. Theme, limit and page are
     * always in the query string, since limit and page are primitives. The optional strings, orgId
     * included, are dropped when null.
     */
    @GetMapping("/all/tables")
    Object queryTablesIgnoreOrgId(@RequestParam(name = "theme", required = true) String theme,
                       @RequestParam(name = "limit", required = true) int limit,
                       @RequestParam(name = "page", required = true) int page,
                       @RequestParam(name = "keyWord", required = false) String keyWord,
                       @RequestParam(name = "orgId", required = false) String orgId,
                       @RequestParam(name = "startTime", required = false) String startTime,
                       @RequestParam(name = "endTime", required = false) String endTime,
                       @RequestParam(name = "order", required = false) String order
    );
    /**
     * 根据字段名获取关键字
     *
     * @param params
     * @return
     */
    @PostMapping("/table/tableItemsByField")
    Object tableItemsByField(@RequestBody Map params);
}
