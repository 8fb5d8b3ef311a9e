/*
 * Menu entry that can stand alone or sit in a tree. The tree can be followed through nested
 * children or through parentId, and the two are not kept in step here. Each entry carries its
 * display data (title, url, icon), its kind, its sort position, how it opens and whether it is
 * enabled.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * 菜单
 */
public class MenuDto {
    private String id;
    private String parentId;
    private String title;
    /**
     * Code and url are stored as given; nothing here checks that they are unique or well formed.
     */
    private String code;
    private String url;
    private String icon;
    /**
     * MenuType.value(): catalog / menu / button
     */
    private String type;
    /**
     * Integer, so an unset order is null rather than 0; any sorting must handle null.
     */
    private Integer showOrder;
    /**
     * 0 内部 / 1 本窗口 / 2 新窗口
     */
    private Integer isInner;
    /**
     * 与 Status.value() 比较，不能为空
     */
    private Integer enabled = 1;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<MenuDto> children;
    /**
     * Creation time as a Date; not filled in automatically.
     */
    private Date createAt;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    public Integer getIsInner() {
        return isInner;
    }

    public void setIsInner(Integer isInner) {
        this.isInner = isInner;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public List<MenuDto> getChildren() {
        return children;
    }

    public void setChildren(List<MenuDto> children) {
        this.children = children;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }
}
