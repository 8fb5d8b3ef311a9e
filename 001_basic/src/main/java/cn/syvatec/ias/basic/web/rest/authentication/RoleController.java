/*
 * Maps /rest/role routes onto RoleService for creating, querying, paging, updating, toggling and
 * deleting roles, plus generating a random code and looking up by code. Each handler is a single
 * service call, and enabling and disabling differ only in the Status constant passed. Both delete
 * routes return the service's boolean, one for a path id and one for a JSON list of ids in the
 * body.
 */
package cn.syvatec.ias.basic.web.rest.authentication;

import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.service.RoleService;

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

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
@RequestMapping("/rest/role")
public class RoleController {
    @Autowired
    private RoleService roleService;

    /**
     * Takes no input and returns the service's generated code as a plain string body.
     */
    @GetMapping("/code/random")
    public String getRandomCode() {
        return roleService.getRandomCode();
    }
    
    @GetMapping("/{id}")
    public RoleDto findById(@PathVariable(name = "id") String id) {
        return roleService.findById(id);
    }
    
    /**
     * An unpaged query with three optional filters that are null when absent; enabled is an
     * Integer, so a non-numeric value fails binding before the service runs.
     */
    @GetMapping
    public List<RoleDto> query(@RequestParam(name = "code", required = false) String code,
                               @RequestParam(name = "name", required = false) String name,
                               @RequestParam(name = "enabled", required = false) Integer enabled) {
        return roleService.query(code, name, enabled);
    }

    /**
     * The paged form of query, with paging in the JSON body and no enabled filter.
     */
    @GetMapping("/page")
    public LayPage<RoleDto> page(@RequestBody LayPageable layPageable,
                                 @RequestParam(name = "code", required = false) String code,
                                 @RequestParam(name = "name", required = false) String name) {
        return roleService.page(layPageable, code, name);
    }

    @PostMapping
    public RoleDto save(@RequestBody RoleDto roleDto) {
        return roleService.save(roleDto);
    }

    @PutMapping("/{id}")
    public RoleDto update(@PathVariable(name = "id") String id, @RequestBody RoleDto roleDto) {
        return roleService.update(id, roleDto);
    }

    @PatchMapping("/{id}/enabled")
    public void enable(@PathVariable(name = "id") String id) {
        roleService.changeStatus(id, Status.ENABLED);
    }

    @PatchMapping("/{id}/disabled")
    public void disable(@PathVariable(name = "id") String id) {
        roleService.changeStatus(id, Status.DISABLED);
    }

    /**
     * The service's boolean goes back as the response body unchanged.
     */
    @DeleteMapping("/{id}")
    public boolean delete(@PathVariable(name = "id") String id) {
        return roleService.delete(id);
    }

    @DeleteMapping
    public boolean delete(@RequestBody List<String> ids) {
        return roleService.delete(ids);
    }

    @GetMapping("/enabled/all")
    public List<RoleDto> findAllEnabled() {
        return roleService.findAllEnabled();
    }

    /**
     * Spring prefers the literal /code/random route, so that exact path is never handled here.
     */
    @GetMapping("/code/{code}")
    public RoleDto findByCode(@PathVariable(name = "code") String code) {
        return roleService.findByCode(code);
    }
}
