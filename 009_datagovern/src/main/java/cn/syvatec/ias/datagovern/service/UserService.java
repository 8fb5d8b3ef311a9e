/*
 * Declares user management covering lookup by id or username, filtered query and paging, and save,
 * update and delete. It also covers enabling and disabling users, password validation and change,
 * menu retrieval, counting enabled users and finding users by organisation id.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

public interface UserService {

    UserDto findById(String value);

    UserDto findByUsername(String value);

    /**
     * enabled is a boxed Integer, so a caller can pass null where a primitive would not allow it.
     */
    List<UserDto> query(String username, String name, Integer enabled);

    LayPage<UserDto> page(LayPageable pageable, String username, String name);

    UserDto save(UserDto user);

    /**
     * The target id is passed separately from the UserDto that carries the new values.
     */
    UserDto update(String id, UserDto user);

    void delete(String id);

    /**
     * Overload of delete that takes a list of ids rather than a single id.
     */
    void delete(List<String> id);

    void enable(String id);

    void disable(String id);

    boolean validatePassword(String username, String password);

    void modifyPassword(String username, UserDto user);

    List<MenuDto> getMenus();

    List<MenuDto> getPublicMenus();

    long countEnabled();

    List<MenuDto> getUserMenu();

    List<UserDto> findUserByOrgId(String orgId);

    List<UserDto> findUserByOrgIdWithAuth(String orgId);

}
