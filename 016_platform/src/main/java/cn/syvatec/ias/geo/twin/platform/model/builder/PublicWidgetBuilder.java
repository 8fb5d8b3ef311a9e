/*
 * Converts PublicWidget entities to WidgetDto and back with BeanUtils property copying. The list
 * variants convert each element in input order and throw NullPointerException on a null list.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.PublicWidget;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class PublicWidgetBuilder {

    public static WidgetDto toDto(PublicWidget publicWidget){
        WidgetDto dto = new WidgetDto();
        // applicationToPublicWidgets is excluded, so the DTO does not get the entity's application
        // links.
        BeanUtils.copyProperties(publicWidget, dto, new String[]{"applicationToPublicWidgets"});
        return dto;
    }

    public static PublicWidget toEntity(WidgetDto dto){
        PublicWidget template = new PublicWidget();
        // The reverse copy excludes nothing, so every same-named property on the DTO reaches the
        // entity.
        BeanUtils.copyProperties(dto, template);
        return template;
    }

    public static List<WidgetDto> toDtos(List<PublicWidget> publicWidgets){
        List<WidgetDto> dtos = new ArrayList<>();
        publicWidgets.stream().forEach(publicWidget -> dtos.add(toDto(publicWidget)));
        return dtos;
    }

    public static List<PublicWidget> toEntities(List<WidgetDto> dtos){
        List<PublicWidget> publicWidgets = new ArrayList<>();
        dtos.stream().forEach(dto -> publicWidgets.add(toEntity(dto)));
        return publicWidgets;
    }

}
