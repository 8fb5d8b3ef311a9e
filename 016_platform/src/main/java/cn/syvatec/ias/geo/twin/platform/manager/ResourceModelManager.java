/*
 * Contract for resource models: listing those of one resource type, finding one by ID as an
 * Optional, listing all and saving one.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceModelEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceTypeEntity;

import java.util.List;
import java.util.Optional;

public interface ResourceModelManager {
    /**
     * Takes the type entity itself, not its ID.
     */
    List<ResourceModelEntity> getModelByTypeId(ResourceTypeEntity resourceEntity);

    Optional<ResourceModelEntity> getModelById(String sqId);

    List<ResourceModelEntity> getAllModel();

    void saveResourceModel(ResourceModelEntity resourceModelEntity);
}
