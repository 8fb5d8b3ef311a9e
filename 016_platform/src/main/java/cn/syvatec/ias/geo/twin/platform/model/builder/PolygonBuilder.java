/*
 * Converts polygon geometry between PolygonEntity and PolygonDto with BeanUtils property copying.
 * The list methods return a new empty list for null or empty input and otherwise convert element
 * by element, keeping order.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.PolygonDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.PolygonEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class PolygonBuilder {
    public static PolygonDto toDto(PolygonEntity polygon){
        PolygonDto dto = new PolygonDto();
        // map is excluded, so the DTO receives no map property from the entity.
        BeanUtils.copyProperties(polygon, dto, new String[]{"map"});
        return dto;
    }

    public static PolygonEntity toEntity(PolygonDto dto){
        PolygonEntity polygon = new PolygonEntity();
        // The reverse copy excludes nothing; LayerBuilder.toEntity uses it for a layer's polygons.
        BeanUtils.copyProperties(dto, polygon);
        return polygon;
    }

    public static List<PolygonDto> toDtos(List<PolygonEntity> polygons){
        if (CollectionUtils.isEmpty(polygons)){
            return new ArrayList<>();
        }

        List<PolygonDto> dtos = new ArrayList<>();
        polygons.forEach(polygon -> dtos.add(toDto(polygon)));
        return dtos;
    }

    public static List<PolygonEntity> toEntities(List<PolygonDto> dtos){
        if (CollectionUtils.isEmpty(dtos)){
            return new ArrayList<>();
        }

        List<PolygonEntity> polygons = new ArrayList<>();
        dtos.forEach(dto -> polygons.add(toEntity(dto)));
        return polygons;
    }
}
