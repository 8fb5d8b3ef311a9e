/*
 * Converts LayerCollection trees to and from LayerCollectionDto in two forms. The simple form
 * follows children downward and drops the parent. The full form follows children with toDto and
 * attaches each node's parent in simple form. toEntity copies only the flat fields, so any parent
 * or children links must be set on the result by the caller. Walking the lazy relations needs an
 * open persistence session.
 */
package cn.syvatec.ias.datagovern.model.cim.builder;

import cn.syvatec.ias.datagovern.domain.dto.LayerCollectionDto;
import cn.syvatec.ias.datagovern.model.cim.entity.LayerCollection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class LayerCollectionBuilder {

    /**
     * Null or empty input gives a new empty list. Each element goes through toSimpleDto, which can
     * return null, so the result may contain null entries.
     */
    public static List<LayerCollectionDto> toSimpleDtos(List<LayerCollection> layerCollections) {
        if (CollectionUtils.isEmpty(layerCollections)) {
            return new ArrayList<>();
        }
        List<LayerCollectionDto> layerCollectionDtos = new ArrayList<>();
        layerCollections.stream().forEach(layerCollection ->
            layerCollectionDtos.add(toSimpleDto(layerCollection)));
        return layerCollectionDtos;
    }

    public static LayerCollectionDto toSimpleDto(LayerCollection layerCollection) {
        // Nodes that are null, or whose getId() is null or empty, such as entities not yet saved,
        // become null rather than a DTO.
        if (layerCollection == null || StringUtils.isEmpty(layerCollection.getId())) {
            return null;
        }
        LayerCollectionDto layerCollectionDto = new LayerCollectionDto();
        // children and parent are kept out of the bean copy. Children are rebuilt below and parent
        // is never set, so this recursion only walks down the tree and cannot loop back up.
        BeanUtils.copyProperties(layerCollection, layerCollectionDto, "children", "parent");
        // An empty child list is skipped, so the DTO's children stay at their default instead of
        // becoming an empty list.
        if (!CollectionUtils.isEmpty(layerCollection.getChildren())) {
            layerCollectionDto.setChildren(toSimpleDtos(layerCollection.getChildren()));
        }
        return layerCollectionDto;
    }


    /**
     * There is no null check here: a null argument fails inside BeanUtils.copyProperties rather
     * than returning null.
     */
    public static LayerCollectionDto toDto(LayerCollection layerCollection) {
        LayerCollectionDto layerCollectionDto = new LayerCollectionDto();
        // children and parent are converted separately below
        BeanUtils.copyProperties(layerCollection, layerCollectionDto, "children", "parent");
        // The parent is converted in simple form, which leaves out its parent but includes its
        // children. For a child C of P, toDto(C) therefore gets a parent P whose children contain
        // C again as a simple DTO.
        if (layerCollection.getParent() != null) {
            layerCollectionDto.setParent(LayerCollectionBuilder.toSimpleDto(layerCollection.getParent()));
        }
        // Unlike the simple form, a non-null empty list produces an empty DTO list, and only a
        // null list leaves children unset. Each child goes through toDto, so every child again
        // gets its parent attached in simple form.
        if (!Objects.isNull(layerCollection.getChildren())) {
            List<LayerCollectionDto> childDtoList = new ArrayList<>();
            layerCollection.getChildren().forEach(child -> {
                childDtoList.add(LayerCollectionBuilder.toDto(child));
            });
            layerCollectionDto.setChildren(childDtoList);
        }
        return layerCollectionDto;

    }

    /**
     * Only same-named flat properties are copied. The new entity's parent and children stay null.
     */
    public static LayerCollection toEntity(LayerCollectionDto layerCollectionDto) {
        LayerCollection layerCollection = new LayerCollection();
        BeanUtils.copyProperties(layerCollectionDto, layerCollection, "children", "parent");
        return layerCollection;
    }

    /**
     * There is no empty check: a null list throws a NullPointerException, while an empty list
     * yields an empty result.
     */
    public static List<LayerCollectionDto> toDtos(List<LayerCollection> layerCollections) {
        List<LayerCollectionDto> layerCollectionDtos = new ArrayList<>();
        layerCollections.stream().forEach(layerCollection -> layerCollectionDtos.add(LayerCollectionBuilder.toDto(layerCollection)));
        return layerCollectionDtos;
    }

    /**
     * Null or empty input gives a new empty list.
     */
    public static List<LayerCollection> toEntities(List<LayerCollectionDto> layerCollectionDtos) {
        if (CollectionUtils.isEmpty(layerCollectionDtos)) {
            return new ArrayList<>();
        }

        List<LayerCollection> layerCollections = new ArrayList<>();
        layerCollectionDtos.forEach(layerCollectionDto -> layerCollections.add(LayerCollectionBuilder.toEntity(layerCollectionDto)));
        return layerCollections;
    }


}
