/*
 * Converts resource models between persistence entities and DTOs with Spring's
 * BeanUtils.copyProperties, which copies same-named properties and skips the names in each ignore
 * array. The type relation is never part of the bulk copy and is handled by hand. toDto attaches a
 * flat type DTO only when asked, and toEntity rebuilds the type through ResourceTypeBuilder. The
 * package-private list overload lets ResourceTypeBuilder list a type's models without their type,
 * which stops type-to-model-to-type conversion from recursing.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.ResourceModelDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceTypeDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceModelEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceTypeEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class ResourceModelBuilder {

    /**
     * Null in gives null out. When withType is false, or the entity has no type, the DTO's type
     * stays unset.
     */
    public static ResourceModelDto toDto(ResourceModelEntity resourceModelEntity, boolean withType) {
        if (resourceModelEntity == null) {
            return null;
        }
        ResourceModelDto resourceModelDto = new ResourceModelDto();
        BeanUtils.copyProperties(resourceModelEntity, resourceModelDto, new String[]{"resourceTypeEntity"});
        if (withType && resourceModelEntity.getResourceTypeEntity() != null) {
            // The type DTO is built here rather than through ResourceTypeBuilder.toDto, so this
            // code never sets its model list and conversion stops after one level.
            ResourceTypeDto resourceTypeDto = new ResourceTypeDto();
            BeanUtils.copyProperties(resourceModelEntity.getResourceTypeEntity(), resourceTypeDto, new String[]{"resourceModelntityList"});
            resourceModelDto.setResourceTypeDto(resourceTypeDto);
        }
        return resourceModelDto;
    }

    public static ResourceModelEntity toEntity(ResourceModelDto resourceModelDto) {
        if (resourceModelDto == null) {
            return null;
        }
        ResourceModelEntity resourceModelEntity = new ResourceModelEntity();
        // The type DTO is left out of the bulk copy, so the entity's type stays null unless the
        // branch below sets it.
        BeanUtils.copyProperties(resourceModelDto, resourceModelEntity, new String[]{"resourceTypeDto"});
        if (resourceModelDto.getResourceTypeDto() != null) {
            // Only the type id matters here: it fills the typeid column.
            resourceModelEntity.setResourceTypeEntity(ResourceTypeBuilder.toEntity(resourceModelDto.getResourceTypeDto()));
        }
        return resourceModelEntity;
    }

    public static List<ResourceModelDto> toDtoList(List<ResourceModelEntity> resourceModelEntityList) {
        // This public form always asks for types. For a list of three entities it returns three
        // DTOs, and each has its type attached when its entity has one.
        return toDtoList(resourceModelEntityList, true);
    }

    static List<ResourceModelDto> toDtoList(List<ResourceModelEntity> resourceModelEntityList, boolean withType) {
        List<ResourceModelDto> resourceModelDtoList = new ArrayList<>();
        // A null list yields an empty list, not null. A null element still becomes a null entry,
        // because toDto returns null for it.
        if (resourceModelEntityList != null) {
            for (ResourceModelEntity resourceModelEntity : resourceModelEntityList) {
                resourceModelDtoList.add(toDto(resourceModelEntity, withType));
            }
        }
        return resourceModelDtoList;
    }
}
