/*
 * JPA repository for LayerEntity with String keys; it offers only inherited CRUD and Specification
 * queries.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.LayerEntity;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface LayerRepo extends JpaRepository<LayerEntity, String>, JpaSpecificationExecutor<LayerEntity> {
}
