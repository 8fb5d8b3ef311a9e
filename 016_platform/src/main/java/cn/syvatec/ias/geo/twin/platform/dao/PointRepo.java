/*
 * JPA repository for PointEntity, adding a lookup of every point in a layer.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.PointEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface PointRepo extends JpaRepository<PointEntity, String>, JpaSpecificationExecutor<PointEntity> {
    /**
     * Exact match on the layer id; a layer with no points gives an empty list, not null.
     */
    List<PointEntity> findByLayerId(String layerId);
}
