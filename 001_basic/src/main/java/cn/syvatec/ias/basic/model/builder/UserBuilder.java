/*
 * Converts users between entity and DTO. toSimpleDto copies the user's own fields plus a reduced
 * organization and is the form RoleBuilder uses. toDto adds the roles in their simple form, and
 * toDtoWithPassword adds the password on top of toDto. toEntity copies fields back, password
 * included.
 */
package cn.syvatec.ias.basic.model.builder;

import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.model.entity.Role;
import cn.syvatec.ias.basic.model.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户 实体与DTO转换
 */
public class UserBuilder {

    /**
     * 不带密码
     */
    public static UserDto toDto(User user) {
        if (user == null) {
            return null;
        }
        // user is non-null here, so dto is never null.
        UserDto dto = toSimpleDto(user);
        List<RoleDto> roleDtos = new ArrayList<>();
        if (user.getRoles() != null) {
            for (Role role : user.getRoles()) {
                // Roles are taken in simple form, without their users, so user and role conversion
                // cannot loop. Null entries in the role list are dropped.
                RoleDto roleDto = RoleBuilder.toSimpleDto(role);
                if (roleDto != null) {
                    roleDtos.add(roleDto);
                }
            }
        }
        dto.setRoleDtos(roleDtos);
        return dto;
    }

    /**
     * Builds on toDto and then adds the entity's password, which makes it the only conversion here
     * that puts the password into a DTO. A null user gives null.
     */
    public static UserDto toDtoWithPassword(User user) {
        UserDto dto = toDto(user);
        if (dto != null) {
            dto.setPassword(user.getPassword());
        }
        return dto;
    }

    /**
     * 不带角色，供角色转换使用（避免循环）
     */
    static UserDto toSimpleDto(User user) {
        if (user == null) {
            return null;
        }
        UserDto dto = new UserDto();
        dto.setId(user.getId());
        dto.setUsername(user.getUsername());
        dto.setAlias(user.getAlias());
        dto.setEnabled(user.getEnabled());
        dto.setLocked(user.getLocked());
        dto.setFailingTime(user.getFailingTime());
        dto.setRemark(user.getRemark());
        // Only the organization's own fields are taken, through OrgBuilder.toSimpleDto, so its
        // parent and children are not loaded.
        dto.setOrgDto(OrgBuilder.toSimpleDto(user.getOrg()));
        dto.setCreateAt(user.getCreateAt());
        dto.setUpdateAt(user.getUpdateAt());
        return dto;
    }

    public static List<UserDto> toDtos(List<User> users) {
        List<UserDto> dtos = new ArrayList<>();
        if (users != null) {
            users.forEach(user -> dtos.add(toDto(user)));
        }
        return dtos;
    }

    /**
     * 组织机构与角色由服务设置
     */
    public static User toEntity(UserDto dto) {
        if (dto == null) {
            return null;
        }
        User user = new User();
        user.setId(dto.getId());
        user.setUsername(dto.getUsername());
        // The password is copied exactly as given, and a null password in the DTO becomes null on
        // the entity.
        user.setPassword(dto.getPassword());
        user.setAlias(dto.getAlias());
        // enabled, locked and failingTime are set only when present, so a null keeps the entity's
        // initial value.
        if (dto.getEnabled() != null) {
            user.setEnabled(dto.getEnabled());
        }
        if (dto.getLocked() != null) {
            user.setLocked(dto.getLocked());
        }
        if (dto.getFailingTime() != null) {
            user.setFailingTime(dto.getFailingTime());
        }
        user.setRemark(dto.getRemark());
        return user;
    }
}
