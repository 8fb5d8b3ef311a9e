/*
 * Saves, finds and deletes custom widgets by forwarding to CustomWidgetRepo; reads run in the
 * class-level read-only transaction and the two writing methods open write transactions.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.CustomWidgetRepo;
import cn.syvatec.ias.geo.twin.platform.manager.CustomWidgetManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.CustomWidget;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class CustomWidgetManagerImpl implements CustomWidgetManager {

    @Autowired
    private CustomWidgetRepo customWidgetRepo;

    @Override
    @Transactional
    public CustomWidget save(CustomWidget customWidget) {
        return customWidgetRepo.save(customWidget);
    }

    @Override
    @Transactional
    public void delete(String id) {
        // Removes the row itself; nothing here marks it deleted instead.
        customWidgetRepo.deleteById(id);
    }

    @Override
    public CustomWidget findById(String id) {
        // An unknown id gives null, so callers must check before use.
        return customWidgetRepo.findById(id).orElse(null);
    }

    @Override
    public List<CustomWidget> findAll() {
        return customWidgetRepo.findAll();
    }
}
