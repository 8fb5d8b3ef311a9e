/*
 * Carries a resource record to and from the Feign clients as a plain mutable bean, with a
 * no-argument constructor and a getter and setter for every field. Records can nest, because each
 * one can point to a parent and hold a list of children of the same type, and it can also carry
 * MenuDto and RoleDto lists. Setters store the references they are given, so lists and dates
 * passed in stay shared with the caller.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;
import java.util.List;

public class BasicResourceDto {
    private String id;
    private String name;
    private String code;
    /**
     * Integer rather than int, so type, mode and showOrder stay null when unset instead of reading
     * as 0.
     */
    private Integer type;
    private String url;
    private Integer mode;
    private Integer showOrder;
    /**
     * Holds the full parent object, while pid below holds only an id string; nothing here keeps
     * the two in step.
     */
    private BasicResourceDto parent;
    /**
     * Null and an empty list are different states, and this class never turns one into the other.
     */
    private List<BasicResourceDto> children;
    private List<MenuDto> menus;
    private List<RoleDto> roleDtos;
    private Date createAt;
    private Date updateAt;
    private String pid;
    /**
     * Boolean wrappers let open, checked and selected be null as well as true or false, so callers
     * must check for null before unboxing them.
     */
    private Boolean open;
    private Boolean checked;
    private String value;
    private Boolean selected;
    private String label;

    /**
     * Leaves every field null, including the lists, so children, menus and roleDtos must be set
     * before anything is added to them.
     */
    public BasicResourceDto() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Integer getMode() {
        return mode;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public BasicResourceDto getParent() {
        return parent;
    }

    public List<BasicResourceDto> getChildren() {
        return children;
    }

    public List<MenuDto> getMenus() {
        return menus;
    }

    public List<RoleDto> getRoleDtos() {
        return roleDtos;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public String getPid() {
        return pid;
    }

    public Boolean getOpen() {
        return open;
    }

    public Boolean getChecked() {
        return checked;
    }

    public String getValue() {
        return value;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getLabel() {
        return label;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setMode(final Integer mode) {
        this.mode = mode;
    }

    public void setShowOrder(final Integer showOrder) {
        this.showOrder = showOrder;
    }

    public void setParent(final BasicResourceDto parent) {
        this.parent = parent;
    }

    public void setChildren(final List<BasicResourceDto> children) {
        this.children = children;
    }

    public void setMenus(final List<MenuDto> menus) {
        this.menus = menus;
    }

    public void setRoleDtos(final List<RoleDto> roleDtos) {
        this.roleDtos = roleDtos;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }

    public void setPid(final String pid) {
        this.pid = pid;
    }

    public void setOpen(final Boolean open) {
        this.open = open;
    }

    public void setChecked(final Boolean checked) {
        this.checked = checked;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public void setSelected(final Boolean selected) {
        this.selected = selected;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

}
