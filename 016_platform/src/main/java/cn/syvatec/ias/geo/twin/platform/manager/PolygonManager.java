/*
 * Contract for removing polygon feature entities and for listing the polygons that belong to a
 * given layer ID.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.PolygonEntity;

import java.util.List;

public interface PolygonManager {

    /**
     * @param polygon
     * @description 根据面要素实体删除面要素
     * @return void
     */
    void delete(PolygonEntity polygon);

    List<PolygonEntity> findByLayerId(String id);
}
