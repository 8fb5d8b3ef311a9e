/*
 * Contract for maintaining the menu tree: creating, editing, enabling or disabling, deleting, and
 * moving menus among siblings or under a new parent. Top-level menus can be read flat or with
 * their children attached.
 */
package cn.syvatec.ias.basic.service;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.enums.Status;

import java.util.List;

/**
 * 菜单接口
 */
public interface MenuService {

    MenuDto save(MenuDto menuDto);

    MenuDto update(String id, MenuDto menuDto);

    List<MenuDto> findAll(Integer enabled);

    MenuDto findById(String id);

    void changeStatus(String id, Status status);

    void delete(String id);

    List<MenuDto> findTopMenus();

    /**
     * @param moveType inner / prev / next（SyvatecConstants.MOVETYPE_*）
     */
    MenuDto changeOrder(String id, String moveType, String targetNode);

    void changeInnerStatus(String id, Integer status);

    List<MenuDto> findTopMenusRelated();

    MenuDto findInnerMenuByTitle(String title);
}
