/*
 * Builds a WidgetDto for an application's link to a public widget. The link's own properties are
 * copied first, then label, icon and url are overwritten from the linked PublicWidget, so the
 * widget's values win over same-named link properties.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.ApplicationToPublicWidget;
import cn.syvatec.ias.geo.twin.platform.model.entity.PublicWidget;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class ApplicationToPublicWidgetBuilder {

    public static WidgetDto toDto(ApplicationToPublicWidget applicationToPublicWidget){
        WidgetDto dto = new WidgetDto();
        BeanUtils.copyProperties(applicationToPublicWidget, dto);

        PublicWidget publicWidget = applicationToPublicWidget.getPublicWidget();
        // Without a linked widget, these three fields keep whatever the property copy left.
        if (publicWidget != null){
            dto.setLabel(publicWidget.getLabel());
            dto.setIcon(publicWidget.getIcon());
            dto.setUrl(publicWidget.getUrl());
        }

        return dto;
    }

    public static List<WidgetDto> toDtos(List<ApplicationToPublicWidget> applicationToPublicWidgets){
        List<WidgetDto> dtos = new ArrayList<>();
        // Keeps input order; a null list throws NullPointerException.
        applicationToPublicWidgets.stream().forEach(applicationToPublicWidget -> dtos.add(toDto(applicationToPublicWidget)));
        return dtos;
    }

}
