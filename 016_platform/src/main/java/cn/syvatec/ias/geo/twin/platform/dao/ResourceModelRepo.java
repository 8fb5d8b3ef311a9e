/*
 * JPA repository for resource models, adding a lookup of the models that belong to a resource
 * type.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceModelEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceTypeEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ResourceModelRepo extends JpaRepository<ResourceModelEntity, String>, JpaSpecificationExecutor<ResourceModelEntity> {
    /**
     * The get...By prefix is a derived query like find...By. It matches models whose
     * resourceTypeEntity is the given entity, compared by id.
     */
    List<ResourceModelEntity> getModelByResourceTypeEntity(ResourceTypeEntity resourceTypeEntity);
}
