/*
 * Converts ResourceAccessEntity to ResourceAccessDto and back. The nested resource goes through
 * ResourceBuilder in each direction, while the remaining properties are copied by BeanUtils. A
 * null input gives null, and the list methods keep one output element per input element, in order.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceAccessEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class ResourceAccessBuilder {
    public static ResourceAccessDto toDto(ResourceAccessEntity resourceAccessEntity){
        if(resourceAccessEntity==null) {
            return null;
        }
        ResourceAccessDto resourceAccessDto=new ResourceAccessDto();
        // resourceEntity is kept out of the plain copy and converted separately below.
        BeanUtils.copyProperties(resourceAccessEntity,resourceAccessDto,new String[] {"resourceEntity"});
        // With no linked resource, the DTO is returned without a resourceDto.
        if(resourceAccessEntity.getResourceEntity()==null){
            return resourceAccessDto;
        }
        resourceAccessDto.setResourceDto(ResourceBuilder.toDto(resourceAccessEntity.getResourceEntity()));
        return resourceAccessDto;
    }
    public static ResourceAccessEntity toEntity(ResourceAccessDto resourceAccessDto){
        if(resourceAccessDto==null) {
            return null;
        }
        ResourceAccessEntity resourceAccessEntity=new ResourceAccessEntity();
        BeanUtils.copyProperties(resourceAccessDto,resourceAccessEntity,new String[]{""});
        if(resourceAccessDto.getResourceDto()==null){
            return resourceAccessEntity;
        }
        // The nested DTO becomes a fresh entity from ResourceBuilder, not a loaded one.
        resourceAccessEntity.setResourceEntity(ResourceBuilder.toEntity(resourceAccessDto.getResourceDto()));
        return resourceAccessEntity;
    }
    public static List<ResourceAccessDto> toDtos(List<ResourceAccessEntity> resourceAccessEntities){
        List<ResourceAccessDto> resourceAccessDtos=new ArrayList<>();
        // A null element yields a null DTO in the same position, while a null list throws
        // NullPointerException.
        for(ResourceAccessEntity resourceAccessEntity:resourceAccessEntities){
            resourceAccessDtos.add(toDto(resourceAccessEntity));
        }
        return resourceAccessDtos;
    }
    public static List<ResourceAccessEntity> toEntities(List<ResourceAccessDto> resourceAccessDtos){
        List<ResourceAccessEntity> resourceAccessEntities=new ArrayList<>();
        // Each element goes through toEntity, so null elements stay null and order is kept.
        for(ResourceAccessDto resourceAccessDto:resourceAccessDtos){
            resourceAccessEntities.add(toEntity(resourceAccessDto));
        }
        return resourceAccessEntities;
    }
}
