/*
 * JPA repository for resource types, adding a lookup by typeStyle.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceTypeEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ResourceTypeRepo extends JpaRepository<ResourceTypeEntity, String>, JpaSpecificationExecutor<ResourceTypeEntity> {
    /**
     * Spring Data ignores the words between find and By, so this is a plain exact match on
     * typeStyle.
     */
    List<ResourceTypeEntity> findTypeListByTypeStyle(String typeStyle);
}
