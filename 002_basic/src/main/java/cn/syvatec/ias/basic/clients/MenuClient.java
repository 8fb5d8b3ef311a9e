/*
 * Declares an OpenFeign client for menus under /resource/menu on the basic service. It covers
 * saving, updating, deleting and enabling or disabling menus. It also covers reordering,
 * tree-style searches that send a MenuDto as a filter, and lookups by username and menu code. Each
 * method maps to one request and keeps no state between calls.
 */
package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.MenuDto;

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
 * The menu endpoints sit under the shared service name and context path from configuration.
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/resource/menu")
public interface MenuClient {

    /**
     * menuId is optional, so it can be called with null.
     */
    @GetMapping(value = "/menu")
    List<MenuDto> getMenu(@RequestParam(name = "menuId", required = false) String menuId);

    /**
     * Both save and saveOne post a MenuDto and get one back; they differ only in path.
     */
    @PostMapping
    MenuDto save(@RequestBody MenuDto menuDto);

    @PostMapping("/saveOne")
    MenuDto saveOne(@RequestBody MenuDto menuDto);

    @PutMapping("/{id}")
    MenuDto update(@PathVariable(name = "id") String id, @RequestBody MenuDto menuDto);

    /**
     * enabled is a boxed Integer so that callers can pass null.
     */
    @GetMapping
    List<MenuDto> findAll(@RequestParam(name = "enabled", required = false) Integer enabled);

    /**
     * This GET sends a MenuDto in the request body as its query criteria; findContainParent and
     * recursionFind use the same pattern on their own paths.
     */
    @GetMapping("/find")
    List<MenuDto> find(@RequestBody MenuDto menuDto);

    @GetMapping("/findContainParent")
    List<MenuDto> findContainParent(@RequestBody MenuDto menuDto);

    @GetMapping("/recursionFind")
    List<MenuDto> recursionFind(@RequestBody MenuDto menuDto);

    @GetMapping("/{id}")
    MenuDto findById(@PathVariable(name = "id") String id);

    /**
     * enable and disable are PATCH calls on sibling sub-paths and return nothing.
     */
    @PatchMapping("/{id}/enabled")
    void enable(@PathVariable(name = "id") String id);

    @PatchMapping("/{id}/disabled")
    void disable(@PathVariable(name = "id") String id);

    @DeleteMapping("/{id}")
    void delete(@PathVariable("id") String id);

    @GetMapping("/tops")
    List<MenuDto> findTopMenus();

    /**
     * All three values are required; moveType and targetNode are query parameters and the id is in
     * the path.
     */
    @GetMapping("/{id}/order")
    MenuDto changeOrder(@PathVariable(name = "id") String id, @RequestParam(name = "moveType") String moveType, @RequestParam(name = "targetNode") String targetNode);

    /**
     * 交换菜单次序
     *
     * @param id        编号
     * @param showOrder 序号
     * @return MenuDto
     */
    @PutMapping(value = "/changeOrderById")
    MenuDto changeOrderById(@RequestParam(name = "id") String id, @RequestParam(name = "showOrder") Integer showOrder);

    /**
     * 更新菜单inner状态
     *
     * @param id     id
     * @param status status
     */
    @PatchMapping("/{id}/inner")
    void inner(@PathVariable(name = "id") String id, @RequestParam(name = "status") Integer status);

    /**
     * Takes no arguments, like findTopMenus, but calls the separate /topsRelated path.
     */
    @GetMapping("/topsRelated")
    List<MenuDto> findTopMenusRelated();

    /**
     * Both filters are optional query parameters, so either one can be null.
     */
    @GetMapping("/findByUsernameOrTitle")
    List<MenuDto> findByUsernameOrTitle(@RequestParam(name = "username", required = false) String username, @RequestParam(name = "title", required = false) String title);

    /**
     * Posts the whole list in a single request and returns the list decoded from the response.
     */
    @PostMapping(value = "/init")
    List<MenuDto> init(@RequestBody List<MenuDto> menuDtoList);

    /**
     * The response is decoded as a single String rather than a DTO.
     */
    @GetMapping("/findCodeByUsername")
    String findCodeByUsername(@RequestParam(name = "username", required = false) String username);

    /**
     * Both menuCode and username are marked required.
     */
    @GetMapping("/code/user")
    List<MenuDto> getMenuByCodeAndUser(@RequestParam(name = "menuCode", required = true) String menuCode, @RequestParam(name = "username", required = true) String username);

    /**
     * Takes a required menuCode query parameter and returns a full MenuDto.
     */
    @GetMapping("/code/url")
    MenuDto getMenuUrlByMenuCode(@RequestParam(name = "menuCode") String menuCode);
}
