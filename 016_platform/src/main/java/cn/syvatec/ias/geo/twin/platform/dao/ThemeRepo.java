/*
 * Stores ThemeEntity records. It lists themes by status and finds them or sets their themeId by
 * themeName.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.ThemeEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

public interface ThemeRepo extends JpaRepository<ThemeEntity, String>, JpaSpecificationExecutor<ThemeEntity> {

    /**
     * Exact match on themeStatus.
     */
    List<ThemeEntity> findAllByThemeStatus(String themeStatus);
    /**
     * Bulk JPQL update that sets themeId on every theme with the given name and returns the number
     * of rows changed. It skips the persistence context, so loaded entities keep the old value.
     */
    @Transactional
    @Modifying
    @Query("update ThemeEntity set themeId = :themeId where themeName=:themeName")
    int updateThemeIdByThemeName(@Param("themeId")String themeId, @Param("themeName")String themeName);

    /**
     * Null when no theme has the name; IncorrectResultSizeDataAccessException when several share
     * it.
     */
    ThemeEntity findByThemeName(String themeName);
}
