package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.AjaxResult;
import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.domain.dto.UserInfoDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;
import java.util.Map;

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
 * Feign client for remote call resource service of user feature.
 *
 */
@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/resource/user")
public interface UserClient {

    /**
     * 根据用户标识获取用户。
     *
     * @param id 用户标识。
     * @return 用户。
     */
    @GetMapping(value = "/{id}")
    UserDto findById(@PathVariable(name = "id") String id);

    /**
     * 根据用户名获取用户。
     *
     * @param username 用户名。
     * @return 用户。
     */
    @GetMapping(value = "/username/{username}")
    UserDto findByUsername(@PathVariable(name = "username") String username);

    /**
     * 按用户名或昵称模糊查询用户。
     *
     * @param username 用户名。
     * @param alias    用户昵称。
     * @param enabled  是否激活。
     * @return 用户列表。
     */
    @GetMapping
    List<UserDto> query(@RequestParam(name = "username", required = false) String username, @RequestParam(name = "alias", required = false) String alias, @RequestParam(name = "enabled", required = false) Integer enabled);

    /**
     * 根据分页条件分页查询用户。
     *
     * @param pageable 分页条件。
     * @param username 用户名。
     * @param alias    用户昵称。
     * @return 用户列表。
     */
    @GetMapping(value = "/page")
    LayPage<UserDto> page(@RequestBody LayPageable pageable, @RequestParam(name = "username", required = false) String username, @RequestParam(name = "alias", required = false) String alias);

    /**
     * 保存用户资源。
     *
     * @param userDto 用户资源。
     * @return 用户资源。
     */
    @PostMapping
    UserDto save(@RequestBody UserDto userDto);

    /**
     * 更新用户资源。
     *
     * @param id  用户标识。
     * @param dto 用户资源更新动态字段。
     * @return 用户资源。
     */
    @PutMapping(value = "/{id}")
    UserDto update(@PathVariable(name = "id") String id, @RequestBody UserDto dto);

    /**
     * 删除用户。
     *
     * @param id 用户标识。
     */
    @DeleteMapping(value = "/{id}")
    void delete(@PathVariable(name = "id") String id);

    /**
     * 批量删除用户。
     *
     * @param ids 用户标识列表。
     */
    @DeleteMapping
    void delete(@RequestBody List<String> ids);

    /**
     * 启用用户。
     *
     * @param id 用户标识。
     */
    @PatchMapping(value = "/{id}/enabled")
    void enable(@PathVariable(name = "id") String id);

    /**
     * 禁用用户。
     *
     * @param id 用户标识。
     */
    @PatchMapping(value = "/{id}/disabled")
    void disable(@PathVariable(name = "id") String id);

    /**
     * 根据用户名清除用户表remark。
     * @param username 用户名
     */
    @PatchMapping(value = "/{username}/remark/remove")
    void removeRemark(@PathVariable(name = "username") String username);

    /**
     * 验证用户登录密码。
     *
     * @param username 用户登录名。
     * @param password 用户登录密码。
     * @return true：匹配成功；false：匹配失败。
     */
    @GetMapping(value = "/{username}/password/validation")
    boolean validatePassword(@PathVariable(name = "username") String username, @RequestParam(name = "password") String password);

    /**
     * 设置用户登录密码。
     *
     * @param username 用户登录名。
     * @param dto      用户登录密码。
     */
    @PostMapping(value = "/{username}/password")
    void modifyPassword(@PathVariable(name = "username") String username, @RequestBody UserDto dto);

    /**
     * 获取当前登录用户的可用菜单。
     *
     * @return 可用菜单。
     */
    @GetMapping(value = "/menus")
    List<MenuDto> getMenus();

    /**
     * 获取系统已激活的用户数量。
     *
     * @return 系统已激活用户数。
     */
    @GetMapping(value = "/enabled/count")
    long countEnabled();

    /**
     * 获取在线用户数
     * @return 在线用户数量
     */
    @GetMapping(value = "/online/count")
    long getOnlineUsersCount();

    /**
     * 重置用户角色。
     *
     * @param id      用户标识。
     * @param roleIds 角色标识。
     * @return 用户。
     */
    @PutMapping(value = "/roles/{id}")
    UserDto updateUserRoles(@PathVariable(name = "id") String id, @RequestBody List<String> roleIds);

    /**
     * 根据部门查询用户信息。
     *
     * @param orgId 部门ID。
     * @return 若存在orgId则查询，不存在则查询所有
     */
    @GetMapping(value = "/findUserByOrgId")
    List<UserDto> findUserByOrgId(@RequestParam(name = "orgId", required = false) String orgId);

    /**
     * 分页获取全部用户
     * @param userDto 查询条件
     * @return 用户分页
     */
    @PostMapping(value = "/all/page")
    LayPage<UserDto> getAllUserListForPage(@RequestBody UserDto userDto);

    /**
     * 根据查询日期范围，按部门统计用户数量。
     *
     * @param startDate 日期范围起始日期。
     * @param endDate   日期范围结束日期
     * @return 各部门用户数量
     */
    @GetMapping(value = "/user/count/group/orgId")
    List<Map<String, Object>> getUserCountGroupByOrgId(@RequestParam(value = "startDate") String startDate, @RequestParam(value = "endDate") String endDate);

    /**
     * 保存用户详细数据
     * @param username 用户名。
     * @param userInfoDto 用户详细数据。
     * @return userInfo 用户详细数据。
     */
    @PostMapping(value = "/userInfo")
    UserInfoDto saveUserInfo(@RequestParam("username") String username, @RequestBody UserInfoDto userInfoDto);

    /**
     * 更新用户详细数据
     * @param userInfoDto 用户详细数据。
     * @return userInfoDto 用户详细数据。
     */
    @PutMapping(value = "/userInfo")
    UserInfoDto updateUserInfo(@RequestBody UserInfoDto userInfoDto);

    /**
     * 获取用户详细数据
     * @param userId 用户id
     * @return userInfo 用户详细数据。
     */
    @GetMapping(value = "/userInfo/userId/{userId}")
    UserInfoDto findUserInfoByUserId(@PathVariable("userId") String userId);

    /**
     * 查询在线用户列表
     * @param username 用户名
     * @param ip ip地址
     * @return 在线用户
     */
    @GetMapping("/online")
    AjaxResult findOnlineUsers(@RequestParam(value = "username", required = false) String username, @RequestParam(value = "ip", required = false) String ip);

    /**
     * 强制退出登录
     * @param username 用户名
     * @return 退出结果
     */
    @PostMapping("/force/{username}/logout")
    AjaxResult forceLogout(@PathVariable("username") String username);

    /**
     * 根据机构获取用户信息
     * @return 用户信息集合
     */
    @GetMapping("/getUserByOrgId")
    List<UserDto> getUserByOrgId(@RequestParam("orgId") String orgId);

    /**
     * 根据菜单title，获取所有用户信息
     * @param title 根据title获取
     * @return 符合条件的所有用户
     */
    @GetMapping(value = "/getUserByMenuTitle")
    List<UserDto> getUserByMenuTitle(@RequestParam(name = "title") String title);


    /**
     * 通过用户名获取所在同一机构的用户
     * @param name 用户名
     * @return 同一机构的用户
     */
    @GetMapping(value = "/getSameOrgUsersByUserName")
    List<UserDto> getSameOrgUsersByUserName(@RequestParam(name="name") String name);


    /**
     * 获取所有用户
     * @return 所有用户
     */
    @GetMapping(value = "/getAllUser")
    List getAllUser();
}
