/*
 * Converts storage nodes to DTOs without their children, reducing the parent to its id in parId,
 * which is null for a root node. toDtos applies this to a list and returns an empty list for null,
 * so listed or paged nodes come out flat.
 */
package cn.syvatec.ias.basic.model.builder;

import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.basic.model.entity.Storage;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储 实体与DTO转换
 */
public class StorageBuilder {

    /**
     * 不带子节点
     */
    public static StorageDto toSimpleDto(Storage storage) {
        if (storage == null) {
            return null;
        }
        StorageDto dto = new StorageDto();
        dto.setId(storage.getId());
        dto.setName(storage.getName());
        dto.setOwner(storage.getOwner());
        dto.setPath(storage.getPath());
        dto.setFileSize(storage.getFileSize());
        dto.setFileType(storage.getFileType());
        dto.setContentType(storage.getContentType());
        dto.setBusinessId(storage.getBusinessId());
        dto.setCreateAt(storage.getCreateAt());
        dto.setUpdateAt(storage.getUpdateAt());
        // Taking only the parent's id keeps the conversion from walking any further up the tree.
        dto.setParId(storage.getParent() == null ? null : storage.getParent().getId());
        return dto;
    }

    public static List<StorageDto> toDtos(List<Storage> storages) {
        List<StorageDto> dtos = new ArrayList<>();
        if (storages != null) {
            storages.forEach(storage -> dtos.add(toSimpleDto(storage)));
        }
        return dtos;
    }
}
