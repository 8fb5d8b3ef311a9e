/*
 * JPA repository for LineEntity, adding a lookup of every line in a layer.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.LineEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface LineRepo extends JpaRepository<LineEntity, String>, JpaSpecificationExecutor<LineEntity> {

    /**
     * Exact match on the layer id; a layer with no lines gives an empty list, not null.
     */
    List<LineEntity> findByLayerId(String layerId);

}
