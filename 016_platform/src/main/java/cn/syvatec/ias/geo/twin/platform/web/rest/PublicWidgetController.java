/*
 * CRUD and paging endpoints for shared widgets under /rest/widgets/public, each a direct
 * pass-through to PublicWidgetService. Unlike the custom-widget endpoints, this controller adds a
 * paged listing with an optional label filter.
 */
package cn.syvatec.ias.geo.twin.platform.web.rest;

import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.service.PublicWidgetService;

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
@RequestMapping("/rest/widgets/public")
public class PublicWidgetController {

    @Autowired
    private PublicWidgetService publicWidgetService;

    @PostMapping
    public WidgetDto save(@RequestBody WidgetDto widgetDto) {
        return publicWidgetService.save(widgetDto);
    }

    @PutMapping("/{id}")
    public WidgetDto update(@PathVariable(name = "id") String id, @RequestBody WidgetDto widgetDto) {
        // The path id and the body are passed separately; reconciling them is left to the service.
        return publicWidgetService.update(id, widgetDto);
    }

    @GetMapping("/{id}")
    public WidgetDto findById(@PathVariable(name = "id") String id) {
        return publicWidgetService.findById(id);
    }

    @GetMapping
    public List<WidgetDto> findAll() {
        // Returns the full list without paging; /page below gives the paged form.
        return publicWidgetService.findAll();
    }

    @GetMapping("/page")
    public LayPage<WidgetDto> page(LayPageable layPageable, @RequestParam(name = "label", required = false) String label) {
        // LayPageable has no annotation and binds from query parameters; label arrives as null
        // when omitted.
        return publicWidgetService.page(layPageable, label);
    }

    @DeleteMapping("/{id}")
    public void deleteById(@PathVariable(name = "id") String id) {
        // Void handler: a successful delete returns an empty body.
        publicWidgetService.deleteById(id);
    }
}
