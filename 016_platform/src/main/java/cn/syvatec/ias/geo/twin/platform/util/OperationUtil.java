/*
 * Answers permission questions about a UserDto from its roles and its organisation. A role with
 * code "admin" grants every operation. Otherwise an operation is allowed when any role lists an
 * OperationDto with that code. Admin and operation checks match roles by code, while hasRole
 * matches by name, and departments are matched by exact organisation name. Null users and empty
 * inputs give false.
 */
package cn.syvatec.ias.geo.twin.platform.util;

import cn.syvatec.ias.basic.domain.dto.OperationDto;
import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;

import java.util.List;

import org.apache.http.util.TextUtils;
import org.springframework.util.StringUtils;

public class OperationUtil {
    public static boolean hasResourceOperationAccess(UserDto userDto, String operationCode) {
        // A null or empty role list denies access before the admin shortcut is reached.
        if(TextUtils.isEmpty(operationCode)||userDto==null||userDto.getRoleDtos()==null||userDto.getRoleDtos().size()<=0) {
            return false;
        }
        List<RoleDto> list = userDto.getRoleDtos();
        for (RoleDto roleDto : list) {
            // An admin role grants access at once, even if it is listed after roles that lack the
            // operation.
            if ("admin".equals(roleDto.getCode())) {
                return true;
            }
            List<OperationDto> operationDtos = roleDto.getOperationDtos();
            if (operationDtos != null) {
                for (OperationDto operationDto : operationDtos) {
                    // Codes are compared case-sensitively.
                    if (operationCode.equals(operationDto.getCode())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static boolean hasAdminRole(UserDto userDto) {
        if(userDto==null||userDto.getRoleDtos()==null||userDto.getRoleDtos().size()<=0) {
            return false;
        }
        List<RoleDto> list = userDto.getRoleDtos();
        if (list != null) {
            for (RoleDto roleDto : list) {
                if ("admin".equals(roleDto.getCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasRole(UserDto userDto,String role) {
        if(org.springframework.util.StringUtils.isEmpty(role)||userDto==null||userDto.getRoleDtos()==null||userDto.getRoleDtos().size()<=0) {
            return false;
        }
        List<RoleDto> list = userDto.getRoleDtos();
        if (list != null) {
            for (RoleDto roleDto : list) {
                // hasRole compares role names, not codes, so hasRole(user, "admin") matches a role
                // named "admin", unlike the code test in hasAdminRole.
                if (role.equals(roleDto.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
    public static boolean hasDepartment(UserDto userDto,String department) {
        if(org.springframework.util.StringUtils.isEmpty(department)||userDto==null||userDto.getOrgDto()==null||StringUtils.isEmpty(userDto.getOrgDto().getName())) {
            return false;
        }

          // The comparison with the organisation name is exact and case-sensitive.
          if(userDto.getOrgDto().getName().equals(department)){
              return true;
          }
        return false;
    }
}
