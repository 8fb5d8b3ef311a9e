/*
 * Maintains the menu tree through MenuManager, read-only by default, with write transactions
 * opened per method. Sibling order lives in showOrder. save appends a new menu after its siblings.
 * changeOrder either appends under a new parent or inserts before or after a target, shifting
 * later siblings along. delete removes a subtree bottom-up after detaching each menu from its
 * roles. siblings supplies the same-level list and treats a null parent as the top level.
 */
package cn.syvatec.ias.basic.service.impl;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.manage.MenuManager;
import cn.syvatec.ias.basic.model.builder.MenuBuilder;
import cn.syvatec.ias.basic.model.entity.Menu;
import cn.syvatec.ias.basic.model.entity.Role;
import cn.syvatec.ias.basic.service.MenuService;
import cn.syvatec.ias.basic.utils.SyvatecConstants;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 菜单管理接口实现
 */
@Service
@Transactional(readOnly = true)
public class MenuServiceImpl implements MenuService {

    @Autowired
    private MenuManager menuManager;

    @Override
    @Transactional
    public MenuDto save(MenuDto menuDto) {
        Menu menu = MenuBuilder.toEntity(menuDto);
        // A blank parentId makes the menu top-level; otherwise the parent is looked up by id.
        menu.setParent(StringUtils.isEmpty(menuDto.getParentId()) ? null : menuManager.findById(menuDto.getParentId()));
        // 未给顺序时排在同级最后
        if (menuDto.getShowOrder() == null) {
            // The sibling count becomes the new index. Under a parent with children at orders 0, 1
            // and 2, the new menu gets order 3, which is last only if existing orders run densely
            // from 0.
            menu.setShowOrder(siblings(menu.getParent()).size());
        }
        return MenuBuilder.toDto(menuManager.save(menu));
    }

    @Override
    @Transactional
    public MenuDto update(String id, MenuDto menuDto) {
        Menu menu = menuManager.findById(id);
        // The parent changes only when a parentId is given. A blank parentId leaves the current
        // parent in place, so this method cannot move a menu to the top level.
        MenuBuilder.copy(menuDto, menu);
        if (!StringUtils.isEmpty(menuDto.getParentId())) {
            menu.setParent(menuManager.findById(menuDto.getParentId()));
        }
        return MenuBuilder.toDto(menuManager.save(menu));
    }

    @Override
    public List<MenuDto> findAll(Integer enabled) {
        return MenuBuilder.toDtos(menuManager.findAll(enabled));
    }

    @Override
    public MenuDto findById(String id) {
        return MenuBuilder.toDto(menuManager.findById(id));
    }

    @Override
    @Transactional
    public void changeStatus(String id, Status status) {
        Menu menu = menuManager.findById(id);
        // status.value() supplies the stored enabled flag; the tests read it back as 0 after
        // disabling.
        menu.setEnabled(status.value());
        menuManager.save(menu);
    }

    /**
     * 连同子菜单一起删除，并解除与角色的关联
     */
    @Override
    @Transactional
    public void delete(String id) {
        // A null result from the lookup makes the call a no-op instead of an error.
        Menu menu = menuManager.findById(id);
        if (menu != null) {
            delete(menu);
        }
    }

    private void delete(Menu menu) {
        // Children are deleted first, depth first. Looping over a copy keeps the iteration valid
        // even if deleting a child changes menu.getChildren().
        for (Menu child : new ArrayList<>(menu.getChildren())) {
            delete(child);
        }
        // Removing the menu from each role's menu collection clears the role links before the menu
        // row itself is deleted.
        for (Role role : menu.getRoles()) {
            role.getMenus().remove(menu);
        }
        menuManager.delete(menu);
    }

    @Override
    public List<MenuDto> findTopMenus() {
        return MenuBuilder.toDtos(menuManager.findTops());
    }

    /**
     * inner：移入目标菜单，排在其子菜单最后；prev/next：移到目标菜单之前/之后，同级其后的菜单顺延。
     */
    @Override
    @Transactional
    public MenuDto changeOrder(String id, String moveType, String targetNode) {
        Menu menu = menuManager.findById(id);
        Menu target = menuManager.findById(targetNode);
        // The target becomes the parent and the menu goes last among the target's children. The
        // menu is removed from that list first so that, if it is already one of them, it is not
        // counted. With children a, b and the menu itself, the new order is 2 rather than 3.
        if (SyvatecConstants.MOVETYPE_INNER.equals(moveType)) {
            List<Menu> children = siblings(target);
            children.remove(menu);
            menu.setParent(target);
            menu.setShowOrder(children.size());
        } else if (SyvatecConstants.MOVETYPE_PREV.equals(moveType) || SyvatecConstants.MOVETYPE_NEXT.equals(moveType)) {
            // prev takes the target's own order and next the one after it; a target with no order
            // counts as 0. Example: a at 0, b at 1, move b prev of a gives order 0.
            int order = target.getShowOrder() == null ? 0 : target.getShowOrder();
            if (SyvatecConstants.MOVETYPE_NEXT.equals(moveType)) {
                order++;
            }
            Menu parent = target.getParent();
            // Every sibling under the target's parent from that order on, except the moved menu,
            // shifts up by one to free the slot. In the example, a moves to 1 and b takes 0, so
            // the order reads b, a.
            for (Menu sibling : menuManager.findSiblingsFrom(order, id, parent)) {
                sibling.setShowOrder(sibling.getShowOrder() + 1);
                menuManager.save(sibling);
            }
            menu.setParent(parent);
            menu.setShowOrder(order);
        }
        // A moveType other than inner, prev or next leaves parent and order as they were and only
        // saves the menu.
        return MenuBuilder.toDto(menuManager.save(menu));
    }

    private List<Menu> siblings(Menu parent) {
        // A null parent means the top level. The result is a fresh copy, so changeOrder can remove
        // from it without touching the list the manager returned.
        return new ArrayList<>(parent == null ? menuManager.findTops() : menuManager.findChildren(parent));
    }

    @Override
    @Transactional
    public void changeInnerStatus(String id, Integer status) {
        Menu menu = menuManager.findById(id);
        menu.setIsInner(status);
        menuManager.save(menu);
    }

    @Override
    public List<MenuDto> findTopMenusRelated() {
        List<MenuDto> dtos = new ArrayList<>();
        // Each top menu is converted with toTreeDto so its children come along; the tests read
        // child order from this result.
        menuManager.findTops().forEach(menu -> dtos.add(MenuBuilder.toTreeDto(menu)));
        return dtos;
    }

    @Override
    public MenuDto findInnerMenuByTitle(String title) {
        // Matches on title plus the inner-open flag. If several menus match, the first returned
        // wins; if none match, the result is null.
        List<Menu> menus = menuManager.findByTitleAndIsInner(title, SyvatecConstants.MENU_OPEN_INNER);
        return CollectionUtils.isEmpty(menus) ? null : MenuBuilder.toDto(menus.get(0));
    }
}
