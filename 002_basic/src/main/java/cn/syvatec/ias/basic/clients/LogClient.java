package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.Packaging;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Proxy for access logs of the basic service.
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/resource/log")
public interface LogClient {

    @PostMapping
    LogDto save(@RequestBody LogDto logDto);

    /**
     * Paging and filter conditions travel together in a Packaging body on a GET request.
     */
    @GetMapping("/page")
    LayPage<LogDto> page(@RequestBody Packaging<LogDto> packaging);

    @GetMapping("/{id}")
    LogDto findById(@PathVariable(name = "id") String id);

    @GetMapping
    List<LogDto> findAll();

    /**
     * Each map is one aggregated row keyed by column name. The server defines the key names.
     */
    @GetMapping("/service/access/count/group/userName")
    List<Map<String, Object>> getServiceAccessCountGroupByUserName();

    @GetMapping("/map/access/count/group/mapId")
    List<Map<String, Object>> getMapAccessCountGroupByMapId();
}
