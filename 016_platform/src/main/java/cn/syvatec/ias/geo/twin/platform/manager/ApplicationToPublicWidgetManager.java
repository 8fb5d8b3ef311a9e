/*
 * Persistence contract for the link entity that ties an Application to a PublicWidget, with single
 * and batch deletion.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.Application;
import cn.syvatec.ias.geo.twin.platform.model.entity.ApplicationToPublicWidget;
import cn.syvatec.ias.geo.twin.platform.model.entity.PublicWidget;

import java.util.List;

public interface ApplicationToPublicWidgetManager {
    ApplicationToPublicWidget save(ApplicationToPublicWidget applicationToPublicWidget);

    void delete(String id);

    void deleteBatch(List<ApplicationToPublicWidget> applicationToPublicWidgets);

    ApplicationToPublicWidget findById(String id);

    List<ApplicationToPublicWidget> findAll();

    /**
     * Looks up a link by the pair of entities, which lets a caller see whether the pair is already
     * linked before saving another.
     */
    ApplicationToPublicWidget findFirstByApplicationAndPublicWidget(Application application, PublicWidget publicWidget);
}
