package cn.syvatec.ias.basic.clients.publicity;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for remote call resource service of user feature for public API.
 *
 */
@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/public/resource/user")
public interface UserPublicClient {

    /**
     * 获取当前登录用户的可用菜单。
     *
     * @return 可用菜单。
     */
    @GetMapping(value = "/menus")
    List<MenuDto> getMenus();

    /**
     * 根据部门查询用户信息。
     *
     * @param orgId 部门ID。
     * @return 若存在orgId则查询，不存在则查询所有
     */
    @GetMapping(value = "/findUserByOrgId")
    List<UserDto> findUserByOrgId(@RequestParam(name = "orgId", required = false) String orgId);

    /**
     * 根据用户名获取行政区划id。
     *
     * @param name 用户名。
     * @return 行政区划id。
     */
    @GetMapping(value = "/regionId")
    String findRegionIdByUsername(@RequestParam(name = "username") String name);

}
