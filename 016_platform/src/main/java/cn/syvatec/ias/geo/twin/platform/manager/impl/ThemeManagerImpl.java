/*
 * Service for theme records that delegates each call to ThemeRepo, adding transaction boundaries
 * and a few result conventions. The class default is a read-only transaction. save, the status
 * update, the id-by-name update and deleteById each declare their own writable transaction.
 */
package cn.syvatec.ias.geo.twin.platform.manager.impl;

import cn.syvatec.ias.geo.twin.platform.dao.ThemeRepo;
import cn.syvatec.ias.geo.twin.platform.manager.ThemeManager;
import cn.syvatec.ias.geo.twin.platform.model.entity.ThemeEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class ThemeManagerImpl implements ThemeManager {

	@Autowired
	private ThemeRepo themeRepo;

	@Override
	public List<ThemeEntity> getThemeEntityList(String themeStatus) {

		return themeRepo.findAllByThemeStatus(themeStatus);
	}

	@Override
	public ThemeEntity getThemeDtoByThemeId(String themeId) {

		// Optional.get throws NoSuchElementException when no theme has this id, so callers get an
		// exception and never null.
		return themeRepo.findById(themeId).get();
	}

	@Override
	@Transactional
	public ThemeEntity save(ThemeEntity themeEntity) {
		return themeRepo.save(themeEntity);
	}

	@Override
	public Page<ThemeEntity> getThemeListForPage(Pageable pageable) {
		return themeRepo.findAll(pageable);
	}

	@Override
	public void deleteThemeByThemeId(ThemeEntity themeEntity) {
		themeRepo.deleteById(themeEntity.getThemeId());
	}

	@Override
	@Transactional
	public int updateThemeStatusByThemeId(String themeStatus, String themeId) {
		// Loads, changes and saves the entity within one writable transaction, and an unknown id
		// throws NoSuchElementException. The returned 1 is fixed and is not a row count.
		ThemeEntity te = themeRepo.findById(themeId).get();
		te.setThemeStatus(themeStatus);
		themeRepo.save(te);
		return 1;
	}

	@Override
	public Page<ThemeEntity> page(Pageable pageable) {
		// Runs the same paged query as getThemeListForPage.
		Page<ThemeEntity> page = themeRepo.findAll(pageable);
		return page;
	}

	@Override
	@Transactional
	public void updateThemeIdByThemeName(String themeId, String themeName) {
		themeRepo.updateThemeIdByThemeName(themeId,themeName);
	}

	@Override
	@Transactional
	public void deleteById(String id) {
		themeRepo.deleteById(id);
	}

	@Override
	public int judgeRepeatTheme(String themeName){
		// Returns 0 when a theme with this name already exists and 1 when the name is free, so an
		// existing name "A" gives 0.
		ThemeEntity themeEntity=themeRepo.findByThemeName(themeName);
		if(themeEntity!=null){
			return 0;
		}else {
			return 1;
		}
	}
}
