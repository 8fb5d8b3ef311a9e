/*
 * Pages through a user's MapEntity records, filtered by name.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.MapEntity;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface MapRepo extends JpaRepository<MapEntity, String>, JpaSpecificationExecutor<MapEntity> {
    /**
     * The name is a case-insensitive substring match, while username must match exactly; page size
     * and sort come from the Pageable.
     */
    Page<MapEntity> findByNameContainingIgnoreCaseAndUsername(String queryParam, String username, Pageable pageable);
}
