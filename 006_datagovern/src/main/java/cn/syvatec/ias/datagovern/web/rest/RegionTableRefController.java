/*
 * Exposes REST endpoints under /rest/regionTableRef for records that link regions to tables. It
 * offers the usual create, update, read, list, bulk-save and delete, plus two operations keyed by
 * table name. Every handler forwards its arguments unchanged to RegionTableRefService and returns
 * its result, so the persistence and linking logic all live in that service.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.domain.dto.RegionTableRefDto;
import cn.syvatec.ias.datagovern.service.RegionTableRefService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/regionTableRef")
public class RegionTableRefController {

    @Autowired
    private RegionTableRefService regionTableRefService;

    @PostMapping()
    public RegionTableRefDto save(@RequestBody RegionTableRefDto regionTableRefDto){
        return regionTableRefService.save(regionTableRefDto);
    }

    @PutMapping(value = "/{id}")
    public RegionTableRefDto update(@PathVariable(name = "id") String id, @RequestBody RegionTableRefDto regionTableRefDto){
        return regionTableRefService.update(id, regionTableRefDto);
    }

    @GetMapping("/{id}")
    public RegionTableRefDto findById(@PathVariable(name = "id") String id){
        return regionTableRefService.findById(id);
    }

    @GetMapping()
    public List<RegionTableRefDto> findAll(){
        return regionTableRefService.findAll();
    }

    @PostMapping("/saveAll")
    public List<RegionTableRefDto> saveAll(@RequestBody List<RegionTableRefDto> regionTableRefDtos){
       return regionTableRefService.saveAll(regionTableRefDtos);
    }

    @DeleteMapping(value = {"/{id}"})
    public void delete(@PathVariable(name = "id") String id) {
        regionTableRefService.delete(id);
    }

    @GetMapping(value = {"/clip"})
    public long clip(@RequestParam("regionId") String regionId, @RequestParam("tableName")String tableName) {
        return regionTableRefService.linkRegion(regionId, tableName);
    }

    @GetMapping(value = {"/getRegionCountByTableName"})
    public List<Map> getRegionCountByTableName(@RequestParam("tableName")String tableName) {
        return regionTableRefService.getRegionCountByTableName(tableName);
    }

}
