/*
 * Persistence contract for PublicWidget entities: save, delete by ID, find by ID and list all.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.PublicWidget;

import java.util.List;

public interface PublicWidgetManager {
    PublicWidget save(PublicWidget publicWidget);

    void delete(String id);

    PublicWidget findById(String id);

    List<PublicWidget> findAll();
}
