/*
 * Create, read, update and delete for public widgets with WidgetDto, plus a LayPage page filtered
 * by label, which CustomWidgetService does not offer.
 */
package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

import java.util.List;

public interface PublicWidgetService {

    WidgetDto save(WidgetDto dto);

    List<WidgetDto> findAll();

    void deleteById(String id);

    WidgetDto findById(String id);

    WidgetDto update(String id, WidgetDto dto);

    LayPage<WidgetDto> page(LayPageable layPageable, String label);
}
