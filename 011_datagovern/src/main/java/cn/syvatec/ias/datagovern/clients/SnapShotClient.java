/*
 * Declares a Feign client for snapshot create, read, update and delete on the data service's
 * /rest/snapShot endpoints, with the same set of methods as the layer-collection client but using
 * SnapShotDto.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.SnapShotDto;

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

@FeignClient(name = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/rest/snapShot")
public interface SnapShotClient {
    @PostMapping
    SnapShotDto save(@RequestBody SnapShotDto snapShotDto);
    /**
     * The id goes in the path and the DTO in the body, and the updated DTO is decoded from the
     * reply.
     */
    @PutMapping("/{id}")
    SnapShotDto update(@PathVariable(name = "id") String id, @RequestBody SnapShotDto snapShotDto);
    @GetMapping("/{id}")
    SnapShotDto findById(@PathVariable(name = "id") String id);
    /**
     * Shares the base path with save but uses GET, with username as an optional query parameter.
     */
    @GetMapping
    List<SnapShotDto> findAllByUsername(@RequestParam(name = "username", required = false) String username);
    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);
    /**
     * The list carries no annotation and is therefore sent as the body.
     */
    @PostMapping("/saveAll")
    List<SnapShotDto> saveAll(List<SnapShotDto> snapShotDtoList);
}
