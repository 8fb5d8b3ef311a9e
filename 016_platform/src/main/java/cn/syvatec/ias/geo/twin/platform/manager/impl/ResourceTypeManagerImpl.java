/*
 * Lists resource types, all or by a style value, and saves them, forwarding each call to
 * ResourceTypeRepo inside Spring transactions that are read-only except for the save.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.ResourceTypeRepo;
import cn.syvatec.ias.geo.twin.platform.manager.ResourceTypeManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceTypeEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class ResourceTypeManagerImpl implements ResourceTypeManager {

    @Autowired
    private ResourceTypeRepo resourceTypeRepo;

    @Override
    public List<ResourceTypeEntity> getResourceTypeEntityList() {
        return resourceTypeRepo.findAll();
    }

    @Override
    public List<ResourceTypeEntity> getResourceTypeEntityListByStyle(String style) {
        // The style value goes to the repository as given; this class does no check of it.
        return resourceTypeRepo.findTypeListByTypeStyle(style);
    }

    @Override
    @Transactional
    public void saveResourceType(ResourceTypeEntity resourceTypeEntity) {
        resourceTypeRepo.save(resourceTypeEntity);
    }
}
