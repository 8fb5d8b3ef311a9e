/*
 * Deletes polygon entities and finds those of one layer by its id, forwarding both calls to
 * PolygonRepo under Spring transactions, read-only unless deleting.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.PolygonRepo;
import cn.syvatec.ias.geo.twin.platform.manager.PolygonManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.PolygonEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class PolygonManagerImpl implements PolygonManager {

    @Autowired
    private PolygonRepo polygonRepo;

    @Override
    @Transactional
    public void delete(PolygonEntity polygon) {
        polygonRepo.delete(polygon);
    }

    @Override
    public List<PolygonEntity> findByLayerId(String layerId) {
        // Filtering by layer id happens in the repository; nothing here sorts the result or checks
        // the id.
        return polygonRepo.findByLayerId(layerId);
    }
}
