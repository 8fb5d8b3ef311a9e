/*
 * Persistence contract for CustomWidget entities: save, delete by ID, find by ID and list all.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.CustomWidget;

import java.util.List;

public interface CustomWidgetManager {
    CustomWidget save(CustomWidget customWidget);

    void delete(String id);

    CustomWidget findById(String id);

    List<CustomWidget> findAll();
}
