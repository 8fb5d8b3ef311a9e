/*
 * Transactional service for applications in which every method forwards to ApplicationRepo. The
 * class default is a read-only transaction, and save and delete override it to write, so any new
 * writing method needs its own @Transactional.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.ApplicationRepo;
import cn.syvatec.ias.geo.twin.platform.manager.ApplicationManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.Application;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class ApplicationManagerImpl implements ApplicationManager {

    @Autowired
    private ApplicationRepo applicationRepo;

    @Override
    @Transactional
    public Application save(Application application) {
        // Returns the instance the repository gives back from the save, which callers should use
        // afterwards.
        return applicationRepo.save(application);
    }

    @Override
    @Transactional
    public void delete(String id) {
        applicationRepo.deleteById(id);
    }

    @Override
    public Application findById(String id) {
        // An unknown id gives null, not an empty Optional, so callers must test for null.
        return applicationRepo.findById(id).orElse(null);
    }

    @Override
    public List<Application> findAll() {
        return applicationRepo.findAll();
    }

    @Override
    public List<Application> findByOrderByCreateAtDesc() {
        return applicationRepo.findByOrderByCreateAtDesc();
    }

    @Override
    public List<Application> findByNameContainingOrderByCreateAtDesc(String name) {
        return applicationRepo.findByNameContainingOrderByCreateAtDesc(name);
    }
}
