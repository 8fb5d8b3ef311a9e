/*
 * Stores, lists, pages and deletes public widgets directly through PublicWidgetRepo, converting
 * with PublicWidgetBuilder. The class-level transaction is writable, so the reads here are not
 * marked read-only either.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.dao.PublicWidgetRepo;
import cn.syvatec.ias.geo.twin.platform.model.builder.PublicWidgetBuilder;
import cn.syvatec.ias.geo.twin.platform.model.entity.PublicWidget;
import cn.syvatec.ias.geo.twin.platform.service.PublicWidgetService;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 公共组件接口
 *
 */
@Service
@Transactional(readOnly = false)
public class PublicWidgetServiceImpl implements PublicWidgetService {

    @Autowired
    private PublicWidgetRepo publicWidgetRepo;


    @Override
    @Transactional
    public WidgetDto save(WidgetDto dto) {
        return PublicWidgetBuilder.toDto(publicWidgetRepo.save(PublicWidgetBuilder.toEntity(dto)));
    }

    @Override
    public List<WidgetDto> findAll() {
        return PublicWidgetBuilder.toDtos(publicWidgetRepo.findAll());
    }

    @Override
    @Transactional
    public void deleteById(String id) {
        publicWidgetRepo.deleteById(id);
    }

    @Override
    public WidgetDto findById(String id) {
        Optional<PublicWidget> optionalWidget = publicWidgetRepo.findById(id);

        // A missing widget yields null rather than an exception.
        return optionalWidget.isPresent() ?  PublicWidgetBuilder.toDto(optionalWidget.get()) : null;
    }

    @Override
    @Transactional
    public WidgetDto update(String id, WidgetDto dto) {
        // Builds a new entity from the DTO with the path ID and saves it, rather than copying onto
        // the stored row. The saved state is therefore exactly what PublicWidgetBuilder.toEntity
        // produces.
        dto.setId(id);
        return PublicWidgetBuilder.toDto(publicWidgetRepo.save(PublicWidgetBuilder.toEntity(dto)));
    }

    @Override
    public LayPage<WidgetDto> page(LayPageable layPageable, String label) {

        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());//参数1，当前页数，从0开始。参数2，一页的大小
        // A null or empty label becomes an empty string, which a containing match accepts for
        // every non-null label. Otherwise surrounding spaces are trimmed, so "  map " searches for
        // "map", ignoring case.
        label = StringUtils.isEmpty(label)?"":label.trim();
        Page<PublicWidget> page = publicWidgetRepo.findByLabelContainingIgnoreCaseOrderByCreateAtDesc(label, pageable);
        // The total counts matches across all pages, while the list holds only the requested page,
        // newest createAt first.
        return new LayPage<>(page.getTotalElements(), PublicWidgetBuilder.toDtos(page.getContent()));
    }

}
