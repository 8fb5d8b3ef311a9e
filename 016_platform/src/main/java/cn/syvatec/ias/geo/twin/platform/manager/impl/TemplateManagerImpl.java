/*
 * Saves, finds and deletes templates by forwarding to TemplateRepo; lookups keep the class-level
 * read-only transaction while save and delete open write ones.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.TemplateRepo;
import cn.syvatec.ias.geo.twin.platform.manager.TemplateManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.Template;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class TemplateManagerImpl implements TemplateManager {

    @Autowired
    private TemplateRepo templateRepo;

    @Override
    @Transactional
    public Template save(Template template) {
        return templateRepo.save(template);
    }

    @Override
    @Transactional
    public void delete(String id) {
        // Deletes by id only; the caller gets no result telling whether a row existed.
        templateRepo.deleteById(id);
    }

    @Override
    public Template findById(String id) {
        // An unknown id gives null, so callers must test for it.
        return templateRepo.findById(id).orElse(null);
    }

    @Override
    public List<Template> findAll() {
        return templateRepo.findAll();
    }
}
