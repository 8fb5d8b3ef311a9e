/*
 * Contract for storing, deleting and querying menus: the full or enabled-filtered list, the top
 * level, a parent's children, and the siblings at or after a given display position.
 */
package cn.syvatec.ias.basic.manage;

import cn.syvatec.ias.basic.model.entity.Menu;

import java.util.List;

/**
 * 菜单管理
 */
public interface MenuManager {

    Menu save(Menu menu);

    void delete(Menu menu);

    Menu findById(String id);

    /**
     * enabled 为空时返回全部菜单
     */
    List<Menu> findAll(Integer enabled);

    List<Menu> findTops();

    List<Menu> findChildren(Menu parent);

    /**
     * 同一上级下 showOrder 不小于 show 的其他菜单
     */
    List<Menu> findSiblingsFrom(Integer show, String id, Menu parent);

    /**
     * Exact match on title and isInner flag; it returns a list because nothing here makes titles
     * unique.
     */
    List<Menu> findByTitleAndIsInner(String title, Integer inner);
}
