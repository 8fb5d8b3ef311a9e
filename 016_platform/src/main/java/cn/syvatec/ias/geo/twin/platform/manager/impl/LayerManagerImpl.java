/*
 * Deletes layer entities through LayerRepo; the delete runs in a write transaction that overrides
 * the class-level read-only default.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.LayerRepo;
import cn.syvatec.ias.geo.twin.platform.manager.LayerManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.LayerEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class LayerManagerImpl implements LayerManager {

    @Autowired
    private LayerRepo layerRepo;

    @Override
    @Transactional
    public void delete(LayerEntity layer) {
        // Takes the entity, not an id, so the caller supplies an entity carrying its id.
        layerRepo.delete(layer);
    }
}
