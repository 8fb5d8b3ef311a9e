/*
 * JPA repository for GeoResourceResThe link rows, with a bulk removal of one theme's links.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.GeoResourceResThe;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.transaction.annotation.Transactional;

public interface ResourceThemeTheRepo extends JpaRepository<GeoResourceResThe, String>, JpaSpecificationExecutor<GeoResourceResThe> {
    /**
     * Bulk JPQL delete of every row whose themeid matches, in its own transaction if none is
     * active. It skips the persistence context, so entities already loaded stay stale.
     */
    @Transactional
    @Modifying
    @Query("delete from GeoResourceResThe a where  a.themeid=?1")
    void deleteResByThemeId(String themeId);
}
