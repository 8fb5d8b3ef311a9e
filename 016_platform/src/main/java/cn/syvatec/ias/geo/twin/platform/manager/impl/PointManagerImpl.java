/*
 * Deletes point entities and lists the points of one layer through PointRepo; only the delete
 * opens a write transaction, the lookup keeps the class-level read-only one.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.PointRepo;
import cn.syvatec.ias.geo.twin.platform.manager.PointManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.PointEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class PointManagerImpl implements PointManager {

    @Autowired
    private PointRepo pointRepo;

    @Override
    @Transactional
    public void delete(PointEntity point) {
        // Expects a full entity; the repository works out from it which row to remove.
        pointRepo.delete(point);
    }

    @Override
    public List<PointEntity> findByLayerId(String layerId) {
        return pointRepo.findByLayerId(layerId);
    }
}
