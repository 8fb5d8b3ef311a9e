/*
 * JPA entity for one menu entry in basic_menu, arranged as a tree through a reference to its
 * parent and linked to roles. showOrder sets the display order among siblings and is used both by
 * the children mapping and by the manager's queries. New instances start with showOrder 0, isInner
 * 1 and enabled 1.
 */
package cn.syvatec.ias.basic.model.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;

/**
 * 菜单
 */
@Entity
@Table(name = "basic_menu")
public class Menu {

    /**
     * Hibernate's uuid strategy assigns this string id on persist, so it stays null until the
     * first save.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;

    private String title;

    private String code;

    private String url;

    private String icon;

    private String type;

    /**
     * These defaults hold for objects created in Java, e.g. by MenuBuilder.toEntity when the DTO
     * leaves the fields null. Loaded rows take their stored values.
     */
    private Integer showOrder = 0;

    private Integer isInner = 1;

    private Integer enabled = 1;

    /**
     * Owning side of the tree: the parent_id column is written from this field, so setParent is
     * what moves a menu.
     */
    @ManyToOne
    @JoinColumn(name = "parent_id")
    private Menu parent;

    /**
     * Inverse side mapped by parent, so adding to this list alone is not persisted. It loads
     * sorted by showOrder, which is also the order toTreeDto emits.
     */
    @OneToMany(mappedBy = "parent")
    @OrderBy("showOrder")
    private List<Menu> children = new ArrayList<>();

    /**
     * Inverse of Role.menus. The role side owns the link, so a change must be made on Role to be
     * stored.
     */
    @ManyToMany(mappedBy = "menus")
    private List<Role> roles = new ArrayList<>();

    /**
     * Hibernate sets this on insert, and the column is left out of updates, so later saves keep
     * the first value. The initializer only gives unsaved objects a non-null time.
     */
    @CreationTimestamp
    @Column(updatable = false)
    private Date createAt = new Date();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Menu getParent() {
        return parent;
    }

    public void setParent(Menu parent) {
        this.parent = parent;
    }

    public List<Menu> getChildren() {
        return children;
    }

    public void setChildren(List<Menu> children) {
        this.children = children;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }
}
