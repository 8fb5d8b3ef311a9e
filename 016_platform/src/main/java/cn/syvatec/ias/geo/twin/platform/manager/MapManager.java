/*
 * Persistence contract for map entities: save, find and delete by ID, and a paged listing narrowed
 * by a keyword and a user name.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.MapEntity;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface MapManager {

    MapEntity save(MapEntity map);

    MapEntity findById(String id);

    void delete(String id);

    Page<MapEntity> page(Pageable pageable, String keyword, String userName);
}
