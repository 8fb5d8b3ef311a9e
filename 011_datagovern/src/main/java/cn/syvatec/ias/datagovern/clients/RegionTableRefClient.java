/*
 * Declares a Feign client for the data service's /rest/regionTableRef endpoints: create, read,
 * update and delete of RegionTableRefDto records, plus a clip call and a lookup by table name that
 * returns maps.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.RegionTableRefDto;

import java.util.List;
import java.util.Map;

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
@RequestMapping("${app.feign-client.data.context-path}/rest/regionTableRef")
public interface RegionTableRefClient {
    /**
     * A POST to the base path creates a record, and a GET to the same base path (findAll) lists
     * every record with no filter or paging.
     */
    @PostMapping
    RegionTableRefDto save(@RequestBody RegionTableRefDto regionTableRefDto);
    @PutMapping("/{id}")
    RegionTableRefDto update(@PathVariable(name = "id") String id, @RequestBody RegionTableRefDto regionTableRefDto);
    @GetMapping()
    List<RegionTableRefDto> findAll();
    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);
    /**
     * The unannotated list is sent as the request body.
     */
    @PostMapping("/saveAll")
    List<RegionTableRefDto> saveAll(List<RegionTableRefDto> regionTableRefDtoList);
    /**
     * Sends regionId and tableName as required query parameters and decodes the reply into a
     * primitive long.
     */
    @GetMapping("/clip")
    long clip(@RequestParam("regionId") String regionId, @RequestParam("tableName") String tableName);

    @GetMapping("/getRegionCountByTableName")
    List<Map> getRegionCountByTableName(@RequestParam("tableName")String tableName);
}
