/*
 * Implements LayerCollectionManager as a Spring service. Every method hands straight to the
 * injected LayerCollectionRepo and adds no validation, caching or ordering of its own.
 */
package cn.syvatec.ias.datagovern.manager.impl;

import cn.syvatec.ias.datagovern.dao.cim.LayerCollectionRepo;
import cn.syvatec.ias.datagovern.manager.LayerCollectionManager;
import cn.syvatec.ias.datagovern.model.cim.entity.LayerCollection;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LayerCollectionManagerImpl implements LayerCollectionManager {

    /**
     * Spring injects this field after construction, so it stays null if the class is instantiated
     * with new outside the container.
     */
    @Autowired
    private LayerCollectionRepo layerCollectionRepo;


    @Override
    public LayerCollection save(LayerCollection layerCollection) {
        return layerCollectionRepo.save(layerCollection);
    }

    @Override
    public void delete(String guid) {
        layerCollectionRepo.deleteById(guid);
    }

    /**
     * Unwraps the repository's Optional and returns null for an unknown guid, so callers must
     * check for null rather than expect an exception.
     */
    @Override
    public LayerCollection findById(String guid) {
        Optional<LayerCollection> optional = layerCollectionRepo.findById(guid);
        return optional.isPresent()?optional.get():null;
    }

    @Override
    public List<LayerCollection> findAllByUsername(String username) {
        return layerCollectionRepo.findAllByUsername(username);
    }

    @Override
    public List<LayerCollection> saveAll(List<LayerCollection> layerCollections) {
        return layerCollectionRepo.saveAll(layerCollections);
    }
}
