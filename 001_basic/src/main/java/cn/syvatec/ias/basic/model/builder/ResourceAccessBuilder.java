/*
 * Maps a resource access grant to its DTO, copying url, token and expiry time, and reducing the
 * user to an id that is null when no user is linked.
 */
package cn.syvatec.ias.basic.model.builder;

import cn.syvatec.ias.basic.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.basic.model.entity.ResourceAccess;

/**
 * 资源访问授权 实体与DTO转换
 */
public class ResourceAccessBuilder {

    public static ResourceAccessDto toDto(ResourceAccess resourceAccess) {
        if (resourceAccess == null) {
            return null;
        }
        ResourceAccessDto dto = new ResourceAccessDto();
        dto.setId(resourceAccess.getId());
        dto.setUrl(resourceAccess.getUrl());
        dto.setUserId(resourceAccess.getUser() == null ? null : resourceAccess.getUser().getId());
        dto.setToken(resourceAccess.getToken());
        dto.setExpireTime(resourceAccess.getExpireTime());
        return dto;
    }
}
