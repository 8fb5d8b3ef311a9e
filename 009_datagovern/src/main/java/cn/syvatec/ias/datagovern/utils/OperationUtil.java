/*
 * Answers two yes-or-no access questions about a UserDto, role membership and department
 * membership. Both return false on any null or empty input instead of throwing.
 */
package cn.syvatec.ias.datagovern.utils;

import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;

import java.util.List;

import org.springframework.util.StringUtils;

/**
 * @Description 角色工具包
 **/
public class OperationUtil {
    /**
     * 用户是否具有某个角色
     *
     * @param userDto 用户dto
     * @param role    角色
     */
    public static boolean hasRole(UserDto userDto, String role) {
        // StringUtils.isEmpty is true for both null and the empty string.
        if (StringUtils.isEmpty(role)) {
            return false;
        }
        if (userDto == null) {
            return false;
        }
        if (userDto.getRoleDtos() == null) {
            return false;
        }
        if (userDto.getRoleDtos().size() <= 0) {
            return false;
        }
        List<RoleDto> list = userDto.getRoleDtos();
        if (list != null) {
            // The match is exact and case-sensitive on the role name, and the first hit returns
            // true at once.
            for (RoleDto dto : list) {
                if (role.equals(dto.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 用户是否属于某个部门
     *
     * @param userDto    用户dto
     * @param department 部门id
     */
    public static boolean hasDepartment(UserDto userDto, String department) {
        if (StringUtils.isEmpty(department)) {
            return false;
        }
        if (userDto == null) {
            return false;
        }
        if (userDto.getOrgDto() == null) {
            return false;
        }
        // A user whose organisation has no name counts as outside every department, even when the
        // id would match.
        if (StringUtils.isEmpty(userDto.getOrgDto().getName())) {
            return false;
        }
        // The organisation id is compared with department, so department must be an id, not a
        // name.
        if (!userDto.getOrgDto().getId().equals(department)) {
            return false;
        } else {
            return true;
        }

    }
}
