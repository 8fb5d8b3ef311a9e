/*
 * Exposes user management as REST endpoints under /resource/user. Each method binds path
 * variables, query parameters or a JSON body and hands them straight to the injected UserService,
 * then returns the service's result as the response body. The controller keeps no state besides
 * that service reference, so calls can arrive in any order. Only getMenus reads the Spring
 * Security Authentication, turning it into a username or null before delegating. Enable and
 * disable share one changeStatus call and differ only in the Status value passed.
 */
package cn.syvatec.ias.basic.web.resource.authentication;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.service.UserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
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

@Api(tags = "用户操作接口")
@RestController
@RequestMapping(value = "/resource/user")
public class UserResourceController {
    /**
     * Injected by Spring through the field, and every endpoint below delegates to it; the
     * controller adds no checks or caching of its own.
     */
    @Autowired
    private UserService userService;

    /**
     * 根据ID查找用户信息
     */
    @GetMapping(value = "/{id}")
    @ApiOperation(value = "根据ID查找用户信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "用户ID", required = true),
    })
    public UserDto findById(@PathVariable(name = "id") String id) {
        // The id is the single path segment, so GET /resource/user/abc passes "abc". What comes
        // back when no user matches is decided by the service.
        return userService.findById(id);
    }

    /**
     * 根据用户名查找用户信息
     */
    @GetMapping(value = "/username/{username}")
    @ApiOperation(value = "根据用户名查找用户信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "username", value = "用户名", required = true),
    })
    public UserDto findByUsername(@PathVariable(name = "username") String username) {
        // The literal username segment keeps this route apart from /{id}: /username/alice has two
        // segments, while /{id} matches only one.
        return userService.findByUsername(username);
    }

    /**
     * 根据用户名、别名和是否启用属性过滤用户信息
     */
    @GetMapping
    @ApiOperation(value = "根据用户名、别名和是否启用属性过滤用户信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "username", value = "用户名", required = false),
            @ApiImplicitParam(name = "alias", value = "别名", required = false),
            @ApiImplicitParam(name = "enabled", value = "是否启用", required = false)
    })
    public List<UserDto> query(
            @RequestParam(name = "username", required = false) String username,
            @RequestParam(name = "alias", required = false) String alias,
            @RequestParam(name = "enabled", required = false) Integer enabled) {
        // All three filters are optional and arrive as null when absent. enabled is bound as
        // Integer rather than int, so a missing value becomes null instead of a binding error, and
        // the service decides what null means.
        return userService.query(username, alias, enabled);
    }

    /**
     * 根据用户名和别名分页查找用户信息
     */
    @GetMapping(value = "/page")
    @ApiOperation(value = "根据用户名和别名分页查找用户信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "layPageable", value = "分页信息", required = true),
            @ApiImplicitParam(name = "username", value = "用户名", required = false),
            @ApiImplicitParam(name = "alias", value = "用户名", required = false)
    })
    public LayPage<UserDto> page(@RequestBody LayPageable layPageable,
                                 @RequestParam(name = "username", required = false) String username,
                                 @RequestParam(name = "alias", required = false) String alias) {
        // The paging object is read from the request body while username and alias come from the
        // query string. All three are passed to the service unchanged.
        return userService.page(layPageable, username, alias);
    }

    /**
     * 新增用户
     */
    @PostMapping
    @ApiOperation(value = "新增用户")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "userDto", value = "用户对象", required = true),
    })
    public UserDto save(@RequestBody UserDto userDto) {
        // The response is the object the service returns, not the submitted userDto.
        return userService.save(userDto);
    }

    /**
     * 编辑用户
     */
    @PutMapping(value = "/{id}")
    @ApiOperation(value = "编辑用户")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "用户ID", required = true),
    })
    public UserDto update(@PathVariable(name = "id") String id, @RequestBody UserDto userDto) {
        // The id comes from the path and the new values from the body. Both go to the service,
        // which decides how they are combined.
        return userService.update(id, userDto);
    }

    /**
     * 启用用户
     */
    @PatchMapping(value = "/{id}/enabled")
    @ApiOperation(value = "启用用户")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "用户ID", required = true),
    })
    public void enable(@PathVariable(name = "id") String id) {
        // PATCH /{id}/enabled maps to Status.ENABLED, and disable below sends Status.DISABLED
        // through the same call. Both return void, so the response body is empty.
        userService.changeStatus(id, Status.ENABLED);
    }

    /**
     * 禁用用户
     */
    @PatchMapping(value = "/{id}/disabled")
    @ApiOperation(value = "禁用用户")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "用户ID", required = true),
    })
    public void disable(@PathVariable(name = "id") String id) {
        userService.changeStatus(id, Status.DISABLED);
    }

    /**
     * 校验用户名和密码是否匹配
     */
    @GetMapping(value = "/{username}/password/validation")
    @ApiOperation(value = "校验用户名和密码是否匹配")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "username", value = "用户名", required = true),
            @ApiImplicitParam(name = "password", value = "密码", required = true),
    })
    public boolean validatePassword(@PathVariable(name = "username") String username,
                                    @RequestParam(name = "password") String password) {
        // The username comes from the path and the password from a query parameter. Because that
        // parameter is required, Spring rejects a request without it before this method runs. The
        // boolean is the service's match result.
        return userService.validatePassword(username, password);
    }

    /**
     * 修改密码
     */
    @PostMapping(value = "/{username}/password")
    @ApiOperation(value = "修改密码")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "username", value = "用户名", required = true),
            @ApiImplicitParam(name = "userDto", value = "用户对象", required = true),
    })
    public void modifyPassword(@PathVariable(name = "username") String username, @RequestBody UserDto userDto) {
        // Only the password field of the body is used. Any other UserDto fields are ignored, and
        // the username comes from the path.
        userService.modifyPassword(username, userDto.getPassword());
    }

    /**
     * 删除用户
     */
    @DeleteMapping(value = "/{id}")
    @ApiOperation(value = "删除用户")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "用户ID", required = true),
    })
    public void delete(@PathVariable(name = "id") String id) {
        // Deletes one user by path id. The overload below shares the name but maps to DELETE on
        // the bare /resource/user path, so Spring tells them apart by URL.
        userService.delete(id);
    }

    /**
     * 批量删除用户
     */
    @DeleteMapping
    @ApiOperation(value = "批量删除用户")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "用户集合", required = true),
    })
    public void delete(@RequestBody List<String> ids) {
        // The ids come from a JSON array body, for example ["a","b"]. An empty array reaches the
        // service as an empty list.
        userService.delete(ids);
    }

    /**
     * 获取当前用户的菜单权限
     */
    @GetMapping(value = "/menus")
    @ApiOperation(value = "获取当前用户的菜单权限")
    public List<MenuDto> getMenus(Authentication authentication) {
        // username stays null when Spring supplies no Authentication for the request.
        String username = null;
        if (authentication != null) {
            username = authentication.getName();
        }
        // A null username here is the same value the public controller always sends, so both
        // endpoints give the same result for a request with no Authentication.
        return userService.getMenus(username);
    }

    /**
     * 获取启用的用户数量
     */
    @GetMapping(value = "/enabled/count")
    @ApiOperation(value = "获取启用的用户数量")
    public long countEnabled() {
        // The count from the service is written directly as the response body.
        return userService.countEnabled();
    }

    @GetMapping(value = "/online/count")
    @ApiOperation(value = "获取在线的用户数量")
    public long getOnlineUsersCount() {
        // A plain delegation. How online users are counted is decided entirely by the service.
        return userService.getOnlineUsersCount();
    }


    /**
     * 编辑用户的角色权限
     */
    @PutMapping(value = "/roles/{id}")
    @ApiOperation(value = "编辑用户的角色权限")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "用户ID", required = true),
            @ApiImplicitParam(name = "codes", value = "角色编号集体", required = true),
    })
    public UserDto updateUserRoles(@PathVariable(name = "id") String id, @RequestBody List<String> codes) {
        // The id comes from the path and the role codes from a JSON array body. The response is
        // the user DTO the service returns after updating the roles.
        return userService.updateRoles(id,codes);
    }

    /**
     * 根据组织机构ID得到用户集合
     */

    @GetMapping(value = "/findUserByOrgId")
    public List<UserDto> findUserByOrgId(@RequestParam(name = "orgId", required = false) String orgId){
        // orgId is optional and passed unchanged, so it is null when absent.
        // UserPublicResourceController makes this same call under the public path.
        return userService.findOrgIdBySmTableName(orgId);

    }
}
