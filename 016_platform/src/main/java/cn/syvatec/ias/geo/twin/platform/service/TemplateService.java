/*
 * Declares template operations over TemplateDto, including a name-filtered LayPage;
 * TemplateServiceImpl returns null from findById and update when no template has the id.
 */
package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.geo.twin.domain.dto.TemplateDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

import java.util.List;

public interface TemplateService {

    TemplateDto save(TemplateDto templateDto);

    List<TemplateDto> findAll();

    LayPage<TemplateDto> page(LayPageable layPageable, String name);

    void delete(String id);

    TemplateDto findById(String id);

    TemplateDto update(String id, TemplateDto templateDto);
}
