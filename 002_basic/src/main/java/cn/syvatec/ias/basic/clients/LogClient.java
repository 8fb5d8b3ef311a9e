/*
 * Declares an OpenFeign client for log records under /resource/log. Log entries can be saved,
 * paged with optional filters, fetched by id, or listed in full. Two aggregate queries return rows
 * as maps. Each call is a single request, and there is no client-side state.
 */
package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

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
 * The service name and base path come from the same properties as the other clients.
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/resource/log")
public interface LogClient {

    /**
     * Posts the LogDto as the body and returns a LogDto decoded from the response.
     */
    @PostMapping
    LogDto save(@RequestBody LogDto logDto);

    /**
     * The paging object travels in the body of a GET request; the filters are query parameters.
     */
    @GetMapping("/page")
    LayPage<LogDto> page(@RequestBody LayPageable layPageable, @RequestParam(name = "ip", required = false) String ip,
                         @RequestParam(name = "event", required = false) String event,
                         @RequestParam(name = "username", required = false) String username,
                         @RequestParam(name = "description", required = false) String description,
                         @RequestParam(name = "occurredTime", required = false) String occurredTime,
                         @RequestParam(name = "startTime", required = false) String startTime,
                         @RequestParam(name = "endTime", required = false) String endTime);

    @GetMapping("/{id}")
    LogDto findById(@PathVariable(name = "id") String id);

    /**
     * Applies no paging or filter, so the whole list arrives in one response.
     */
    @GetMapping
    List<LogDto> findAll();

    /**
     * Each row is an untyped map, and the server decides its keys and value types.
     */
    @GetMapping("/service/access/count/group/userName")
    List<Map<String, Object>> getServiceAccessCountGroupByUserName();

    /**
     * Like the user count above, this returns untyped rows, here grouped by map id.
     */
    @GetMapping("/map/access/count/group/mapId")
    List<Map<String, Object>> getMapAccessCountGroupByMapId();
}
