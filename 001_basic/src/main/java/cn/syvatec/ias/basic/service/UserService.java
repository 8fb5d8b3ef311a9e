/*
 * Contract for user accounts. Because it extends Spring Security's UserDetailsService, an
 * implementation also supplies users for authentication. It covers account maintenance, password
 * checks and changes, and role assignment. It also provides lookups by username or remark, each
 * user's menus, online and enabled counts, signing a user in from code, and hooks for failed and
 * successful logins.
 */
package cn.syvatec.ias.basic.service;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.Status;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.core.userdetails.UserDetailsService;

/**
 * 用户管理接口
 */
public interface UserService extends UserDetailsService {

    UserDto save(UserDto userDto);

    UserDto update(String id, UserDto userDto);

    void changeStatus(String id, Status status);

    boolean validatePassword(String username, String password);

    void modifyPassword(String username, String password);

    UserDto findById(String id);

    void delete(String id);

    void delete(List<String> ids);

    List<UserDto> query(String username, String alias, Integer enabled);

    LayPage<UserDto> page(LayPageable layPageable, String username, String alias);

    UserDto findByUsername(String username);

    UserDto findByRemark(String remark);

    UserDto findByUsernameWithPassword(String username);

    List<MenuDto> getMenus(String username);

    long getOnlineUsersCount();

    long countEnabled();

    void autoLogin(UserDto userDto, HttpServletRequest request, AuthenticationManager authenticationManager);

    /**
     * Takes role codes, not role ids; the tests assign the role coded public this way and read it
     * back under roleDtos.
     */
    UserDto updateRoles(String id, List<String> codes);

    int loginFail(String username);

    void loginSuccess(String username);

    UserDto updateZs(String id, UserDto userDto);

    List<UserDto> findOrgIdBySmTableName(String orgId);
}
