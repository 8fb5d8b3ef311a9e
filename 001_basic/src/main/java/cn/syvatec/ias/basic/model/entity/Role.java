/*
 * Role in basic_role, the centre of the permission model. It owns the join tables to menus
 * (basic_role_menu_ref) and to operations (basic_role_operation_ref). Users reach roles through
 * User.roles, which owns basic_user_role_ref. code must be unique, the id is a generated uuid,
 * enabled starts at 1, and createAt is fixed at insert.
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;

/**
 * 角色
 */
@Entity
@Table(name = "basic_role")
public class Role {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;

    /**
     * Unique constraint: saving a second role with the same code fails at the database.
     */
    @Column(unique = true)
    private String code;

    private String name;

    private Integer enabled = 1;

    /**
     * Inverse side of User.roles, with no setter. Adding users here writes no join rows, so assign
     * roles from the User side.
     */
    @ManyToMany(mappedBy = "roles")
    private List<User> users = new ArrayList<>();

    /**
     * Owning side: changing or replacing this list rewrites this role's rows in
     * basic_role_menu_ref on flush.
     */
    @ManyToMany
    @JoinTable(name = "basic_role_menu_ref", joinColumns = @JoinColumn(name = "role_id"), inverseJoinColumns = @JoinColumn(name = "menu_id"))
    private List<Menu> menus = new ArrayList<>();

    /**
     * Works the same way as menus, for the rows in basic_role_operation_ref.
     */
    @ManyToMany
    @JoinTable(name = "basic_role_operation_ref", joinColumns = @JoinColumn(name = "role_id"), inverseJoinColumns = @JoinColumn(name = "operation_id"))
    private List<Operation> operationEntities = new ArrayList<>();

    /**
     * Replaced with the insert time by Hibernate and not changed by later updates.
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }

    public List<Operation> getOperationEntities() {
        return operationEntities;
    }

    public void setOperationEntities(List<Operation> operationEntities) {
        this.operationEntities = operationEntities;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }
}
