/*
 * Service for resource applications, rows tying an applicant's user name to a resource with an
 * apply status, mostly forwarding to ResourceApplyRepo. Paged listings are built from JPA criteria
 * specifications: one hides applications whose resource is marked deleted, another adds a status
 * test to a specification from the caller. A status change loads the row, sets the new value and
 * saves it inside one write transaction. Two counts take the size of lists the repository returns.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.ResourceApplyRepo;
import cn.syvatec.ias.geo.twin.platform.manager.ResourceApplyManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceApplyEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * applyStatus: "1" 待审核，"2" 通过，"3" 未通过
 */
@Service
@Transactional(readOnly = true)
public class ResourceApplyManagerImpl implements ResourceApplyManager {

    @Autowired
    private ResourceApplyRepo resourceApplyRepo;

    @Override
    @Transactional
    public ResourceApplyEntity save(ResourceApplyEntity resourceApplyEntity) {
        return resourceApplyRepo.save(resourceApplyEntity);
    }

    @Override
    public ResourceApplyEntity findResourceApplyByApplyUserNameAndResourceEntity(String applyUserName, ResourceEntity resourceEntity) {
        // Single-result lookup for a user and resource; findAllByApplyUserNameAndResourceEntity
        // returns every match for the same pair.
        return resourceApplyRepo.findResourceApplyByApplyUserNameAndResourceEntity(applyUserName, resourceEntity);
    }

    @Override
    public List<ResourceApplyEntity> findAllByApplyUserNameAndResourceEntity(String applyUserName, ResourceEntity resourceEntity) {
        return resourceApplyRepo.findAllByApplyUserNameAndResourceEntity(applyUserName, resourceEntity);
    }

    @Override
    public Page<ResourceApplyEntity> getResourceApplyForPage(Pageable pageable, boolean closeState, String applyType) {
        // closeState: the caller may review (admin) and sees every application; otherwise only
        // the applications of user applyType. Applications of deleted resources are left out.
        Specification<ResourceApplyEntity> specification = (root, query, cb) -> {
            // Navigating to resourceEntity joins the resource, so applications without one are
            // left out as well.
            if (closeState) {
                // notEqual is not true in SQL for a null deleted flag, so resources whose flag is
                // null are dropped too.
                return cb.notEqual(root.get("resourceEntity").get("deleted"), "2");
            }
            return cb.and(cb.notEqual(root.get("resourceEntity").get("deleted"), "2"), cb.equal(root.get("applyUserName"), applyType));
        };
        return resourceApplyRepo.findAll(specification, pageable);
    }

    @Override
    @Transactional
    public void updateApplyStatusByApplyId(String applyStatus, String applyId) {
        // An unknown id changes nothing and throws nothing.
        ResourceApplyEntity resourceApplyEntity = resourceApplyRepo.findById(applyId).orElse(null);
        if (resourceApplyEntity != null) {
            // The status is written as given, with no check of the previous value.
            resourceApplyEntity.setApplyStatus(applyStatus);
            resourceApplyRepo.save(resourceApplyEntity);
        }
    }

    @Override
    public Page<ResourceApplyEntity> findAllByApplyUserNameAndApplyStatus(Specification<ResourceApplyEntity> specification, String applyUserName, String applyStatus, Pageable pageable) {
        // Joined to the caller's specification with and, so rows must meet both.
        Specification<ResourceApplyEntity> status = (root, query, cb) -> cb.equal(root.get("applyStatus"), applyStatus);
        return resourceApplyRepo.findAll(specification.and(status), pageable);
    }

    @Override
    public int getInterviewServiceCount() {
        // Loads every row the repository returns for code "1" and counts them in memory.
        return resourceApplyRepo.getResourceApplyCount("1").size();
    }

    @Override
    public int getDownloadDataCount() {
        // Same count for code "2".
        return resourceApplyRepo.getResourceApplyCount("2").size();
    }

    @Override
    public ResourceApplyEntity getResourceApplyById(String sqId) {
        // Null when no application has that id.
        return resourceApplyRepo.findById(sqId).orElse(null);
    }

    @Override
    public List<ResourceApplyEntity> findAllByResourceApplyIP(String resourceApplyIP) {
        return resourceApplyRepo.findAllByResourceApplyIP(resourceApplyIP);
    }

    @Override
    public Page<ResourceApplyEntity> findAllByApplyUserName(Specification<ResourceApplyEntity> specification, String userName, Pageable pageable) {
        // The specification already holds the applicant condition.
        return resourceApplyRepo.findAll(specification, pageable);
    }

    @Override
    public List<ResourceApplyEntity> getResourceApplyByUserAndTableName(String userName, String tableName) {
        return resourceApplyRepo.findAllByApplyUserNameAndDataTableName(userName, tableName);
    }
}
