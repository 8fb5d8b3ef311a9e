/*
 * Create, read, update and delete for custom widgets, keyed by string ids, with WidgetDto in and
 * out; update takes the id separately from the DTO.
 */
package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;

import java.util.List;

public interface CustomWidgetService {

    WidgetDto save(WidgetDto widgetDto);

    List<WidgetDto> findAll();

    void deleteById(String id);

    WidgetDto findById(String id);

    WidgetDto update(String id, WidgetDto widgetDto);
}
