/*
 * Queries ResourceApplyEntity records, which tie an applying user to a ResourceEntity. It finds
 * applications by user, IP, table name or resource, and counts them per type or model of the
 * applied-for resources. Aggregate queries filter on the resource's deleted flag and return
 * Object[] rows of group key and count.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceApplyEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceEntity;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface ResourceApplyRepo extends JpaRepository<ResourceApplyEntity, String>, JpaSpecificationExecutor<ResourceApplyEntity> {
    /**
     * Single-result derived query: null when the user never applied, and
     * IncorrectResultSizeDataAccessException when more than one application matches.
     */
    ResourceApplyEntity findResourceApplyByApplyUserNameAndResourceEntity(String applyUserName, ResourceEntity resourceEntity);

    /**
     * Returns the entities, not a number. The WHERE on b drops applications with no resource, so
     * the left join acts as an inner join.
     */
    @Query("select a from ResourceApplyEntity a left join a.resourceEntity b where b.resourceStyle=:resourceStyle")
    List<ResourceApplyEntity> getResourceApplyCount(@Param("resourceStyle") String resourceStyle);

    /**
     * List form of the user-and-resource lookup, which tolerates duplicate applications.
     */
    List<ResourceApplyEntity> findAllByApplyUserNameAndResourceEntity(String applyUserName, ResourceEntity resourceEntity);

    /**
     * Paged list of one user's applications.
     */
    Page<ResourceApplyEntity> findAllByApplyUserName(String applyUserName, Pageable page);

    /**
     * Exact match on the stored applicant IP.
     */
    List<ResourceApplyEntity> findAllByResourceApplyIP(String resourceApplyIp);

    /**
     * Counts the applications made against the given user's resources, one [resourceType, count]
     * row per type.
     */
    @Query("select b.resourceType,count(a) from ResourceApplyEntity a,ResourceEntity b where  b.resourceId=a.resourceEntity.resourceId " +
            " and  b.resourceCreateUser=?1 and b.deleted = ?2 group by b.resourceType")
    List<Object[]> getAppliedCount(String resourceCreateUser, String deleted);

    /**
     * Per-model breakdown of the counts above, for one resource type.
     */
    @Query("select b.resourceModelId,count(a) from ResourceApplyEntity a,ResourceEntity b where  b.resourceId=a.resourceEntity.resourceId " +
            "and b.resourceCreateUser=?1 and b.resourceType =?2 and b.deleted = ?3 group by b.resourceModelId")
    List<Object[]> getAppliedCountByResourceType( String resourceCreateUser,String resourceType, String deleted);

    /**
     * Yields a one-element list holding the count, which is zero when there are no applications.
     */
    @Query("select count(a)  from ResourceApplyEntity a,ResourceEntity b where  b.resourceId=a.resourceEntity.resourceId and b.resourceId=?1 and b.deleted = ?2")
    List<Object> getAccessApplyCount(String resourceId, String deleted);

    /**
     * Finds a user's applications for a data table, matched by exact name.
     */
    List<ResourceApplyEntity> findAllByApplyUserNameAndDataTableName(String applyUserName, String dataTableName);
}
