/*
 * Pages resource access records by a JPA criteria specification that the caller builds; the
 * manager adds no conditions of its own and runs read-only.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.ResourceAccessRepo;
import cn.syvatec.ias.geo.twin.platform.manager.ResourceAccessManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceAccessEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class ResourceAccessManagerImpl implements ResourceAccessManager {

    @Autowired
    private ResourceAccessRepo resourceAccessRepo;

    @Override
    public Page<ResourceAccessEntity> findResourcesPage(Specification<ResourceAccessEntity> predicate, Pageable pageable) {
        // Filter, sort and page size all come from the arguments, so callers hold the whole query.
        return resourceAccessRepo.findAll(predicate, pageable);
    }
}
