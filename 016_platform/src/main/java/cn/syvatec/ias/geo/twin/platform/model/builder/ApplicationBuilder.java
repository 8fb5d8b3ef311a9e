/*
 * Maps Application entities to ApplicationDto, nesting converted template, public-widget and
 * custom-widget data. DTOs go back to entities through a flat property copy only. The list methods
 * apply the single-item methods element by element, in input order.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.ApplicationDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.Application;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class ApplicationBuilder {

    public static ApplicationDto toDto(Application application){
        ApplicationDto dto = new ApplicationDto();
        BeanUtils.copyProperties(application, dto);
        // Each nested part is converted only when it is present, so this method sets no DTO field
        // for a null template or an empty widget list.
        if (application.getTemplate() != null){
            dto.setTemplateDto(TemplateBuilder.toDto(application.getTemplate()));
        }
        if (!CollectionUtils.isEmpty(application.getApplicationToPublicWidgets())){
            dto.setPublicWidgetDtos(ApplicationToPublicWidgetBuilder.toDtos(application.getApplicationToPublicWidgets()));
        }
        if (!CollectionUtils.isEmpty(application.getCustomWidgets())){
            dto.setCustomWidgetDtos(CustomWidgetBuilder.toDtos(application.getCustomWidgets()));
        }
        return dto;
    }

    /**
     * Unlike toDto, this converts no nested parts and copies only same-named properties.
     */
    public static Application toEntity(ApplicationDto dto){
        Application application = new Application();
        BeanUtils.copyProperties(dto, application);
        return application;
    }

    public static List<ApplicationDto> toDtos(List<Application> applications){
        List<ApplicationDto> dtos = new ArrayList<>();
        // A null list throws NullPointerException, and a null element fails inside toDto.
        applications.stream().forEach(application -> dtos.add(toDto(application)));
        return dtos;
    }

    public static List<Application> toEntities(List<ApplicationDto> dtos){
        List<Application> applications = new ArrayList<>();
        dtos.stream().forEach(dto -> applications.add(toEntity(dto)));
        return applications;
    }
}
