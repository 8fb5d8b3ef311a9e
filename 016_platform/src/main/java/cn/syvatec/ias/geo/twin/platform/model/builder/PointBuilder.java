/*
 * Converts point geometry between PointEntity and PointDto with BeanUtils property copying,
 * skipping storage in both directions. The list methods return a new empty list for null or empty
 * input and otherwise convert each element in order.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.PointDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.PointEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class PointBuilder {
    public static PointDto toDto(PointEntity point){
        PointDto dto = new PointDto();
        // storage is not copied either way, so it must be set separately on the DTO or the entity
        // when it is needed.
        BeanUtils.copyProperties(point, dto, new String[]{"storage"});
        return dto;
    }

    public static PointEntity toEntity(PointDto dto){
        PointEntity point = new PointEntity();
        BeanUtils.copyProperties(dto, point, new String[]{"storage"});
        return point;
    }

    public static List<PointDto> toDtos(List<PointEntity> points){
        if (CollectionUtils.isEmpty(points)){
            return new ArrayList<>();
        }

        List<PointDto> dtos = new ArrayList<>();
        // A null element throws inside BeanUtils, since it is not filtered out.
        points.forEach(point -> dtos.add(toDto(point)));
        return dtos;
    }

    public static List<PointEntity> toEntities(List<PointDto> dtos){
        if (CollectionUtils.isEmpty(dtos)){
            return new ArrayList<>();
        }

        List<PointEntity> points = new ArrayList<>();
        dtos.forEach(dto -> points.add(toEntity(dto)));
        return points;
    }
}
