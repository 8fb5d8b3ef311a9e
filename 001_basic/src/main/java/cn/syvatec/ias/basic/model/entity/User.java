/*
 * Account in basic_user with a unique, non-null username, an encoded password, a display alias and
 * integer status fields. Each user belongs to one Org and holds many Roles. User owns
 * basic_user_role_ref, so roles are assigned by editing the roles list here. SyvatecUserDetails
 * uses the same names for username, password, enabled and locked, so those values can be copied
 * across for login checks.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.UpdateTimestamp;

/**
 * 用户
 */
@Entity
@Table(name = "basic_user")
public class User {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;

    /**
     * Unique and not null: inserting a duplicate or null username fails at the database.
     */
    @Column(unique = true, nullable = false)
    private String username;

    /**
     * Holds the encoded value. The configured encoder writes new hashes with a {bcrypt} prefix and
     * still matches unprefixed older hashes through its fallback.
     */
    private String password;

    private String alias;

    /**
     * Starts at 1. SyvatecUserDetails.isEnabled accepts only exactly 1, so a null or any other
     * value blocks login.
     */
    private Integer enabled = 1;

    /**
     * Starts at 0. Only the value 1 counts as locked in SyvatecUserDetails.isAccountNonLocked, and
     * null counts as unlocked.
     */
    private Integer locked = 0;

    /**
     * Starts at 0 for each new user; this class never changes it.
     */
    private Integer failingTime = 0;

    private String remark;

    @ManyToOne
    @JoinColumn(name = "org_id")
    private Org org;

    /**
     * Owning side of Role.users, so changing this list rewrites the user's rows in
     * basic_user_role_ref.
     */
    @ManyToMany
    @JoinTable(name = "basic_user_role_ref", joinColumns = @JoinColumn(name = "user_id"), inverseJoinColumns = @JoinColumn(name = "role_id"))
    private List<Role> roles = new ArrayList<>();

    @CreationTimestamp
    @Column(updatable = false)
    private Date createAt = new Date();

    /**
     * Hibernate overwrites this on insert and on every update.
     */
    @UpdateTimestamp
    private Date updateAt = new Date();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Integer getLocked() {
        return locked;
    }

    public void setLocked(Integer locked) {
        this.locked = locked;
    }

    public Integer getFailingTime() {
        return failingTime;
    }

    public void setFailingTime(Integer failingTime) {
        this.failingTime = failingTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Org getOrg() {
        return org;
    }

    public void setOrg(Org org) {
        this.org = org;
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

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }
}
