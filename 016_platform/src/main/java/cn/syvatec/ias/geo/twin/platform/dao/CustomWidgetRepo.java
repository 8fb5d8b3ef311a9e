/*
 * JPA repository for CustomWidget entities with String keys; it offers only inherited CRUD and
 * Specification queries.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.CustomWidget;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface CustomWidgetRepo extends JpaRepository<CustomWidget, String>, JpaSpecificationExecutor<CustomWidget> {
}
