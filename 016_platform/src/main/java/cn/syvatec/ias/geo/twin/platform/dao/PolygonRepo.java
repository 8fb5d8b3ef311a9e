/*
 * JPA repository for PolygonEntity, adding a lookup of every polygon in a layer.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.PolygonEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface PolygonRepo extends JpaRepository<PolygonEntity, String>, JpaSpecificationExecutor<PolygonEntity> {
    /**
     * Exact match on the layer id; a layer with no polygons gives an empty list, not null.
     */
    List<PolygonEntity> findByLayerId(String layerId);
}
