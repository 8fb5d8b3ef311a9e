/*
 * Contract for a tree of stored files grouped by business id. It can page a node's children, page
 * a business's root level or load that business's single parentless node, and list all nodes of a
 * business or page nodes by an int file type. It can also save, delete and check a node by file
 * name, and create a node from an uploaded file under a parent for a given user, business and
 * path.
 */
package cn.syvatec.ias.basic.manage;

import cn.syvatec.ias.basic.model.entity.Storage;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.multipart.MultipartFile;

/**
 * 存储管理
 */
public interface StorageManager {

    Page<Storage> findChildren(Pageable pageable, String id);

    Page<Storage> findBusinessRoot(Pageable pageable, String businessId);

    Storage findByParentNullAndBusinessId(String businessId);

    Storage findById(String id);

    Storage save(Storage storage);

    void delete(Storage storage);

    Storage create(MultipartFile file, Storage parent, String username, String businessId, String path);

    boolean validateExist(Storage node, String fileName);

    List<Storage> findByBusinessId(String businessId);

    Page<Storage> findByFileType(Pageable pageable, int fileType);
}
