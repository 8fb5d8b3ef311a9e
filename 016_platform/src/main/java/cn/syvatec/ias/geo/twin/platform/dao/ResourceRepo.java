/*
 * Reads and aggregates ResourceEntity records. Nearly every query takes the deleted flag as a
 * parameter supplied by the caller. Aggregates return Object[] rows. The id-and-name queries give
 * one [resourceId, resourceName] row per resource, narrowed by type, model id, creator or a mix of
 * these. Counting queries group by resourceType.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceEntity;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface ResourceRepo extends JpaRepository<ResourceEntity, String>, JpaSpecificationExecutor<ResourceEntity> {
    /**
     * Exact match on resourceStyle, with no deleted filter.
     */
    List<ResourceEntity> getResourceByResourceStyle(String resourceStyle);
    List<ResourceEntity> getResourceByResourceStatus(String resourceStatus);
    Page<ResourceEntity> findAllByResourceCreateUser(String resourceCreateUser, Pageable page);

    List<ResourceEntity> findAllByFileId(String fileId);

    /**
     * Counts resources whose path contains the argument as a substring and whose deleted flag
     * matches.
     */
    int countAllByPathContainingAndDeleted(String path, String deleted);
    /**
     * One [resourceType, count] row for each type present.
     */
    @Query("select r.resourceType,count(r) as a from ResourceEntity r where  r.deleted = ?1 GROUP BY r.resourceType")
    List<Object[]> getAllResourceCount(String deleted);
    @Query("select r.resourceType,count(r) as a from ResourceEntity r where r.resourceCreateUser = ?1 and r.deleted = ?2 GROUP BY r.resourceType")
    List<Object[]> getResourceCountByUserName(String resourceCreateUser, String deleted);

    /**
     * Null when no resource has this id.
     */
    @Query("select r.resourceName from ResourceEntity r where r.resourceId =?1 ")
    String getResourceNameById(String resourceId);
    /**
     * Each element is an Object[] of [resourceName, resourceId].
     */
    @Query("select r.resourceName,r.resourceId from ResourceEntity r where r.resourceCreateUser=?1 and r.resourceStyle =?2 and r.deleted = ?3")
    List<Object> getDownloadDataByUsername(String resourceCreateUser, String resourceStyle, String deleted);

    /**
     * A Pageable is not a bound parameter, so ?1 refers to deleted even though it is the second
     * argument.
     */
    @Query("select r from ResourceEntity r where r.deleted = ?1")
    Page<ResourceEntity> findallResource(Pageable pageable, String deleted);
    /**
     * Grouping by the primary key leaves exactly one row per resource.
     */
    @Query("select r.resourceId,r.resourceName from ResourceEntity r where r.deleted =?1 group by r.resourceId")
    List<Object[]> getResourceIdAndName(String deleted);
    @Query("select r.resourceId,r.resourceName from ResourceEntity r where r.resourceType =?1 and r.deleted =?2 group by r.resourceId")
    List<Object[]> getResourceIdAndNameByResourceType(String resourceType, String deleted);
    @Query("select r.resourceId,r.resourceName from ResourceEntity r where r.resourceModelId =?1 and r.deleted =?2 group by r.resourceId")
    List<Object[]> getResourceIdAndNameByModelId(String resourceModelId, String deleted);
    @Query("select r.resourceId,r.resourceName from ResourceEntity r where r.resourceCreateUser =?1 and r.deleted =?2 group by r.resourceId")
    List<Object[]> getResourceIdAndNameByUserName(String resourceCreateUser, String deleted);
    @Query("select r.resourceId,r.resourceName from ResourceEntity r where r.resourceCreateUser =?1 and r.resourceType =?2 and r.deleted =?3 group by r.resourceId")
    List<Object[]> getResourceIdAndNameByUserNameAndResourceType(String resourceCreateUser, String resourceType, String deleted);
    @Query("select r.resourceId,r.resourceName from ResourceEntity r where r.resourceCreateUser =?1 and r.resourceModelId =?2 and r.deleted =?3 group by r.resourceId")
    List<Object[]> getResourceIdAndNameByUserNameAndModelId(String resourceCreateUser, String resourceModelId, String deleted);
    /**
     * Returns at most one [resourceType, resourceModelId] row, because resourceId is the key.
     */
    @Query("select r.resourceType,r.resourceModelId from ResourceEntity r where r.resourceId =?1")
    List<Object[]> getResourceTypeAndModelIdByResourceId(String resourceId);
    /**
     * The deleted value is fixed at '1' in the query text, and the keyword is wrapped as %keyword%
     * for LIKE. Result is a one-element list.
     */
    @Query("select count(a) from ResourceEntity a where a.deleted = '1' and a.resourceName like %?1%")
    List<Object> getResourceCountByKeyWord(String keyWord);

    List<ResourceEntity> findAllByDeleted(String no);

    /**
     * Reverse match: a resource is returned when its stored path appears inside the request URL.
     * For example, path /wms/roads matches /geo/wms/roads?x=1, so a short path can match many
     * URLs.
     */
    @Query("select r from ResourceEntity r where ?1 like CONCAT('%',r.path,'%') and r.deleted = ?2")
    List<ResourceEntity> getResourceByRequestUrl(String requestUrl,String no);
}
