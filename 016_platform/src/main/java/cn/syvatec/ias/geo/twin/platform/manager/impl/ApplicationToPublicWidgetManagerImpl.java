/*
 * Transactional service for the links between applications and public widgets, forwarding each
 * call to ApplicationToPublicWidgetRepo. Lookups run in the class-level read-only transaction;
 * save, delete and deleteBatch override it to write.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.ApplicationToPublicWidgetRepo;
import cn.syvatec.ias.geo.twin.platform.manager.ApplicationToPublicWidgetManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.Application;
import cn.syvatec.ias.geo.twin.platform.model.entity.ApplicationToPublicWidget;
import cn.syvatec.ias.geo.twin.platform.model.entity.PublicWidget;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class ApplicationToPublicWidgetManagerImpl implements ApplicationToPublicWidgetManager {

    @Autowired
    private ApplicationToPublicWidgetRepo applicationToPublicWidgetRepo;

    @Override
    @Transactional
    public ApplicationToPublicWidget save(ApplicationToPublicWidget applicationToPublicWidget) {
        return applicationToPublicWidgetRepo.save(applicationToPublicWidget);
    }

    @Override
    @Transactional
    public void delete(String id) {
        applicationToPublicWidgetRepo.deleteById(id);
    }

    @Override
    public ApplicationToPublicWidget findById(String id) {
        // An unknown id gives null rather than an exception.
        return applicationToPublicWidgetRepo.findById(id).orElse(null);
    }

    @Override
    public List<ApplicationToPublicWidget> findAll() {
        return applicationToPublicWidgetRepo.findAll();
    }

    @Override
    @Transactional
    public void deleteBatch(List<ApplicationToPublicWidget> applicationToPublicWidgets) {
        // All links are removed in one transaction, so a runtime failure on any of them rolls back
        // the whole batch.
        applicationToPublicWidgetRepo.deleteAll(applicationToPublicWidgets);
    }

    @Override
    public ApplicationToPublicWidget findFirstByApplicationAndPublicWidget(Application application, PublicWidget publicWidget) {
        // Returns a single link for the pair; save here does not check for an existing one, so if
        // the pair was stored twice only the first match comes back.
        return applicationToPublicWidgetRepo.findFirstByApplicationAndPublicWidget(application, publicWidget);
    }
}
