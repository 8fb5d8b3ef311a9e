/*
 * Declares an OpenFeign client for the region resources of the twin service at /resource/region
 * under the configured context path, offering list, create, update, delete and lookup calls plus
 * retrieval of a region's GeoJSON.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.ResourceRegionDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient("${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/resource/region")
public interface ResourceRegionClient {


    /**
     * With no path of its own, this GET targets the prefix itself and returns every region.
     */
    @GetMapping
     List<ResourceRegionDto> findAll();

    @PostMapping
     ResourceRegionDto save(@RequestBody ResourceRegionDto resourceRegionDto);

    @PatchMapping("{id}")
     ResourceRegionDto update(@PathVariable("id") String id, @RequestBody ResourceRegionDto resourceRegionDto);

    /**
     * The ids array is expanded into the single {ids} path segment, so one DELETE can remove
     * several regions.
     */
    @DeleteMapping("/{ids}")
     void delete(@PathVariable("ids") String[] ids);

    /**
     * The GeoJSON comes back as a raw String, not parsed into a DTO, so callers handle the text
     * themselves.
     */
    @GetMapping("/geojson/{id}")
     String getGeoJSONById(@PathVariable("id") String id);

    @GetMapping("/{id}")
     ResourceRegionDto findById(@PathVariable("id") String id);
}
