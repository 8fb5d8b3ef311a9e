/*
 * Converts line geometry between LineEntity and LineDto with BeanUtils property copying. The list
 * methods return a new empty list for null or empty input and otherwise convert element by element
 * in order.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.LineDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.LineEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class LineBuilder {
    public static LineDto toDto(LineEntity line){
        LineDto dto = new LineDto();
        // map is excluded, so the DTO receives no map property from the entity.
        BeanUtils.copyProperties(line, dto, new String[]{"map"});
        return dto;
    }

    public static LineEntity toEntity(LineDto dto){
        LineEntity line = new LineEntity();
        // The reverse copy excludes nothing; LayerBuilder.toEntity relies on it for a layer's
        // lines.
        BeanUtils.copyProperties(dto, line);
        return line;
    }

    public static List<LineDto> toDtos(List<LineEntity> lines){
        if (CollectionUtils.isEmpty(lines)){
            return new ArrayList<>();
        }

        List<LineDto> dtos = new ArrayList<>();
        lines.forEach(point -> dtos.add(toDto(point)));
        return dtos;
    }

    public static List<LineEntity> toEntities(List<LineDto> dtos){
        if (CollectionUtils.isEmpty(dtos)){
            return new ArrayList<>();
        }

        List<LineEntity> points = new ArrayList<>();
        dtos.forEach(dto -> points.add(toEntity(dto)));
        return points;
    }
}
