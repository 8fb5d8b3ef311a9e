/*
 * Deletes line entities and lists the lines of one layer through LineRepo; the delete opens a
 * write transaction while the lookup stays in the class-level read-only one.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.LineRepo;
import cn.syvatec.ias.geo.twin.platform.manager.LineManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.LineEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class LineManagerImpl implements LineManager {

    @Autowired
    private LineRepo lineRepo;

    @Override
    @Transactional
    public void delete(LineEntity line) {
        lineRepo.delete(line);
    }

    @Override
    public List<LineEntity> findByLayerId(String layerId) {
        // The list comes back as the repository returns it, with no sorting here.
        return lineRepo.findByLayerId(layerId);
    }
}
