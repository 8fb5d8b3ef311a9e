/*
 * Spring Data JPA queries for Menu that walk the menu tree. They fetch root menus with no parent,
 * the children of one parent, or enabled menus, each sorted by showOrder. Another query lists
 * siblings at or after a show position, leaving one menu out.
 */
package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.Menu;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 菜单信息
 *
 */
public interface MenuRepo extends JpaRepository<Menu, String>, JpaSpecificationExecutor<Menu> {
    /**
     * findIdxGtByIdxAndIdNot
     *
     */
    List<Menu> findByShowOrderGreaterThanEqualAndIdNotAndParentOrderByShowOrder(Integer show, String id, Menu parent);

    /**
     * findParentNull
     *
     */
    List<Menu> findByParentIsNullOrderByShowOrder();

    /**
     * findByParent
     *
     */
    List<Menu> findByParentOrderByShowOrder(Menu parent);

    /**
     * findByEnabled
     *
     */
    List<Menu> findByEnabledOrderByShowOrder(Integer enabled);

    /**
     * Returns every menu at every level, with no enabled or parent filter, sorted by showOrder.
     */
    List<Menu> findAllByOrderByShowOrder();

    /**
     * Matches title and isInner exactly and returns a list, so the caller sees every match.
     */
    List<Menu> findByTitleAndIsInner(String title, Integer inner);
}
