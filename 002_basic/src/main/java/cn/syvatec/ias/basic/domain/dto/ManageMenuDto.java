/*
 * Minimal menu tree node: its own id, its parent's id and its child nodes, so a tree can be read
 * either through parent links or through nesting.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.List;

/**
 * 管理菜单树节点
 */
public class ManageMenuDto {
    private String id;
    private String parentId;
    /**
     * Null until set; nothing here keeps it consistent with the children's parentId values.
     */
    private List<ManageMenuDto> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public List<ManageMenuDto> getChildren() {
        return children;
    }

    public void setChildren(List<ManageMenuDto> children) {
        this.children = children;
    }
}
