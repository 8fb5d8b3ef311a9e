/*
 * Maps the /rest/menu routes onto MenuService, and every handler is a single service call with no
 * logic of its own. Path ids, request bodies and query parameters are handed over unchanged, and
 * the service's result, if any, becomes the response body. Enabling and disabling share one
 * service method and differ only in the Status constant passed. Validation, tree handling and
 * ordering rules live in the service, so what happens on an unknown id is whatever the service
 * does.
 */
package cn.syvatec.ias.basic.web.rest.authentication;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.service.MenuService;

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

/**
 * 菜单
 */
@ApiIgnore
@RestController
@RequestMapping("/rest/menu")
public class MenuController {

    @Autowired
    MenuService menuService;

    @PostMapping
    public MenuDto save(@RequestBody MenuDto menuDto) {
        return menuService.save(menuDto);
    }

    @PutMapping("/{id}")
    public MenuDto update(@PathVariable(name = "id") String id, @RequestBody MenuDto menuDto) {
        return menuService.update(id, menuDto);
    }

    /**
     * The enabled filter is optional; when the query parameter is absent the service receives
     * null.
     */
    @GetMapping
    public List<MenuDto> findAll(@RequestParam(name = "enabled", required = false) Integer enabled) {
        return menuService.findAll(enabled);
    }

    @GetMapping("/{id}")
    public MenuDto findById(@PathVariable(name = "id") String id) {
        return menuService.findById(id);
    }

    /**
     * Both status routes are PATCH requests without a body, so the path id is their only input and
     * the response is empty.
     */
    @PatchMapping("/{id}/enabled")
    public void enable(@PathVariable(name = "id") String id) {
        menuService.changeStatus(id, Status.ENABLED);
    }

    @PatchMapping("/{id}/disabled")
    public void disable(@PathVariable(name = "id") String id) {
        menuService.changeStatus(id, Status.DISABLED);
    }

    @DeleteMapping("/{id}")
    public void delete(@PathVariable(name = "id") String id) {
        menuService.delete(id);
    }

    @GetMapping("/tops")
    public List<MenuDto> findTopMenus() {
        return menuService.findTopMenus();
    }

    /**
     * moveType and targetNode are both required query parameters, so Spring rejects a request
     * lacking either before the service is called.
     */
    @GetMapping("/{id}/order")
    public MenuDto changeOrder(@PathVariable(name = "id") String id, @RequestParam(name = "moveType") String moveType, @RequestParam(name = "targetNode") String targetNode) {
        return menuService.changeOrder(id, moveType, targetNode);
    }

    /**
     * status is a required Integer passed as is; a non-numeric value fails binding before the
     * service runs.
     */
    @PatchMapping("/{id}/inner")
    public void inner(@PathVariable(name = "id") String id, @RequestParam(name = "status") Integer status) {
        menuService.changeInnerStatus(id, status);
    }


    /**
     * Takes no input, like /tops, and returns the service's list unchanged.
     */
    @GetMapping("/topsRelated")
    public List<MenuDto> findTopMenusRelated() {
        return menuService.findTopMenusRelated();
    }
}
