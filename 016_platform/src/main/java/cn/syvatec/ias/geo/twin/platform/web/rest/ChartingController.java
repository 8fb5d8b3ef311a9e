/*
 * REST endpoints for map documents under /rest/charting, each scoped to the logged-in user by
 * passing getUsername() from BaseController into MapService. Single and batch deletes share one
 * service call that takes a list of ids, and the paged listing accepts an optional name filter.
 */
package cn.syvatec.ias.geo.twin.platform.web.rest;

import cn.syvatec.ias.basic.client.starter.common.BaseController;
import cn.syvatec.ias.geo.twin.domain.dto.MapDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.service.MapService;

import java.util.ArrayList;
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
@RequestMapping("/rest/charting")
public class ChartingController extends BaseController {

    @Autowired
    private MapService mapService;

    @PostMapping
    public MapDto save(@RequestBody MapDto mapDto) {
        // getUsername() from BaseController supplies the acting user on every call in this
        // controller.
        return mapService.save(mapDto, getUsername());
    }

    @PutMapping("/{id}")
    public MapDto update(@PathVariable(name = "id") String id, @RequestBody MapDto mapDto) {
        return mapService.update(id, mapDto, getUsername());
    }

    @GetMapping("/{id}")
    public MapDto findById(@PathVariable(name = "id") String id) {
        return mapService.findById(id, getUsername());
    }

    @DeleteMapping("/{id}")
    public void delete(@PathVariable(name = "id") String id) {
        // Wraps the single id in a list so that single delete reuses the batch call: DELETE
        // /rest/charting/abc becomes delete(["abc"], user).
        List<String> ids = new ArrayList<>();
        ids.add(id);
        mapService.delete(ids, getUsername());
    }

    @DeleteMapping
    public void delete(@RequestBody List<String> ids) {
        // The batch form reads a JSON array of ids from the body; an empty array is passed on
        // as-is.
        mapService.delete(ids, getUsername());
    }

    @GetMapping("/page")
    public LayPage<MapDto> page(LayPageable layPageable, @RequestParam(name = "name", required = false) String name) {
        // LayPageable has no annotation, so it binds from query parameters; name is an optional
        // filter and arrives as null when omitted.
        return mapService.page(layPageable, name, getUsername());
    }
}
