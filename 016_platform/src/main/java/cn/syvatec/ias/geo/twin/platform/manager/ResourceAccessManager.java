/*
 * Read contract that returns one page of resource access records matching a JPA Specification,
 * with paging and sorting taken from the Pageable.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceAccessEntity;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;

public interface ResourceAccessManager {

    Page<ResourceAccessEntity> findResourcesPage(Specification<ResourceAccessEntity> predicate, Pageable pageable);
}
