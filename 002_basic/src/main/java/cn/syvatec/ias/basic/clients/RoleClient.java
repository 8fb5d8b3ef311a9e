/*
 * Declares an OpenFeign client for roles under /resource/role. Roles can be looked up by id or
 * code, queried with optional filters, paged, saved, updated, deleted singly or in bulk, enabled
 * or disabled, and checked for uniqueness. The client also fetches a random code and triggers
 * administrator initialisation.
 */
package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.AjaxResult;
import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares the configured service name and context path with the other clients.
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/resource/role")
public interface RoleClient {

    /**
     * Returns a bare String from the server.
     */
    @GetMapping("/code/random")
    String getRandomCode();

    @GetMapping("/{id}")
    RoleDto findById(@PathVariable(name = "id") String id);

    /**
     * All three filters are optional; enabled is a boxed Integer so that it can be null.
     */
    @GetMapping
    List<RoleDto> query(@RequestParam(name = "code", required = false) String code, @RequestParam(name = "name", required = false) String name,
                        @RequestParam(name = "enabled", required = false) Integer enabled);

    /**
     * The paging object goes in the GET body, and code and name are optional query filters.
     */
    @GetMapping(value = "/page")
    LayPage<RoleDto> page(@RequestBody LayPageable layPageable, @RequestParam(name = "code", required = false) String code, @RequestParam(name = "name", required = false) String name);

    @PostMapping
    RoleDto save(@RequestBody RoleDto roleDto);

    @PutMapping("/{id}")
    RoleDto update(@PathVariable(name = "id") String id, @RequestBody RoleDto roleDto);

    /**
     * Unlike the other delete endpoints in these clients, this one returns a boolean decoded from
     * the response.
     */
    @DeleteMapping("/{id}")
    boolean delete(@PathVariable(name = "id") String id);

    /**
     * This overload sends the id list as the body of a DELETE and also returns a boolean.
     */
    @DeleteMapping
    boolean delete(@RequestBody List<String> ids);

    @PatchMapping("/{id}/enabled")
    void enable(@PathVariable(name = "id") String id);

    @PatchMapping("/{id}/disabled")
    void disable(@PathVariable(name = "id") String id);

    @GetMapping("/enabled/all")
    List<RoleDto> findAllEnabled();

    @GetMapping("/code/{code}")
    RoleDto findByCode(@PathVariable(name = "code") String code);

    /**
     * Uses POST with a RoleDto body as the filter, not a GET with a body.
     */
    @PostMapping("/findAll")
    List<RoleDto> findAll(@RequestBody RoleDto roleDto);

    /**
     * 初始化系统管理员
     */
    @GetMapping("/initAdmin")
    void initAdmin();

    /**
     * Posts the candidate role and returns an AjaxResult rather than a plain boolean.
     */
    @PostMapping("/checkIsUnique")
    AjaxResult checkIsUnique(@RequestBody RoleDto roleDto);
}
