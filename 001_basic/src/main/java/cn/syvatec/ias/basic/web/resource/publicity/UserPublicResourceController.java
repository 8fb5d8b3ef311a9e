/*
 * Offers a public counterpart to two user endpoints. It returns the menu list for no particular
 * user and the users looked up for an optional organisation id, delegating both to UserService.
 */
package cn.syvatec.ias.basic.web.resource.publicity;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.service.UserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "用户操作接口——公共")
@RestController
@RequestMapping(value = "/public/resource/user")
public class UserPublicResourceController {
    @Autowired
    private UserService userService;

    /**
     * 获取公共菜单
     */
    @GetMapping(value = "/menus")
    @ApiOperation(value = "获取公共菜单")
    public List<MenuDto> getMenus() {
        // It always passes null as the username. This is the same value
        // UserResourceController.getMenus sends when no Authentication is present.
        return userService.getMenus(null);
    }

    @GetMapping(value = "/findUserByOrgId")
    public List<UserDto> findUserByOrgId(@RequestParam(name = "orgId", required = false) String orgId){
        // orgId is optional and reaches the service as null when absent, matching the call in the
        // authenticated user controller.
        return userService.findOrgIdBySmTableName(orgId);

    }

}
