/*
 * Declares an OpenFeign client for the /resource/system/coordinate endpoints of the basic service.
 * One call lists subject names. Two calls page through table summaries and return a LayPage of
 * TableAbstract. The two paging calls take the same parameters and differ only in their path.
 */
package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.TableAbstract;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The client's name and path prefix come from configuration, the same as for its sibling clients.
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/resource/system/coordinate")
public interface CoordinateClient {

    /**
     * Takes no arguments and returns the subject names as plain strings.
     */
    @GetMapping(value = "/subjects")
    List<String> getSubjects();

    /**
     * limit and offset are primitive ints marked required, so every call sends both; for example,
     * limit=10 and offset=20 ask for the third page of ten. The string filters are optional and
     * may be null.
     */
    @GetMapping(value = "/tables")
    LayPage<TableAbstract> queryTables(@RequestParam(name = "theme",required = false) String theme,
                                       @RequestParam(name = "limit",required = true) int limit,
                                       @RequestParam(name = "offset",required = true) int offset,
                                       @RequestParam(name = "keyWord",required = false) String keyWord,
                                       @RequestParam(name = "orgId",required = false) String orgId,
                                       @RequestParam(name = "startTime",required = false) String startTime,
                                       @RequestParam(name = "endTime",required = false) String endTime,
                                       @RequestParam(name = "order",required = false) String order);

    /**
     * Has exactly the same parameter list as queryTables, orgId included; only the /all/tables
     * path differs, so the caller picks the behaviour by which method it calls.
     */
    @GetMapping(value = "/all/tables")
    LayPage<TableAbstract> queryTablesIgnoreOrgId(@RequestParam(name = "theme",required = false) String theme,
                                       @RequestParam(name = "limit",required = true) int limit,
                                       @RequestParam(name = "offset",required = true) int offset,
                                       @RequestParam(name = "keyWord",required = false) String keyWord,
                                       @RequestParam(name = "orgId",required = false) String orgId,
                                       @RequestParam(name = "startTime",required = false) String startTime,
                                       @RequestParam(name = "endTime",required = false) String endTime,
                                       @RequestParam(name = "order",required = false) String order);
}
