/*
 * Declares operations on StorageDto records, which are tied to a business id and arranged as
 * parent and child nodes. The operations cover lookup by id or business, deletion, path retrieval
 * and folder creation under a parent. They also cover paging by keyword within a parent and a
 * name-existence check within a parent.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

public interface StorageService {

    List<StorageDto> findByBusinessId(String businessId);

    void deleteByBusinessId(String businessId);

    void delete(List<String> id);

    List<StorageDto> getNodePath(String parentId);

    void createFolder(String name, String parentId);

    StorageDto initParent(String businessId);

    StorageDto findById(String Id);

    LayPage<StorageDto> page(LayPageable pageable, String keyword, String parentId);

    /**
     * Takes the same name and parentId pair as createFolder, so it can be called before creating a
     * folder.
     */
    boolean checkExist(String name, String parentId);

}
