/*
 * Declares how an organisation's permission level on a service resource is read, and how it is
 * changed on behalf of an acting user.
 */
package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.geo.twin.domain.dto.ServiceAuthorityDto;

import java.util.List;

/**
 * 机构对服务资源的权限级别
 */
public interface ServiceAuthorityService {

    List<ServiceAuthorityDto> findByServiceIdAndOrgId(String resourceId, String orgId);

    ServiceAuthorityDto updateLevel(String resourceId, String orgId, int level, UserDto userDto);
}
