/*
 * Service for resources that mostly forwards to ResourceRepo, passing a deleted flag of "1" where
 * it lists or counts live resources. Paged listings and the keyword count take a JPA specification
 * built by the caller and add nothing to it. Several counts load the matching rows and return the
 * list size; getResourceCountsByUrl and getResourceCountByKeyWord take their number from the
 * repository.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.ResourceRepo;
import cn.syvatec.ias.geo.twin.platform.manager.ResourceManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceEntity;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * deleted: "1" 正常，"2" 已删除（软删除）
 */
@Service
@Transactional(readOnly = true)
public class ResourceManagerImpl implements ResourceManager {

    @Autowired
    private ResourceRepo resourceRepo;

    @Override
    public List<ResourceEntity> getResourceEntityList() {
        // Rows whose deleted flag has any other value, including null, are not listed.
        return resourceRepo.findAllByDeleted("1");
    }

    @Override
    @Transactional
    public ResourceEntity save(ResourceEntity resourceEntity) {
        return resourceRepo.save(resourceEntity);
    }

    @Override
    public Page<ResourceEntity> getResourceListForPage(Specification<ResourceEntity> sp, Pageable pageable) {
        return resourceRepo.findAll(sp, pageable);
    }

    @Override
    public Optional<ResourceEntity> getResourceById(String sqId) {
        // Returns the Optional as is, and the lookup does not test the deleted flag.
        return resourceRepo.findById(sqId);
    }

    @Override
    public int getAllResourceCount() {
        return resourceRepo.findAllByDeleted("1").size();
    }

    @Override
    public int getServiceResourceCount() {
        // Counts the list the repository returns for style code "1".
        return resourceRepo.getResourceByResourceStyle("1").size();
    }

    @Override
    public int getDataResourceCount() {
        // Same for style code "2".
        return resourceRepo.getResourceByResourceStyle("2").size();
    }

    @Override
    public int getAllResourceCountByStatus() {
        // Same for status code "1".
        return resourceRepo.getResourceByResourceStatus("1").size();
    }

    @Override
    public Page<ResourceEntity> findAllByResourceCreateUser(Specification<ResourceEntity> sp, String userName, Pageable pageable) {
        // The specification already holds the creator condition.
        return resourceRepo.findAll(sp, pageable);
    }

    @Override
    @Transactional
    public void deleteById(String fileId) {
        // Removes the row itself, unlike the soft delete kept in the deleted flag.
        resourceRepo.deleteById(fileId);
    }

    @Override
    public List<ResourceEntity> findAllByFileId(String sqId) {
        return resourceRepo.findAllByFileId(sqId);
    }

    @Override
    public int getResourceCountsByUrl(String resourceQueryUrl) {
        // Only live resources are counted, those with deleted flag "1".
        return resourceRepo.countAllByPathContainingAndDeleted(resourceQueryUrl, "1");
    }

    @Override
    public String getResourceNameById(String sqId) {
        return resourceRepo.getResourceNameById(sqId);
    }

    @Override
    public List<Object> getDownloadDataByUsername(String id, String sqId) {
        return resourceRepo.getDownloadDataByUsername(id, sqId, "1");
    }

    @Override
    public Page<ResourceEntity> findAllResource(Specification<ResourceEntity> s, Pageable pageable) {
        // Same call as getResourceListForPage and findAllByResourceCreateUser; every filter lives
        // in the specification.
        return resourceRepo.findAll(s, pageable);
    }

    @Override
    public long getResourceCountByKeyWord(Specification<ResourceEntity> s) {
        // Counts the matches of the specification in the database without loading them.
        return resourceRepo.count(s);
    }

    @Override
    public List<ResourceEntity> getResourceByRequestUrl(String requestUrl, String serverName) {
        return resourceRepo.getResourceByRequestUrl(requestUrl, serverName);
    }
}
