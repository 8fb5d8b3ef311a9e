/*
 * Reads, adds and removes slideshow entries in the cim service. A save only sends a storageId, and
 * deletion uses the entry id in the path.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.SlideShowDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Uses the same cim service name and context path properties, with the path prefix
 * /rest/slideShowConfig.
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping(value = "${app.feign-client.cim.context-path}/rest/slideShowConfig")
public interface SlideShowClient {

    /**
     * Lists every entry under the public path. The JSON array is decoded into SlideShowDto.
     */
    @GetMapping(value = "/public/findAll")
    List<SlideShowDto> findAll();

    /**
     * storageId is a query parameter, and no body or result is exchanged.
     */
    @PostMapping(value = "/saveSlideShow")
    void saveSlideShow(@RequestParam(value = "storageId") String storageId) ;

    /**
     * The path has no leading slash, so the Spring MVC contract adds one before joining it to the
     * prefix.
     */
    @DeleteMapping(value = "delete/{id}")
    void deleteById(@PathVariable(name = "id") String id);
}
