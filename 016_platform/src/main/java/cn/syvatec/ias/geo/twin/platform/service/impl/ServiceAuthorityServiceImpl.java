/*
 * Reads and writes per-organisation permission levels on a service resource through
 * ServiceAuthorityRepo, and turns entities into DTOs by copying properties. Transactions are
 * read-only by default from the class annotation, and updateLevel overrides that so it can write.
 * updateLevel first checks the caller's roles and the level's range. It then upserts: it reuses
 * the first stored record for the resource and organisation, or creates one, sets the level and
 * saves it.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.geo.twin.domain.dto.ServiceAuthorityDto;
import cn.syvatec.ias.geo.twin.platform.dao.ServiceAuthorityRepo;
import cn.syvatec.ias.geo.twin.platform.model.entity.ServiceAuthority;
import cn.syvatec.ias.geo.twin.platform.service.ServiceAuthorityService;
import cn.syvatec.ias.geo.twin.platform.util.OperationUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class ServiceAuthorityServiceImpl implements ServiceAuthorityService {

    @Autowired
    private ServiceAuthorityRepo serviceAuthorityRepo;

    @Override
    public List<ServiceAuthorityDto> findByServiceIdAndOrgId(String resourceId, String orgId) {
        List<ServiceAuthorityDto> dtos = new ArrayList<>();
        // Yields an empty list when no record matches; each stored record becomes one DTO through
        // toDto.
        serviceAuthorityRepo.findAllByResourceIdAndOrgId(resourceId, orgId).forEach(authority -> dtos.add(toDto(authority)));
        return dtos;
    }

    @Override
    @Transactional
    public ServiceAuthorityDto updateLevel(String resourceId, String orgId, int level, UserDto userDto) {
        // 同 ResourceServiceImpl.updateLevel：只有管理员，或本机构的 master，可以设置 0..2 级；否则返回 null
        boolean allowed = OperationUtil.hasRole(userDto, "admin") || (OperationUtil.hasRole(userDto, "master")
                && userDto.getOrgDto() != null && orgId.equals(userDto.getOrgDto().getId()));
        // Both a refused caller and an out-of-range level end here before any repository call, so
        // nothing is read or saved and the caller must handle null; for example, an admin asking
        // for level 3 gets null.
        if (!allowed || level < 0 || level > 2) {
            return null;
        }
        List<ServiceAuthority> authorities = serviceAuthorityRepo.findAllByResourceIdAndOrgId(resourceId, orgId);
        ServiceAuthority authority;
        if (authorities.isEmpty()) {
            authority = new ServiceAuthority();
            authority.setResourceId(resourceId);
            authority.setOrgId(orgId);
        } else {
            // When several records exist for the same resource and organisation, only the first
            // one returned is changed; the others keep their levels.
            authority = authorities.get(0);
        }
        authority.setLevel(level);
        // The DTO is built from the entity that save returns, so the caller sees what was stored
        // rather than the object passed in.
        return toDto(serviceAuthorityRepo.save(authority));
    }

    private static ServiceAuthorityDto toDto(ServiceAuthority authority) {
        ServiceAuthorityDto dto = new ServiceAuthorityDto();
        // Properties are copied by matching name; properties present on only one of the two
        // classes are skipped.
        BeanUtils.copyProperties(authority, dto);
        return dto;
    }
}
