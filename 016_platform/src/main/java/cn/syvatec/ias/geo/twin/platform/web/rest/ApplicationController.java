/*
 * CRUD endpoints for applications under /rest/applications, plus PATCH endpoints that link a
 * template, public widgets or a custom widget to an application. Each handler forwards its path id
 * and JSON body to ApplicationService and returns that result, or an empty body for void handlers.
 */
package cn.syvatec.ias.geo.twin.platform.web.rest;

import cn.syvatec.ias.geo.twin.domain.dto.ApplicationDto;
import cn.syvatec.ias.geo.twin.domain.dto.ApplicationToPublicWidgetDto;
import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;
import cn.syvatec.ias.geo.twin.platform.service.ApplicationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/applications")
public class ApplicationController {

    @Autowired
    private ApplicationService applicationService;

    @PostMapping
    public ApplicationDto save(@RequestBody ApplicationDto applicationDto) {
        // Creation takes no path id, so any id comes from the body or is assigned by the service.
        return applicationService.save(applicationDto);
    }

    @PutMapping("/{id}")
    public ApplicationDto update(@PathVariable(name = "id") String id, @RequestBody ApplicationDto applicationDto) {
        // The path id and the body go to the service separately, so which id wins when the body
        // carries its own is decided there.
        return applicationService.update(id, applicationDto);
    }

    @PatchMapping("/{id}")
    public ApplicationDto relateTemplate(@PathVariable(name = "id") String id, @RequestBody ApplicationDto applicationDto) {
        // PATCH on the same path as PUT is routed here and links a template to the application
        // named by id, rather than replacing the whole record.
        return applicationService.relateTemplate(id, applicationDto);
    }

    @PatchMapping("/publicWidget/relation/{id}")
    public void relatePublicWidget(@PathVariable(name = "id") String id, @RequestBody ApplicationToPublicWidgetDto dto) {
        // Returns void, so a successful call yields an empty response body.
        applicationService.relatePublicWidget(id, dto);
    }

    @PatchMapping("/customWidget/relation")
    public void relateCustomWidget(@RequestBody WidgetDto dto) {
        // Takes no path id, so whatever identifies the target application reaches the service only
        // through the WidgetDto body.
        applicationService.relateCustomWidget(dto);
    }

    @GetMapping
    public List<ApplicationDto> query(@RequestParam(name = "name", required = false) String name) {
        // name is optional; when omitted, null is passed to the service.
        return applicationService.query(name);
    }

    @GetMapping("/{id}")
    public ApplicationDto findById(@PathVariable(name = "id") String id) {
        return applicationService.findById(id);
    }

    @DeleteMapping("/{id}")
    public void delete(@PathVariable(name = "id") String id) {
        // Void handler: the response has no body.
        applicationService.delete(id);
    }
}
