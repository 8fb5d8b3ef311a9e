/*
 * Repository for the link entity that joins an Application to a PublicWidget.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.Application;
import cn.syvatec.ias.geo.twin.platform.model.entity.ApplicationToPublicWidget;
import cn.syvatec.ias.geo.twin.platform.model.entity.PublicWidget;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ApplicationToPublicWidgetRepo extends JpaRepository<ApplicationToPublicWidget, String>, JpaSpecificationExecutor<ApplicationToPublicWidget> {
    /**
     * Returns null when no link exists. With duplicate links, the one returned is not fixed,
     * because no order is given.
     */
    ApplicationToPublicWidget findFirstByApplicationAndPublicWidget(Application application, PublicWidget publicWidget);
}
