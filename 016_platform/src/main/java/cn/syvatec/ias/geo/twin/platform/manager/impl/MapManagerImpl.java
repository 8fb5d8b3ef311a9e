/*
 * Saves, finds, deletes and pages maps through MapRepo, with writes in their own transactions over
 * a read-only class default.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.MapRepo;
import cn.syvatec.ias.geo.twin.platform.manager.MapManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.MapEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class MapManagerImpl implements MapManager {

    @Autowired
    private MapRepo mapRepo;

    @Override
    @Transactional
    public MapEntity save(MapEntity map) {
        return mapRepo.save(map);
    }

    @Override
    public MapEntity findById(String id) {
        // Unknown ids give null.
        return mapRepo.findById(id).orElse(null);
    }

    @Override
    @Transactional
    public void delete(String id) {
        mapRepo.deleteById(id);
    }

    @Override
    public Page<MapEntity> page(Pageable pageable, String keyword, String userName) {
        // A null keyword is sent as an empty string, so an absent search term still gives the
        // repository text and the page is narrowed by user name alone.
        return mapRepo.findByNameContainingIgnoreCaseAndUsername(keyword == null ? "" : keyword, userName, pageable);
    }
}
