/*
 * Contract for resource types: list all, list those with a given style value, and save one.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceTypeEntity;

import java.util.List;

public interface ResourceTypeManager {
    List<ResourceTypeEntity> getResourceTypeEntityList();

    List<ResourceTypeEntity> getResourceTypeEntityListByStyle(String style);

    void saveResourceType(ResourceTypeEntity resourceTypeEntity);
}
