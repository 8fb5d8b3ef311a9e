/*
 * CRUD endpoints for user-defined widgets under /rest/widgets/custom, each forwarding directly to
 * CustomWidgetService and returning its WidgetDto results. The same WidgetDto type is what
 * ApplicationController accepts when linking a custom widget to an application.
 */
package cn.syvatec.ias.geo.twin.platform.web.rest;

import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;
import cn.syvatec.ias.geo.twin.platform.service.CustomWidgetService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/widgets/custom")
public class CustomWidgetController {

    @Autowired
    private CustomWidgetService customWidgetService;

    @PostMapping
    public WidgetDto save(@RequestBody WidgetDto widgetDto) {
        return customWidgetService.save(widgetDto);
    }

    @PutMapping("/{id}")
    public WidgetDto update(@PathVariable(name = "id") String id, @RequestBody WidgetDto widgetDto) {
        // The path id and the body are passed separately, so matching them is left to the service.
        return customWidgetService.update(id, widgetDto);
    }

    @GetMapping("/{id}")
    public WidgetDto findById(@PathVariable(name = "id") String id) {
        return customWidgetService.findById(id);
    }

    @GetMapping
    public List<WidgetDto> findAll() {
        // Returns every custom widget at once, with no paging or filter.
        return customWidgetService.findAll();
    }

    @DeleteMapping("/{id}")
    public void deleteById(@PathVariable(name = "id") String id) {
        // Void handler: a successful delete returns an empty body.
        customWidgetService.deleteById(id);
    }
}
