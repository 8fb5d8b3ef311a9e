/*
 * Exposes REST endpoints under /rest/layerCollection that create, update, read, list, bulk-save
 * and delete layer collection records. Each handler passes its path variable or JSON body straight
 * to LayerCollectionService and returns the service result unchanged. Validation, id handling and
 * persistence rules therefore all live in that service.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.domain.dto.LayerCollectionDto;
import cn.syvatec.ias.datagovern.service.LayerCollectionService;

import java.util.List;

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
@RequestMapping("/rest/layerCollection")
public class LayerCollectionController {

    /**
     * Field-injected by Spring; every handler in this class depends on it being set.
     */
    @Autowired
    private LayerCollectionService layerCollectionService;

    @PostMapping()
    public LayerCollectionDto save(@RequestBody LayerCollectionDto layerCollectionDto){
        return layerCollectionService.save(layerCollectionDto);
    }

    @PutMapping(value = "/{id}")
    public LayerCollectionDto update(@PathVariable(name = "id") String id,@RequestBody LayerCollectionDto layerCollectionDto){
        return layerCollectionService.update(id, layerCollectionDto);
    }

    @GetMapping("/{id}")
    public LayerCollectionDto findById(@PathVariable(name = "id") String id){
        return layerCollectionService.findById(id);
    }

    @GetMapping()
    public List<LayerCollectionDto> findAllByUsername(@RequestParam(name = "username", required = false) String username){
        return layerCollectionService.findAllByUsername(username);
    }

    @PostMapping("/saveAll")
    public List<LayerCollectionDto> saveAll(@RequestBody List<LayerCollectionDto> layerCollectionDtos){
       return layerCollectionService.saveAll(layerCollectionDtos);
    }

    @DeleteMapping(value = {"/{id}"})
    public void delete(@PathVariable(name = "id") String id) {
        layerCollectionService.delete(id);
    }
}
