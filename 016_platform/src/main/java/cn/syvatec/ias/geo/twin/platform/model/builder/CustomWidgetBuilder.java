/*
 * Converts CustomWidget entities to WidgetDto and back with BeanUtils property copying. The list
 * variants convert element by element in order.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.CustomWidget;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class CustomWidgetBuilder {

    public static WidgetDto toDto(CustomWidget customWidget){
        WidgetDto dto = new WidgetDto();
        // The application property is excluded, so this copy does not give the DTO the owning
        // application.
        BeanUtils.copyProperties(customWidget, dto, new String[]{"application"});
        return dto;
    }

    public static CustomWidget toEntity(WidgetDto dto){
        CustomWidget customWidget = new CustomWidget();
        // The reverse copy excludes nothing.
        BeanUtils.copyProperties(dto, customWidget);
        return customWidget;
    }

    public static List<WidgetDto> toDtos(List<CustomWidget> customWidgets){
        List<WidgetDto> dtos = new ArrayList<>();
        // A null list throws NullPointerException.
        customWidgets.stream().forEach(customWidget -> dtos.add(toDto(customWidget)));
        return dtos;
    }

    public static List<CustomWidget> toEntities(List<WidgetDto> dtos){
        List<CustomWidget> customWidgets = new ArrayList<>();
        dtos.stream().forEach(dto -> customWidgets.add(toEntity(dto)));
        return customWidgets;
    }

}
