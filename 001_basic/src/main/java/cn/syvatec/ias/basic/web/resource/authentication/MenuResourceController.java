/*
 * Maps menu management requests under /resource/menu onto MenuService. The handlers create a menu,
 * update one by ID, list menus with an optional enabled filter, fetch one, switch its status,
 * delete it, list top-level menus with or without their children, move a menu within the tree and
 * set how it opens. Each handler is a single delegation with no checks of its own, so validation,
 * tree bookkeeping and error handling all happen in the service. Enabling and disabling share one
 * service method and differ only in the Status constant passed.
 */
package cn.syvatec.ias.basic.web.resource.authentication;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.service.MenuService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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

/**
 * @description 菜单操作接口
 */
@Api(tags = "菜单操作接口")
@RestController
@RequestMapping("/resource/menu")
public class MenuResourceController {
    /**
     * Package-private injected field and the only collaborator, shared by every handler.
     */
    @Autowired
    MenuService menuService;

    /**
     * 保存菜单信息
     */
    @PostMapping
    @ApiOperation(value = "保存菜单信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "menuDto", value = "菜单对象", required = true)
    })
    public MenuDto save(@RequestBody MenuDto menuDto) {
        return menuService.save(menuDto);
    }

    /**
     * 更新菜单信息
     */
    @PutMapping(value = "/{id}")
    @ApiOperation(value = "更新菜单信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "菜单ID", required = true),
            @ApiImplicitParam(name = "menuDto", value = "菜单对象", required = true)
    })
    public MenuDto update(@PathVariable(name = "id") String id, @RequestBody MenuDto menuDto) {
        // The path ID and the body are forwarded separately, so the service decides which one
        // identifies the menu if they disagree.
        return menuService.update(id, menuDto);
    }

    /**
     * 根据菜单状态查询菜单信息
     */
    @GetMapping
    @ApiOperation(value = "根据菜单状态查询菜单信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "enabled", value = "菜单状态", required = false)
    })
    public List<MenuDto> findAll(@RequestParam(name = "enabled", required = false) Integer enabled) {
        // enabled is optional; when it is omitted, null goes to the service, which decides whether
        // that means no filter.
        return menuService.findAll(enabled);
    }

    /**
     * 根据菜单ID查询菜单信息
     *
     * @param id 菜单Id
     * @return 菜单对象
     */
    @GetMapping(value = "/{id}")
    @ApiOperation("根据菜单ID查询菜单信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "菜单ID", required = true)
    })
    public MenuDto findById(@PathVariable(name = "id") String id) {
        return menuService.findById(id);
    }

    /**
     * 启用菜单
     */
    @PatchMapping("/{id}/enabled")
    @ApiOperation(value = "启用菜单")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "菜单ID", required = true)
    })
    public void enable(@PathVariable(name = "id") String id) {
        // The status value is fixed by the path rather than read from the request; the method
        // returns nothing, so the response has no body.
        menuService.changeStatus(id, Status.ENABLED);
    }

    /**
     * 禁用菜单
     */
    @PatchMapping("/{id}/disabled")
    @ApiOperation(value = "禁用菜单")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "菜单ID", required = true)
    })
    public void disable(@PathVariable(name = "id") String id) {
        // Same service call as enable, differing only in passing Status.DISABLED.
        menuService.changeStatus(id, Status.DISABLED);
    }

    /**
     * 删除菜单
     */
    @ApiOperation("删除菜单")
    @DeleteMapping(value = "/{id}")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "菜单ID", required = true),
    })
    public void delete(@PathVariable("id") String id) {
        // Only the ID is forwarded; what happens to child menus or to an unknown ID is decided by
        // MenuService.
        menuService.delete(id);
    }

    /**
     * 找到顶级菜单
     */
    @ApiOperation("找到顶级菜单")
    @GetMapping("/tops")
    public List<MenuDto> findTopMenus() {
        return menuService.findTopMenus();
    }

    /**
     * 调整菜单顺序
     *
     * @param id         菜单id
     * @param moveType   调整到目标节点前（pre）、后面（next）或里面（inner）
     * @param targetNode 目标节点id
     */
    @ApiOperation("调整菜单的顺序")
    @GetMapping(value = "/{id}/order")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "菜单ID", required = true),
            @ApiImplicitParam(name = "moveType", value = "调整到目标节点前面（pre）、后面（next）或里面（inner）", required = true),
            @ApiImplicitParam(name = "targetNode", value = "目标节点ID", required = true)
    })
    public MenuDto changeOrder(@PathVariable(name = "id") String id, @RequestParam(name = "moveType") String moveType, @RequestParam(name = "targetNode") String targetNode) {
        // moveType is documented as pre, next or inner relative to targetNode but is a free string
        // that is not checked here, so any value reaches the service unchanged. The service's
        // MenuDto is returned.
        return menuService.changeOrder(id, moveType, targetNode);
    }

    /**
     * 修改菜单是否打开方式
     */
    @ApiOperation("修改菜单的打开方式")
    @PatchMapping(value = "/{id}/inner")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "菜单ID", required = true),
            @ApiImplicitParam(name = "status", value = "打开方式（0 内置 1 本页打开 2 新页面打开）", required = true)
    })
    public void inner(@PathVariable(name = "id") String id, @RequestParam(name = "status") Integer status) {
        // status is documented as 0 built-in, 1 same page, 2 new page, yet any Integer is
        // forwarded without a range check.
        menuService.changeInnerStatus(id, status);
    }

    /**
     * 找顶层菜单，且将关联的子菜单带上
     */
    @ApiOperation("找顶层菜单，且将关联的子菜单带上")
    @GetMapping("/topsRelated")
    public List<MenuDto> findTopMenusRelated() {
        // Unlike findTopMenus, the service method called here also brings each top menu's related
        // child menus.
        return menuService.findTopMenusRelated();
    }
}
