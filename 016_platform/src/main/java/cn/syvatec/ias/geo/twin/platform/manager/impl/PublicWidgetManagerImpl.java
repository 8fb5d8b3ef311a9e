/*
 * Saves, finds and deletes public widgets by forwarding to PublicWidgetRepo; lookups keep the
 * class-level read-only transaction while save and delete open write ones.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.PublicWidgetRepo;
import cn.syvatec.ias.geo.twin.platform.manager.PublicWidgetManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.PublicWidget;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class PublicWidgetManagerImpl implements PublicWidgetManager {

    @Autowired
    private PublicWidgetRepo publicWidgetRepo;

    @Override
    @Transactional
    public PublicWidget save(PublicWidget publicWidget) {
        return publicWidgetRepo.save(publicWidget);
    }

    @Override
    @Transactional
    public void delete(String id) {
        // Deletes the row by id; links from applications to this widget are not touched here.
        publicWidgetRepo.deleteById(id);
    }

    @Override
    public PublicWidget findById(String id) {
        // An unknown id gives null rather than an empty Optional.
        return publicWidgetRepo.findById(id).orElse(null);
    }

    @Override
    public List<PublicWidget> findAll() {
        return publicWidgetRepo.findAll();
    }
}
