/*
 * Declares a Feign client that creates, reads, updates and deletes layer collections through the
 * data service's /rest/layerCollection endpoints, exchanging LayerCollectionDto objects as JSON.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.LayerCollectionDto;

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
@RequestMapping("${app.feign-client.data.context-path}/rest/layerCollection")
public interface LayerCollectionClient {
    /**
     * POSTs to the base path and returns the DTO decoded from the response, not the argument.
     */
    @PostMapping
    LayerCollectionDto save(@RequestBody LayerCollectionDto dto);
    @PostMapping("/saveAll")
    List<LayerCollectionDto> saveAll(List<LayerCollectionDto> dtos);
    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);
    @PutMapping("/{id}")
    LayerCollectionDto update(@PathVariable(name = "id") String id, @RequestBody LayerCollectionDto dto);
    /**
     * Shares the base path with save but uses GET, filtering by the optional username query
     * parameter.
     */
    @GetMapping
    List<LayerCollectionDto> findAllByUsername(@RequestParam(name = "username", required = false) String username);
    @GetMapping("/{id}")
    LayerCollectionDto findById(@PathVariable(name = "id") String id);
}
