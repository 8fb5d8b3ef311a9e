/*
 * Converts menus between entity and DTO form through static methods. toDto copies one menu's
 * fields and reduces the parent to its id, toTreeDto adds the whole subtree by recursion, and
 * toDtos maps a flat list. toEntity and copy work the other way through one shared field-copy
 * rule, so parent, children, roles and creation time keep the entity's own values.
 */
package cn.syvatec.ias.basic.model.builder;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.model.entity.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单 实体与DTO转换
 */
public class MenuBuilder {

    /**
     * 不带子菜单，parentId 取自上级菜单
     */
    public static MenuDto toDto(Menu menu) {
        if (menu == null) {
            return null;
        }
        MenuDto dto = new MenuDto();
        dto.setId(menu.getId());
        // Only the parent's id is taken, so converting a child never walks up the tree.
        dto.setParentId(menu.getParent() == null ? null : menu.getParent().getId());
        dto.setTitle(menu.getTitle());
        dto.setCode(menu.getCode());
        dto.setUrl(menu.getUrl());
        dto.setIcon(menu.getIcon());
        dto.setType(menu.getType());
        dto.setShowOrder(menu.getShowOrder());
        dto.setIsInner(menu.getIsInner());
        dto.setEnabled(menu.getEnabled());
        dto.setCreateAt(menu.getCreateAt());
        return dto;
    }

    /**
     * 递归带出子菜单
     */
    public static MenuDto toTreeDto(Menu menu) {
        MenuDto dto = toDto(menu);
        if (dto != null) {
            List<MenuDto> children = new ArrayList<>();
            // Each child goes through toTreeDto again, so the result is as deep as the stored
            // tree, and a leaf gets an empty list, never null.
            if (menu.getChildren() != null) {
                menu.getChildren().forEach(child -> children.add(toTreeDto(child)));
            }
            dto.setChildren(children);
        }
        return dto;
    }

    public static List<MenuDto> toDtos(List<Menu> menus) {
        List<MenuDto> dtos = new ArrayList<>();
        if (menus != null) {
            // Uses toDto, so these items carry no children. A null list gives an empty result.
            menus.forEach(menu -> dtos.add(toDto(menu)));
        }
        return dtos;
    }

    /**
     * 上级菜单由服务设置
     */
    public static Menu toEntity(MenuDto dto) {
        if (dto == null) {
            return null;
        }
        Menu menu = new Menu();
        // With an id set, saving the entity updates that row. With a null id, the generator
        // assigns a new one.
        menu.setId(dto.getId());
        copy(dto, menu);
        return menu;
    }

    /**
     * 复制可编辑字段（非空才覆盖）
     */
    public static void copy(MenuDto dto, Menu menu) {
        // A null field means keep the current value. E.g. a DTO holding only a title changes the
        // title and leaves code, url and the rest untouched, so this method cannot clear a field
        // to null.
        if (dto.getTitle() != null) {
            menu.setTitle(dto.getTitle());
        }
        if (dto.getCode() != null) {
            menu.setCode(dto.getCode());
        }
        if (dto.getUrl() != null) {
            menu.setUrl(dto.getUrl());
        }
        if (dto.getIcon() != null) {
            menu.setIcon(dto.getIcon());
        }
        if (dto.getType() != null) {
            menu.setType(dto.getType());
        }
        if (dto.getShowOrder() != null) {
            menu.setShowOrder(dto.getShowOrder());
        }
        if (dto.getIsInner() != null) {
            menu.setIsInner(dto.getIsInner());
        }
        if (dto.getEnabled() != null) {
            menu.setEnabled(dto.getEnabled());
        }
    }
}
