/*
 * Gives the datagovern module's StorageService by delegating each call to the StorageClient and
 * returning that client's result unchanged. Files and folders are identified by id, business id or
 * parent id, and paging uses LayPageable and LayPage. The class keeps no state of its own, so
 * ordering and failure behavior are whatever the client gives. Only createFolder and checkExist
 * reorder their arguments, because the client takes the parent id first.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.basic.clients.StorageClient;
import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.datagovern.service.StorageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文件存储服务：文件保存在基础服务中，这里经 StorageClient 调用
 */
@Service
public class StorageServiceImpl implements StorageService {

    /**
     * The injected client is the only collaborator. Every method of this class is a single call on
     * it.
     */
    @Autowired
    private StorageClient storageClient;

    @Override
    public List<StorageDto> findByBusinessId(String businessId) {
        return storageClient.findByBusinessId(businessId);
    }

    @Override
    public void deleteByBusinessId(String businessId) {
        storageClient.deleteByBusinessId(businessId);
    }

    @Override
    public void delete(List<String> id) {
        storageClient.delete(id);
    }

    @Override
    public List<StorageDto> getNodePath(String parentId) {
        return storageClient.getNodePath(parentId);
    }

    @Override
    public void createFolder(String name, String parentId) {
        // 客户端参数顺序为 (parentId, name)
        storageClient.createFolder(parentId, name);
    }

    @Override
    public StorageDto initParent(String businessId) {
        return storageClient.initParent(businessId);
    }

    @Override
    public StorageDto findById(String id) {
        return storageClient.findById(id);
    }

    @Override
    public LayPage<StorageDto> page(LayPageable pageable, String keyword, String parentId) {
        return storageClient.page(pageable, keyword, parentId);
    }

    @Override
    public boolean checkExist(String name, String parentId) {
        // 客户端参数顺序为 (parentId, name)
        return storageClient.checkExist(parentId, name);
    }
}
