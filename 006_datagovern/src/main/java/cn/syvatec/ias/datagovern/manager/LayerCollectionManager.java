/*
 * Declares save, delete, lookup and bulk-save operations for LayerCollection entities keyed by a
 * String guid, plus a listing by username.
 */
package cn.syvatec.ias.datagovern.manager;

import cn.syvatec.ias.datagovern.model.cim.entity.LayerCollection;

import java.util.List;

public interface LayerCollectionManager {

    LayerCollection save(LayerCollection layerCollection);

    void delete(String guid);

    LayerCollection findById(String guid);

    List<LayerCollection> findAllByUsername(String username);

    List<LayerCollection> saveAll(List<LayerCollection> layerCollections);
}
