/*
 * Exposes REST endpoints under /rest/snapShot that create, update, read, list by user, bulk-save
 * and delete snapshot records. Each handler forwards its path variable, query parameter or JSON
 * body to SnapShotService and returns that service's result.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.domain.dto.SnapShotDto;
import cn.syvatec.ias.datagovern.service.SnapShotService;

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
@RequestMapping("/rest/snapShot")
public class SnapShotController {

    @Autowired
    private SnapShotService snapShotService;

    @PostMapping()
    public SnapShotDto save(@RequestBody SnapShotDto snapShotDto){
        // The response is the DTO returned by the service rather than the one from the request, so
        // fields the service assigns on save appear in it.
        SnapShotDto s = snapShotService.save(snapShotDto);
        return s;
    }

    @PutMapping(value = "/{id}")
    public SnapShotDto update(@PathVariable(name = "id") String id,@RequestBody SnapShotDto snapShotDto){
        return snapShotService.update(id, snapShotDto);
    }

    @GetMapping("/{id}")
    public SnapShotDto findById(@PathVariable(name = "id") String id){
        return snapShotService.findById(id);
    }

    @GetMapping()
    public List<SnapShotDto> findAllByUsername(@RequestParam(name = "username", required = false) String username){
        return snapShotService.findAllByUsername(username);
    }

    @PostMapping("/saveAll")
    public List<SnapShotDto> saveAll(@RequestBody List<SnapShotDto> snapShotDtos){
       return snapShotService.saveAll(snapShotDtos);
    }

    @DeleteMapping(value = {"/{id}"})
    public void delete(@PathVariable(name = "id") String id) {
        snapShotService.delete(id);
    }


}
