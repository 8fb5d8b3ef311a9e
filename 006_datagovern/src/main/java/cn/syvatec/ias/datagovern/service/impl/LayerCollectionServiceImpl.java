/*
 * Stores, reads, updates, deletes and lists layer collections. DTOs are converted to entities and
 * back through LayerCollectionBuilder, and persistence is delegated to LayerCollectionManager. On
 * save, the entity's child and parent links are replaced with entities loaded by id before it is
 * stored, so the saved links refer to records that already exist. Reads run in the class-level
 * read-only transaction on transactionManagerData1. Writing methods carry their own plain
 * @Transactional, which is not read-only.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.domain.dto.LayerCollectionDto;
import cn.syvatec.ias.datagovern.manager.LayerCollectionManager;
import cn.syvatec.ias.datagovern.model.cim.builder.LayerCollectionBuilder;
import cn.syvatec.ias.datagovern.model.cim.entity.LayerCollection;
import cn.syvatec.ias.datagovern.service.LayerCollectionService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true, transactionManager = "transactionManagerData1")
public class LayerCollectionServiceImpl implements LayerCollectionService {

    @Autowired
    private LayerCollectionManager layerCollectionManager;

    @Override
    @Transactional
    public LayerCollectionDto save(LayerCollectionDto layerCollectionDto) {
        // The builder output is only a starting point here; its children and parent are
        // overwritten by the two calls below before the single save.
        LayerCollection layerCollection = LayerCollectionBuilder.toEntity(layerCollectionDto);
        // Children are resolved before the save so that one save call writes the entity together
        // with its links.
        setChildren(layerCollection, layerCollectionDto);
        setParent(layerCollection, layerCollectionDto);
        layerCollection = layerCollectionManager.save(layerCollection);
        return LayerCollectionBuilder.toDto(layerCollection);
    }

    /**
     * Looks up each child DTO by id and sets the list on the entity. When the DTO has null or
     * empty children, an empty list is set instead of leaving the builder's value.
     */
    public void setChildren(LayerCollection layerCollection, LayerCollectionDto layerCollectionDto) {
        List<LayerCollection> layerCollections = new ArrayList<>();
        if(!CollectionUtils.isEmpty(layerCollectionDto.getChildren())){
            layerCollectionDto.getChildren().stream()
                    .forEach(layerCollectionD -> layerCollections.add(layerCollectionManager.findById(layerCollectionD.getId())));
        }
        layerCollection.setChildren(layerCollections);
    }

    /**
     * The parent is changed only when the DTO names one. If the lookup returns null, a
     * java.lang.Error is thrown, so the save in the caller never runs.
     */
    public void setParent(LayerCollection layerCollection, LayerCollectionDto layerCollectionDto){
        if(layerCollectionDto.getParent() != null){
            LayerCollection parent = layerCollectionManager.findById(layerCollectionDto.getParent().getId());
            if(parent == null){
                throw new Error();
            }
            layerCollection.setParent(parent);
        }
    }

    @Override
    public LayerCollectionDto findById(String id) {
        return LayerCollectionBuilder.toDto(layerCollectionManager.findById(id));
    }

    @Override
    @Transactional
    public void delete(String id) {
        layerCollectionManager.delete(id);
    }

    @Override
    @Transactional
    public LayerCollectionDto update(String id, LayerCollectionDto dto) {
        // The path id overrides any id in the body.
        dto.setId(id);
        // Unlike save, children and parent are not re-resolved here; the entity is stored exactly
        // as the builder produced it.
        return LayerCollectionBuilder.toDto(layerCollectionManager.save(LayerCollectionBuilder.toEntity(dto)));
    }

    @Override
    public List<LayerCollectionDto> findAllByUsername(String username) {
        return LayerCollectionBuilder.toDtos(layerCollectionManager.findAllByUsername(username));
    }

    @Override
    @Transactional
    public List<LayerCollectionDto> saveAll(List<LayerCollectionDto> layerCollectionDtos) {
        // Batch save converts every DTO with the builder alone, so no child or parent lookup
        // happens. All items are written in one transaction.
        return LayerCollectionBuilder.toDtos(layerCollectionManager.saveAll(LayerCollectionBuilder.toEntities(layerCollectionDtos)));
    }
}
