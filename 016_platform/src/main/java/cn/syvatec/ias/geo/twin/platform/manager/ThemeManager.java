/*
 * Contract for theme entities: per-user listing, lookup by theme ID, saving, paging, deletion by
 * entity or by ID, status and ID updates, and a duplicate-name check.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.ThemeEntity;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ThemeManager {
    List<ThemeEntity> getThemeEntityList(String userName);

    ThemeEntity getThemeDtoByThemeId(String themeId);

    ThemeEntity save(ThemeEntity themeEntity);

    Page<ThemeEntity> getThemeListForPage(Pageable pageable);

    void deleteThemeByThemeId(ThemeEntity themeEntity);

    int updateThemeStatusByThemeId(String themeStatus,String themeId);

    Page<ThemeEntity> page(Pageable pageable);

    /**
     * InitDataRunner calls this right after saving the default theme, to assign that theme's ID by
     * its name.
     */
    void updateThemeIdByThemeName(String themeId, String themeName);

    void deleteById(String themeId);

    /**
     * Takes only a name, so the duplicate check is by name alone.
     */
    int judgeRepeatTheme(String themeName);
}
