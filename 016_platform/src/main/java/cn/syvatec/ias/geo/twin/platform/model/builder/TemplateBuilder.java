/*
 * Copies templates between entity and DTO with BeanUtils.copyProperties: every matching property
 * is copied, and nothing is added or skipped.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.TemplateDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.Template;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class TemplateBuilder {

    /**
     * There is no null check here, unlike the other builders, so callers must pass a non-null
     * template.
     */
    public static TemplateDto toDto(Template template) {
        TemplateDto dto = new TemplateDto();
        BeanUtils.copyProperties(template, dto);
        return dto;
    }

    public static Template toEntity(TemplateDto dto) {
        Template template = new Template();
        BeanUtils.copyProperties(dto, template);
        return template;
    }

    public static List<TemplateDto> toDtos(List<Template> templates) {
        List<TemplateDto> dtos = new ArrayList<>();
        // The list itself must not be null, because forEach is called on it directly.
        templates.forEach(template -> dtos.add(toDto(template)));
        return dtos;
    }
}
