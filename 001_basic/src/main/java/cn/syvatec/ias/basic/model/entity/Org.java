/*
 * Organization in basic_org, arranged as a tree. Each Org points to its parent through parent_id
 * and lists its direct children through the inverse children collection. Users belong to an Org
 * through User.org. The id is a generated uuid, enabled starts at 1, and createAt is fixed at
 * insert.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;

/**
 * 组织机构
 */
@Entity
@Table(name = "basic_org")
public class Org {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;

    private String code;

    private String name;

    private String email;

    private String phone;

    private String address;

    private String liaison;

    private Integer enabled = 1;

    /**
     * A null parent marks a root node. This column, not the children list, is what the database
     * stores for the hierarchy.
     */
    @ManyToOne
    @JoinColumn(name = "parent_id")
    private Org parent;

    /**
     * Mapped by parent, so editing this list alone does not move a node; call setParent on the
     * child instead.
     */
    @OneToMany(mappedBy = "parent")
    private List<Org> children = new ArrayList<>();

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLiaison() {
        return liaison;
    }

    public void setLiaison(String liaison) {
        this.liaison = liaison;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Org getParent() {
        return parent;
    }

    public void setParent(Org parent) {
        this.parent = parent;
    }

    public List<Org> getChildren() {
        return children;
    }

    public void setChildren(List<Org> children) {
        this.children = children;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }
}
