/*
 * Reads and saves resource models by forwarding to ResourceModelRepo, with the save in a write
 * transaction over the class-level read-only default.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.ResourceModelRepo;
import cn.syvatec.ias.geo.twin.platform.manager.ResourceModelManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceModelEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceTypeEntity;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class ResourceModelManagerImpl implements ResourceModelManager {

    @Autowired
    private ResourceModelRepo resourceModelRepo;

    @Override
    public List<ResourceModelEntity> getModelByTypeId(ResourceTypeEntity resourceEntity) {
        // Passes the type entity to the repository as the filter; the type is not loaded or
        // checked here.
        return resourceModelRepo.getModelByResourceTypeEntity(resourceEntity);
    }

    @Override
    public Optional<ResourceModelEntity> getModelById(String sqId) {
        // Returns the Optional as is, leaving an absent id to the caller.
        return resourceModelRepo.findById(sqId);
    }

    @Override
    public List<ResourceModelEntity> getAllModel() {
        return resourceModelRepo.findAll();
    }

    @Override
    @Transactional
    public void saveResourceModel(ResourceModelEntity resourceModelEntity) {
        // Returns nothing, so a caller wanting the stored state must read it again.
        resourceModelRepo.save(resourceModelEntity);
    }
}
