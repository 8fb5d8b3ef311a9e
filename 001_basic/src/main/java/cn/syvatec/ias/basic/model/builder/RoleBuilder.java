/*
 * Converts roles between entity and DTO. toSimpleDto copies the role's own fields, and toDto adds
 * its users, menus and operation points, each in a reduced form. toDtos applies the full toDto to
 * every role, and toEntity copies code, name and enabled back.
 */
package cn.syvatec.ias.basic.model.builder;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.model.entity.Role;
import cn.syvatec.ias.basic.model.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色 实体与DTO转换
 */
public class RoleBuilder {

    /**
     * 带用户、菜单、操作点
     */
    public static RoleDto toDto(Role role) {
        RoleDto dto = toSimpleDto(role);
        if (dto == null) {
            return null;
        }
        List<UserDto> userDtos = new ArrayList<>();
        if (role.getUsers() != null) {
            for (User user : role.getUsers()) {
                // Users go through UserBuilder.toSimpleDto, which carries no roles, so role and
                // user conversion cannot call each other in a loop.
                userDtos.add(UserBuilder.toSimpleDto(user));
            }
        }
        dto.setUserDtos(userDtos);
        // The count is the size of the list, e.g. three users give userCount 3, and it is 0 when
        // users is null.
        dto.setUserCount(userDtos.size());
        // MenuBuilder.toDtos yields flat menus without children.
        List<MenuDto> menuDtos = MenuBuilder.toDtos(role.getMenus());
        dto.setMenuDtos(menuDtos);
        dto.setOperationDtos(OperationBuilder.toDtos(role.getOperationEntities()));
        return dto;
    }

    /**
     * 只带角色本身的字段
     */
    public static RoleDto toSimpleDto(Role role) {
        if (role == null) {
            return null;
        }
        RoleDto dto = new RoleDto();
        dto.setId(role.getId());
        dto.setCode(role.getCode());
        dto.setName(role.getName());
        dto.setEnabled(role.getEnabled());
        dto.setCreateAt(role.getCreateAt());
        return dto;
    }

    public static List<RoleDto> toDtos(List<Role> roles) {
        List<RoleDto> dtos = new ArrayList<>();
        if (roles != null) {
            roles.forEach(role -> dtos.add(toDto(role)));
        }
        return dtos;
    }

    /**
     * 用户、菜单、操作点由服务设置
     */
    public static Role toEntity(RoleDto dto) {
        if (dto == null) {
            return null;
        }
        Role role = new Role();
        role.setId(dto.getId());
        role.setCode(dto.getCode());
        role.setName(dto.getName());
        // A null enabled keeps the entity's initial value.
        if (dto.getEnabled() != null) {
            role.setEnabled(dto.getEnabled());
        }
        return role;
    }
}
