/*
 * Converts resource types between entity and DTO. toDto also converts the type's models by calling
 * ResourceModelBuilder.toDtoList with withType false, so those models do not point back to a type
 * DTO. toEntity carries only the type's own fields.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.ResourceTypeDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceTypeEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class ResourceTypeBuilder {

    public static ResourceTypeDto toDto(ResourceTypeEntity resourceTypeEntity) {
        if (resourceTypeEntity == null) {
            return null;
        }
        ResourceTypeDto resourceTypeDto = new ResourceTypeDto();
        // The model list is skipped in the bulk copy and set by hand below as converted DTOs.
        BeanUtils.copyProperties(resourceTypeEntity, resourceTypeDto, new String[]{"resourceModelntityList"});
        if (resourceTypeEntity.getResourceModelntityList() != null) {
            // The models are listed without their type, so the DTO does not loop back.
            resourceTypeDto.setResourceModelDtoList(ResourceModelBuilder.toDtoList(resourceTypeEntity.getResourceModelntityList(), false));
        }
        return resourceTypeDto;
    }

    /**
     * The DTO's model list is not copied, so the returned entity has no models set.
     * ResourceModelBuilder.toEntity uses it only to place the type on a model.
     */
    public static ResourceTypeEntity toEntity(ResourceTypeDto resourceTypeDto) {
        if (resourceTypeDto == null) {
            return null;
        }
        ResourceTypeEntity resourceTypeEntity = new ResourceTypeEntity();
        BeanUtils.copyProperties(resourceTypeDto, resourceTypeEntity, new String[]{"resourceModelDtoList"});
        return resourceTypeEntity;
    }

    public static List<ResourceTypeDto> toDtoList(List<ResourceTypeEntity> resourceTypeEntityList) {
        List<ResourceTypeDto> resourceTypeDtoList = new ArrayList<>();
        // A null list gives an empty list, and each null element becomes a null entry.
        if (resourceTypeEntityList != null) {
            for (ResourceTypeEntity resourceTypeEntity : resourceTypeEntityList) {
                resourceTypeDtoList.add(toDto(resourceTypeEntity));
            }
        }
        return resourceTypeDtoList;
    }
}
