/*
 * Serves templates by splitting the work between TemplateManager, which saves, lists, looks up and
 * deletes, and TemplateRepo, which runs the paged name search. TemplateBuilder converts in both
 * directions between entities and DTOs. Reads run in the read-only transaction set on the class,
 * while save, update and delete are marked to write. update loads the stored entity, overlays the
 * DTO's properties except identity and timestamps, and saves the same entity again.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.geo.twin.domain.dto.TemplateDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.dao.TemplateRepo;
import cn.syvatec.ias.geo.twin.platform.manager.TemplateManager;
import cn.syvatec.ias.geo.twin.platform.model.builder.TemplateBuilder;
import cn.syvatec.ias.geo.twin.platform.model.entity.Template;
import cn.syvatec.ias.geo.twin.platform.service.TemplateService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = true)
public class TemplateServiceImpl implements TemplateService {

    @Autowired
    private TemplateManager templateManager;

    @Autowired
    private TemplateRepo templateRepo;

    @Override
    @Transactional
    public TemplateDto save(TemplateDto templateDto) {
        return TemplateBuilder.toDto(templateManager.save(TemplateBuilder.toEntity(templateDto)));
    }

    @Override
    public List<TemplateDto> findAll() {
        return TemplateBuilder.toDtos(templateManager.findAll());
    }

    @Override
    public LayPage<TemplateDto> page(LayPageable layPageable, String name) {
        // A null or empty name becomes an empty string, so the containing search places no
        // restriction on names; other names are trimmed, so " foo " searches for "foo".
        name = StringUtils.isEmpty(name) ? "" : name.trim();
        // LayPageable pages count from 1 and PageRequest counts from 0, hence the minus one: page
        // 1 with limit 10 asks for the first 10 rows, newest createAt first. Page 0 would give
        // index -1, which PageRequest.of rejects with an exception.
        Page<Template> page = templateRepo.findByNameContainingIgnoreCaseOrderByCreateAtDesc(name, PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit()));
        // The count is the total number of matches across all pages, while the list holds only the
        // rows of this page.
        return new LayPage<>(page.getTotalElements(), TemplateBuilder.toDtos(page.getContent()));
    }

    @Override
    @Transactional
    public void delete(String id) {
        templateManager.delete(id);
    }

    @Override
    public TemplateDto findById(String id) {
        Template template = templateManager.findById(id);
        // A missing id gives null rather than an exception, matching update below.
        return template == null ? null : TemplateBuilder.toDto(template);
    }

    @Override
    @Transactional
    public TemplateDto update(String id, TemplateDto templateDto) {
        Template template = templateManager.findById(id);
        if (template == null) {
            return null;
        }
        // id, createAt and updateAt are excluded so the stored identity and timestamps survive.
        // Every other property overwrites the entity, including properties that are null in the
        // DTO.
        BeanUtils.copyProperties(templateDto, template, "id", "createAt", "updateAt");
        return TemplateBuilder.toDto(templateManager.save(template));
    }
}
