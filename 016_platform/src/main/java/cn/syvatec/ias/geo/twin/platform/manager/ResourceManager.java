/*
 * Contract for resource entities: saving, deleting by ID, paged and Specification-filtered
 * listings, lookups by ID, file ID, URL and server name, and several int counts used for
 * statistics.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceEntity;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;

public interface ResourceManager {

    List<ResourceEntity> getResourceEntityList();

    ResourceEntity save(ResourceEntity resourceEntity);

    Page<ResourceEntity> getResourceListForPage(Specification<ResourceEntity> sp, Pageable pageable);

    /**
     * Callers must unwrap the Optional; getResourceNameById below returns only the name, as a
     * plain String.
     */
    Optional<ResourceEntity> getResourceById(String sqId);

    int getAllResourceCount();

    int getServiceResourceCount();

    int getDataResourceCount();

    int getAllResourceCountByStatus();

    Page<ResourceEntity> findAllByResourceCreateUser(Specification<ResourceEntity> sp,String userName,Pageable pageable);

    void deleteById(String fileId);

    List<ResourceEntity> findAllByFileId(String sqId);


    int getResourceCountsByUrl(String resourceQueryUrl);

    String getResourceNameById(String sqId);

    List<Object> getDownloadDataByUsername(String id,String sqId);

    Page<ResourceEntity> findAllResource(Specification<ResourceEntity> s,Pageable pageable);

    /**
     * Counts the resources that match the Specification and returns a long, unlike the int
     * counters above.
     */
    long getResourceCountByKeyWord(Specification<ResourceEntity> s);

    List<ResourceEntity> getResourceByRequestUrl(String requestUrl, String serverName);
}
