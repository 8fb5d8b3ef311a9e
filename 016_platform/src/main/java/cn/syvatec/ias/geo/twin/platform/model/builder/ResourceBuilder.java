/*
 * Converts resources between entity and DTO form: Spring's BeanUtils copies the plain properties
 * by name, and the theme list is converted on its own through ThemeBuilder. Null input gives null,
 * and toDtoList turns a null list into an empty one.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class ResourceBuilder {

    public static ResourceDto toDto(ResourceEntity resourceEntity) {
        if (resourceEntity == null) {
            return null;
        }
        ResourceDto resourceDto = new ResourceDto();
        // Skips themeEntityList in the copy; themes reach the DTO only through ThemeBuilder.
        BeanUtils.copyProperties(resourceEntity, resourceDto, new String[]{"themeEntityList"});
        if (resourceEntity.getThemeEntityList() != null) {
            // With no theme list on the entity, the DTO's list is left unset.
            resourceDto.setThemeDtoList(ThemeBuilder.toDtoList(resourceEntity.getThemeEntityList()));
        }
        return resourceDto;
    }

    public static ResourceEntity toEntity(ResourceDto resourceDto) {
        if (resourceDto == null) {
            return null;
        }
        ResourceEntity resourceEntity = new ResourceEntity();
        BeanUtils.copyProperties(resourceDto, resourceEntity, new String[]{"themeDtoList"});
        if (resourceDto.getThemeDtoList() != null) {
            resourceEntity.setThemeEntityList(ThemeBuilder.toEntityList(resourceDto.getThemeDtoList()));
        }
        return resourceEntity;
    }

    public static List<ResourceDto> toDtoList(List<ResourceEntity> resourceEntityList) {
        List<ResourceDto> resourceDtoList = new ArrayList<>();
        if (resourceEntityList != null) {
            for (ResourceEntity resourceEntity : resourceEntityList) {
                // Null entries stay null entries, since toDto returns null for them.
                resourceDtoList.add(toDto(resourceEntity));
            }
        }
        return resourceDtoList;
    }
}
