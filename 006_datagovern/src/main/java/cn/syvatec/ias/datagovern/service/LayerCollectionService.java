/*
 * Declares saving, updating, deleting and finding layer collections keyed by a string id, listing
 * them by username and saving them in batches; update takes the id apart from the DTO.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.domain.dto.LayerCollectionDto;

import java.util.List;

public interface LayerCollectionService {
    LayerCollectionDto save(LayerCollectionDto layerCollectionDto);
    LayerCollectionDto update(String collectionId, LayerCollectionDto layerCollectionDto);
    void delete(String collectionId);

    LayerCollectionDto findById(String collectionId);

    List<LayerCollectionDto> findAllByUsername(String username);

    List<LayerCollectionDto> saveAll(List<LayerCollectionDto> layerCollectionDtoList);


}
