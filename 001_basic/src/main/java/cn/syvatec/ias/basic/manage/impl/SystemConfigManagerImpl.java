/*
 * Saves and reads system configuration entries through the repository inside the class-level
 * read-only transaction. findById returns null for a missing id, and findAll returns every stored
 * entry.
 */
package cn.syvatec.ias.basic.manage.impl;

import cn.syvatec.ias.basic.dao.SystemConfigRepo;
import cn.syvatec.ias.basic.manage.SystemConfigManager;
import cn.syvatec.ias.basic.model.entity.SystemConfig;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class SystemConfigManagerImpl implements SystemConfigManager {

    /**
     * Injected by Spring; it is the only state in this class.
     */
    @Autowired
    private SystemConfigRepo systemConfigRepo;

    @Override
    public SystemConfig save(SystemConfig systemConfig) {
        return systemConfigRepo.save(systemConfig);
    }

    @Override
    public SystemConfig findById(String id) {
        Optional<SystemConfig> optional = systemConfigRepo.findById(id);
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public List<SystemConfig> findAll() {
        return systemConfigRepo.findAll();
    }
}
