/*
 * Builds access statistics from ResourceAccessEntity rows. Each aggregate query inner-joins a row
 * to its ResourceEntity through resourceEntity.resourceId and sums accessCount. Most queries
 * filter on the resource's deleted flag given by the caller. They group by resource type, model id
 * or accessTime and return Object[] pairs of group key and sum. The date-bounded queries include
 * both ends of the range.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceAccessEntity;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface ResourceAccessRepo extends JpaRepository<ResourceAccessEntity, String>, JpaSpecificationExecutor<ResourceAccessEntity> {

    /**
     * Each row is [resourceType, summed accessCount]. Because the join is inner, a type with no
     * access rows does not appear.
     */
    @Query("select b.resourceType,sum(a.accessCount) from ResourceAccessEntity a,ResourceEntity b where b.resourceId=a.resourceEntity.resourceId and b.deleted = ?1 group by b.resourceType")
    List<Object[]> getAllVisitAndDownloadCount(String deleted);
    /**
     * Splits one resource type's totals by resourceModelId.
     */
    @Query("select b.resourceModelId,sum(a.accessCount) from ResourceAccessEntity a,ResourceEntity b where b.resourceId=a.resourceEntity.resourceId and b.resourceType = ?1 and b.deleted = ?2 group by b.resourceModelId")
    List<Object[]> getAllVisitAndDownCountByResourceType(String resourceType, String deleted);
    /**
     * Same per-type totals, counting only resources whose resourceCreateUser equals userName.
     */
    @Query("select b.resourceType,sum(a.accessCount) from ResourceAccessEntity a,ResourceEntity b where b.resourceId=a.resourceEntity.resourceId and b.resourceCreateUser =?1 and b.deleted = ?2 group by b.resourceType")
    List<Object[]> getVisitAndDownloadCountByUserName(String userName, String deleted);
    /**
     * Per-model totals for one creator and one type.
     */
    @Query("select b.resourceModelId,sum(a.accessCount) from ResourceAccessEntity a,ResourceEntity b where b.resourceId=a.resourceEntity.resourceId and  b.resourceCreateUser =?1 and b.resourceType =?2 and b.deleted = ?3  group by b.resourceModelId")
    List<Object[]> getVisitAndDownloadCountByUserNameAndType(String userName, String resourceType, String deleted);

    /**
     * One row per distinct stored accessTime value. The buckets are only as coarse as the stored
     * timestamps, and times with no accesses give no row.
     */
    @Query("select a.accessTime,sum(a.accessCount) from ResourceAccessEntity a,ResourceEntity b where b.resourceId=a.resourceEntity.resourceId and b.resourceType = ?1 and b.deleted = ?2 and a.accessTime >=?3 and a.accessTime <=?4 group by a.accessTime")
    List<Object[]> getResourceAccessCountByTypeAndDate(String resourceType, String deleted, Date startTime, Date endTime);
    /**
     * Per-time totals across all types, within [startTime, endTime].
     */
    @Query("select a.accessTime,sum(a.accessCount) from ResourceAccessEntity a,ResourceEntity b where b.resourceId=a.resourceEntity.resourceId and b.deleted = ?1 and a.accessTime >=?2 and a.accessTime <=?3 group by a.accessTime")
    List<Object[]> getAllAccessCountByDate(String deleted, Date startTime, Date endTime);
    /**
     * Per-time totals for one model, within [startTime, endTime].
     */
    @Query("select a.accessTime,sum(a.accessCount) from ResourceAccessEntity a,ResourceEntity b where b.resourceId=a.resourceEntity.resourceId and b.resourceModelId = ?1 and b.deleted = ?2 and a.accessTime >=?3 and a.accessTime <=?4 group by a.accessTime")
    List<Object[]> getResourceAccessCountByModelAndDate(String resourceModelId, String deleted, Date startTime, Date endTime);
    /**
     * Per-time totals for a single resource, within [startTime, endTime].
     */
    @Query("select a.accessTime,sum(a.accessCount) from ResourceAccessEntity a,ResourceEntity b where b.resourceId=a.resourceEntity.resourceId and b.resourceId = ?1 and b.deleted = ?2 and a.accessTime >=?3 and a.accessTime <=?4 group by a.accessTime")
    List<Object[]> getResourceAccessCountByResourceIdAndDate(String resourceId, String deleted, Date startTime, Date endTime);

    /**
     * SUM over no rows is null, so a resource with no access records gives null, not 0. The
     * deleted flag is not checked here.
     */
    @Query("select sum(a.accessCount) from ResourceAccessEntity a where a.resourceEntity.resourceId = ?1")
    Long getAccessCount(String resourceId);

    /**
     * Total over every access row, whatever the deleted flag. It is null when the table is empty.
     */
    @Query("select sum(a.accessCount) from ResourceAccessEntity a ")
    Object getAllResourceAccessCounts();

    /**
     * Takes the resource id, not the entity. accessTime must be equal, so a Date that differs by
     * even a millisecond matches nothing.
     */
    @Query(value = "select r from ResourceAccessEntity r WHERE r.resourceEntity.resourceId = ?1 and r.accessTime= ?2")
    List<ResourceAccessEntity> findByResourceEntityAndAccessTime(String resourceId, Date accessTime);

}
