/*
 * Implements MenuManager by passing each call to MenuRepo inside a Spring transaction. The
 * class-level read-only transaction covers every lookup, and save and delete switch to a writable
 * one. The list queries come back sorted by showOrder, as their derived names state, except
 * findByTitleAndIsInner, whose query name has no ordering.
 */
package cn.syvatec.ias.basic.manage.impl;

import cn.syvatec.ias.basic.dao.MenuRepo;
import cn.syvatec.ias.basic.manage.MenuManager;
import cn.syvatec.ias.basic.model.entity.Menu;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class MenuManagerImpl implements MenuManager {

    @Autowired
    private MenuRepo menuRepo;

    /**
     * The method-level annotation replaces the class's read-only setting, so the write is flushed
     * and committed.
     */
    @Override
    @Transactional
    public Menu save(Menu menu) {
        return menuRepo.save(menu);
    }

    @Override
    @Transactional
    public void delete(Menu menu) {
        menuRepo.delete(menu);
    }

    @Override
    public Menu findById(String id) {
        // A null id returns null here and never reaches the repository, whose findById rejects
        // null with an exception.
        return id == null ? null : menuRepo.findById(id).orElse(null);
    }

    @Override
    public List<Menu> findAll(Integer enabled) {
        // Null means no filter. Otherwise only menus whose enabled equals the value are returned,
        // e.g. 1 gives just the enabled menus.
        if (enabled == null) {
            return menuRepo.findAllByOrderByShowOrder();
        }
        return menuRepo.findByEnabledOrderByShowOrder(enabled);
    }

    @Override
    public List<Menu> findTops() {
        return menuRepo.findByParentIsNullOrderByShowOrder();
    }

    @Override
    public List<Menu> findChildren(Menu parent) {
        return menuRepo.findByParentOrderByShowOrder(parent);
    }

    @Override
    public List<Menu> findSiblingsFrom(Integer show, String id, Menu parent) {
        return menuRepo.findByShowOrderGreaterThanEqualAndIdNotAndParentOrderByShowOrder(show, id, parent);
    }

    @Override
    public List<Menu> findByTitleAndIsInner(String title, Integer inner) {
        return menuRepo.findByTitleAndIsInner(title, inner);
    }
}
