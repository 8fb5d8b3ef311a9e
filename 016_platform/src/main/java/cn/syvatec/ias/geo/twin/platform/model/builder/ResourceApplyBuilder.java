/*
 * Converts ResourceApplyEntity to ResourceApplyDto and back. Plain properties are copied with
 * BeanUtils, and the linked resource is converted through ResourceBuilder when present. A null
 * input gives null. The list methods return an empty list for null or empty input and otherwise
 * convert each element by index, in order.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.ResourceApplyDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceApplyEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class ResourceApplyBuilder {
    public static ResourceApplyDto toDto(ResourceApplyEntity resourceApplyEntity){
        if(resourceApplyEntity==null){
            return null;
        }
        ResourceApplyDto resourceApplyDto=new ResourceApplyDto();
        // resourceEntity is kept out of the copy because the DTO carries the resource as a
        // converted ResourceDto instead.
        BeanUtils.copyProperties(resourceApplyEntity, resourceApplyDto,new String [] {"resourceEntity"});
        // Without a linked resource, the DTO is returned with only the copied properties.
        if(resourceApplyEntity.getResourceEntity()==null){
            return resourceApplyDto;
        }
        ResourceDto resourceDto=new ResourceDto();
        resourceDto=ResourceBuilder.toDto(resourceApplyEntity.getResourceEntity());
        resourceApplyDto.setResourceDto(resourceDto);
        return resourceApplyDto;
    }
    public static ResourceApplyEntity toEntity(ResourceApplyDto resourceApplyDto){
        if(resourceApplyDto==null){
            return null;
        }
        ResourceApplyEntity resourceApplyEntity=new ResourceApplyEntity();
        // resourceDto is skipped in the copy and turned into an entity below only when present.
        BeanUtils.copyProperties(resourceApplyDto,resourceApplyEntity,new String [] {"resourceDto"});
        if(resourceApplyDto.getResourceDto()==null){
            return resourceApplyEntity;
        }
        ResourceEntity resourceEntity=new ResourceEntity();
        // The entity set here comes from ResourceBuilder.toEntity.
        resourceEntity=ResourceBuilder.toEntity(resourceApplyDto.getResourceDto());
        resourceApplyEntity.setResourceEntity(resourceEntity);
        return resourceApplyEntity;
    }
    public static List<ResourceApplyDto> toDtoList(List<ResourceApplyEntity> resourceApplyEntityList){
        List<ResourceApplyDto> resourceApplyDtoList=new ArrayList<>();
        // A null or empty input list gives a new empty list; null elements become null DTOs at the
        // same index.
        if(resourceApplyEntityList!=null&&resourceApplyEntityList.size()>0){
            for (int i = 0; i <resourceApplyEntityList.size() ; i++) {
                resourceApplyDtoList.add(toDto(resourceApplyEntityList.get(i)));
            }
        }
        return resourceApplyDtoList;
    }
    public static List<ResourceApplyEntity> toEntityList(List<ResourceApplyDto> resourceApplyDtoList){
        List<ResourceApplyEntity> resourceApplyEntityList=new ArrayList<>();
        // Same rule as toDtoList: null or empty input gives an empty list, and each element maps
        // one to one through toEntity.
        if(resourceApplyDtoList!=null&&resourceApplyDtoList.size()>0){
            for (int i = 0; i <resourceApplyDtoList.size() ; i++) {
                resourceApplyEntityList.add(toEntity(resourceApplyDtoList.get(i)));
            }
        }
        return resourceApplyEntityList;
    }
}
