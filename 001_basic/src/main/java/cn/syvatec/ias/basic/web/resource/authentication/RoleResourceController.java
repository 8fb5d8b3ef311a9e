/*
 * Exposes role management under /resource/role, forwarding each request to RoleService with no
 * checks or conversions of its own. Roles can be read by id, by code, by optional filters, by
 * page, or as the enabled set. They can also be created, edited, switched between enabled and
 * disabled, and deleted singly or in bulk. A random code can be requested on its own, separately
 * from saving a role. Unlike the organisation controller, both delete endpoints return the
 * service's boolean result to the client.
 */
package cn.syvatec.ias.basic.web.resource.authentication;

import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.service.RoleService;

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
 * @description: 角色控制器
 */
@Api(tags = "角色操作接口")
@RestController
@RequestMapping("/resource/role")
public class RoleResourceController {
    /**
     * Spring injects this field, and every handler in the class uses it.
     */
    @Autowired
    private RoleService roleService;

    /**
     * 获取角色随机码
     * @return 角色随机码
     */
    @GetMapping("/code/random")
    @ApiOperation("获取角色随机码")
    public String getRandomCode() {
        // The generated code is returned as a plain string. Spring prefers literal path segments
        // over a {code} pattern, so GET /resource/role/code/random always reaches this handler and
        // never findByCode.
        return roleService.getRandomCode();
    }

    /**
     * 根据ID查找对应的角色
     * @param id ID值
     * @return 角色对象
     */
    @GetMapping("/{id}")
    @ApiOperation("通过角色ID查找角色信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "角色ID", required = true)
    })
    public RoleDto findById(@PathVariable(name = "id") String id) {
        // The literal /page mapping takes precedence over this {id} pattern, so GET
        // /resource/role/page never reaches findById.
        return roleService.findById(id);
    }

    /**
     * 通过条件查找角色
     *
     * @param code    角色code
     * @param name    角色名称
     * @param enabled 是否启用
     * @return 满足条件的角色集合
     */
    @GetMapping
    @ApiOperation("根据条件过滤角色信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "角色code", required = false),
            @ApiImplicitParam(name = "name", value = "角色名称", required = false),
            @ApiImplicitParam(name = "enabled", value = "是否启用", required = false)
    })
    public List<RoleDto> query(
            @RequestParam(name = "code", required = false) String code,
            @RequestParam(name = "name", required = false) String name,
            @RequestParam(name = "enabled", required = false) Integer enabled) {
        // All three filters are optional and arrive as null when omitted. enabled is an Integer
        // rather than a Status, so the caller sends a number and it is forwarded unconverted.
        return roleService.query(code, name, enabled);
    }

    /**
     * 分页查找角色信息
     *
     * @param layPageable 分页对象
     * @param code        角色编码
     * @param name        角色名称
     * @return 角色分页
     */
    @GetMapping("/page")
    @ApiOperation("分页查找角色信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "layPageable", value = "分页对象", required = true),
            @ApiImplicitParam(name = "code", value = "角色编码", required = false),
            @ApiImplicitParam(name = "name", value = "角色名称", required = false)
    })
    public LayPage<RoleDto> page(
            @RequestBody LayPageable layPageable,
            @RequestParam(name = "code", required = false) String code,
            @RequestParam(name = "name", required = false) String name) {
        // Paging settings come from the JSON body, and the optional code and name come from the
        // query string. When a filter is missing it is passed to the service as null.
        return roleService.page(layPageable, code, name);
    }

    /**
     * 新增角色信息
     *
     * @param roleDto 角色对象
     * @return 角色对象
     */
    @PostMapping
    @ApiOperation("新增角色信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "roleDto", value = "角色对象", required = true)
    })
    public RoleDto save(@RequestBody RoleDto roleDto) {
        // The body is forwarded unchanged, and the returned object is whatever the service
        // produced.
        return roleService.save(roleDto);
    }

    /**
     * 编辑角色信息
     *
     * @param id      角色ID
     * @param roleDto 角色对象
     * @return 角色对象
     */
    @PutMapping("/{id}")
    @ApiOperation("编辑角色信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "角色ID", required = true),
            @ApiImplicitParam(name = "roleDto", value = "角色对象", required = true)
    })
    public RoleDto update(@PathVariable(name = "id") String id, @RequestBody RoleDto roleDto) {
        // The path id and the body are passed separately, so the service decides which id governs
        // the update.
        return roleService.update(id, roleDto);
    }


    /**
     * 启用角色
     *
     * @param id 角色ID
     */
    @PatchMapping("/{id}/enabled")
    @ApiOperation("启用角色")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "角色ID", required = true)
    })
    public void enable(@PathVariable(name = "id") String id) {
        // PATCH /resource/role/7/enabled becomes changeStatus("7", ENABLED). The disable endpoint
        // below differs only in the constant.
        roleService.changeStatus(id, Status.ENABLED);
    }

    /**
     * 禁用角色
     *
     * @param id 角色ID
     */
    @PatchMapping("/{id}/disabled")
    @ApiOperation("禁用角色")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "角色ID", required = true)
    })
    public void disable(@PathVariable(name = "id") String id) {
        roleService.changeStatus(id, Status.DISABLED);
    }

    /**
     * 删除角色
     *
     * @param id 角色ID
     * @return 是否删除成功
     */
    @DeleteMapping("/{id}")
    @ApiOperation("删除角色")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "角色ID", required = true)
    })
    public boolean delete(@PathVariable(name = "id") String id) {
        // The service's boolean is returned as the response body, so the client can see whether
        // the deletion took place.
        return roleService.delete(id);
    }

    /**
     * 批量删除角色
     *
     * @param ids 角色ID集体
     * @return 是否执行批量删除
     */
    @DeleteMapping
    @ApiOperation("批量删除角色")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "角色ID集体", required = true)
    })
    public boolean delete(@RequestBody List<String> ids) {
        // Bound to the bare /resource/role path with a JSON array body such as ["a","b"]. Spring
        // separates it from the single delete by path, not by overload.
        return roleService.delete(ids);
    }

    /**
     * 查找所有启用的角色
     *
     * @return 所有启用的角色
     */
    @GetMapping("/enabled/all")
    @ApiOperation("查找所有启用的角色")
    public List<RoleDto> findAllEnabled() {
        // The service decides what counts as enabled, and this handler adds no filtering.
        return roleService.findAllEnabled();
    }

    /**
     * 根据编码查找角色
     *
     * @param code 角色编码
     * @return 角色对象
     */
    @GetMapping("/code/{code}")
    @ApiOperation("根据编码查找角色")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "角色编码", required = true)
    })
    public RoleDto findByCode(@PathVariable(name = "code") String code) {
        // The code comes from the path. Because the literal /code/random route wins, a code of
        // exactly "random" cannot be fetched through this endpoint.
        return roleService.findByCode(code);
    }
}
