/*
 * Converts map layers between LayerEntity and LayerDto. Toward the DTO it is a plain property copy
 * behind a null and empty-id check. Toward the entity it copies scalar properties and rebuilds the
 * point, line and polygon children through PointBuilder, LineBuilder and PolygonBuilder. The list
 * methods return a new empty list for null or empty input.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.LayerDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.LayerEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class LayerBuilder {
    public static LayerDto toDto(LayerEntity layer){
        // A null layer, or one whose id is null or empty, gives null; toDtos keeps such nulls as
        // list elements.
        if (layer == null || StringUtils.isEmpty(layer.getId())){
            return null;
        }
        LayerDto dto = new LayerDto();
        BeanUtils.copyProperties(layer, dto);

        return dto;
    }

    public static LayerEntity toEntity(LayerDto dto){
        if (dto == null){
            return null;
        }

        LayerEntity layer = new LayerEntity();

        // map and the three child lists are skipped here. The children are set below from
        // converted entities, and map is left unset by this method.
        BeanUtils.copyProperties(dto, layer, new String[]{"map", "points", "lines", "polygons"});

        // A null or empty child list on the DTO leaves the entity's corresponding list as
        // constructed.
        if (!CollectionUtils.isEmpty(dto.getPoints())){
            layer.setPoints(PointBuilder.toEntities(dto.getPoints()));
        }
        if (!CollectionUtils.isEmpty(dto.getLines())){
            layer.setLines(LineBuilder.toEntities(dto.getLines()));
        }
        if (!CollectionUtils.isEmpty(dto.getPolygons())){
            layer.setPolygons(PolygonBuilder.toEntities(dto.getPolygons()));
        }

        return layer;
    }

    public static List<LayerDto> toDtos(List<LayerEntity> layers){
        if (CollectionUtils.isEmpty(layers)){
            return new ArrayList<>();
        }

        List<LayerDto> dtos = new ArrayList<>();
        layers.forEach(layer -> dtos.add(toDto(layer)));
        return dtos;
    }

    public static List<LayerEntity> toEntities(List<LayerDto> dtos){
        if (CollectionUtils.isEmpty(dtos)){
            return new ArrayList<>();
        }

        List<LayerEntity> layers = new ArrayList<>();
        // Nested conversion happens per layer, so a large DTO tree is walked fully here.
        dtos.forEach(dto -> layers.add(toEntity(dto)));
        return layers;
    }
}
