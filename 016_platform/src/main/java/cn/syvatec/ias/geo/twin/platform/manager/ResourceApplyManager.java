/*
 * Contract for resource application records: saving them, finding them by applicant and resource,
 * paging them with status and Specification filters, updating their status by ID, and int counts
 * for statistics.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceApplyEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceEntity;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;

public interface ResourceApplyManager {
    ResourceApplyEntity save(ResourceApplyEntity resourceApplyEntity);

    /**
     * Returns a single record for the applicant and resource pair; the next method returns every
     * match for the same pair as a list.
     */
    ResourceApplyEntity findResourceApplyByApplyUserNameAndResourceEntity(String applyUserName, ResourceEntity resourceEntity);

    List<ResourceApplyEntity> findAllByApplyUserNameAndResourceEntity(String applyUserName, ResourceEntity resourceEntity);

    Page<ResourceApplyEntity> getResourceApplyForPage(Pageable pageable, boolean closeState, String applyType);

    void updateApplyStatusByApplyId(String applyStatus,String applyId);

    Page<ResourceApplyEntity> findAllByApplyUserNameAndApplyStatus(Specification<ResourceApplyEntity> specification,String applyUserName,String applyStatus,Pageable pageable);

    int getInterviewServiceCount();

    int getDownloadDataCount();

    ResourceApplyEntity getResourceApplyById(String sqId);

    /**
     * Looks up records by the requester IP stored on the application rather than by user.
     */
    List<ResourceApplyEntity> findAllByResourceApplyIP(String resourceApplyIP);

    /**
     * Pages one user's applications, combining the user name with the conditions of the given
     * Specification.
     */
    Page<ResourceApplyEntity> findAllByApplyUserName(Specification<ResourceApplyEntity> specification,String userName,Pageable pageable);

    List<ResourceApplyEntity> getResourceApplyByUserAndTableName(String userName, String tableName);
}
