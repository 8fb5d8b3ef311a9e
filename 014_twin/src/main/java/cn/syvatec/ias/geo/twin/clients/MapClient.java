/*
 * Remote client for maps on the twin service under /resource/map. It saves, updates, reads and
 * deletes MapDto records and pages through them. Single-record calls put the id in the URL path,
 * while bulk delete uses the base path and paging uses /page.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.MapDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${app.feign-client.twin.name}")
@RequestMapping(value = "${app.feign-client.twin.context-path}/resource/map")
public interface MapClient {

    @PostMapping
    MapDto save(@RequestBody MapDto map);

    /**
     * The id goes in the path and the new map state goes in the request body.
     */
    @PutMapping("/{id}")
    MapDto update(@PathVariable(name = "id") String id,
                  @RequestBody MapDto map);

    @GetMapping("/{id}")
    MapDto findById(@PathVariable(name = "id") String id);

    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);

    /**
     * This overload deletes many maps in one call by sending the whole id list as the body of a
     * DELETE to the base path, instead of one request per id.
     */
    @DeleteMapping
    void delete(@RequestBody List<String> ids);

    /**
     * name is marked required=false, so callers may pass null; results come back wrapped in
     * LayPage.
     */
    @GetMapping("/page")
    LayPage<MapDto>  page(LayPageable pageable,
                          @RequestParam(name = "name", required = false) String name);
}
