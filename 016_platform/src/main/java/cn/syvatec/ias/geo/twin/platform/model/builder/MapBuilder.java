/*
 * Converts MapEntity to MapDto and back, carrying each map's layers through LayerBuilder. Toward
 * the entity, the layers' points, lines and polygons are also rebuilt.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.MapDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.MapEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class MapBuilder {
    public static MapDto toDto(MapEntity map){
        // A null map, or one whose id is null or empty, gives null.
        if (map == null || StringUtils.isEmpty(map.getId())){
            return null;
        }

        MapDto dto = new MapDto();

        // layers is skipped in the copy and set from LayerBuilder only when the entity has at
        // least one layer.
        BeanUtils.copyProperties(map, dto, new String[]{"layers"});
        if (!CollectionUtils.isEmpty(map.getLayers())){
            dto.setLayers(LayerBuilder.toDtos(map.getLayers()));
        }
        return dto;
    }

    public static MapEntity toEntity(MapDto dto){
        if (dto == null){
            return null;
        }
        MapEntity map = new MapEntity();
        BeanUtils.copyProperties(dto, map);
        // The DTO's layers replace whatever the copy put there only when the DTO lists any.
        if (!CollectionUtils.isEmpty(dto.getLayers())){
            map.setLayers(LayerBuilder.toEntities(dto.getLayers()));
        }

        return map;
    }

    public static List<MapDto> toDtos(List<MapEntity> maps){
        if (CollectionUtils.isEmpty(maps)){
            return new ArrayList<>();
        }
        List<MapDto> dtos = new ArrayList<>();
        // Unlike LayerBuilder.toDtos, maps that convert to null are dropped, so three maps where
        // one has an empty id give a two-element list.
        maps.forEach(map -> {
            MapDto dto = toDto(map);
            if (dto != null){
                dtos.add(dto);
            }
        });
        return dtos;
    }
}
