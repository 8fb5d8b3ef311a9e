/*
 * Stores named layer collections in map_layer_collection as a tree that refers to itself through
 * parent_id, with timestamps inherited from Base. The many-to-one parent side owns the link.
 * Deleting a node cascades to its children, and persisting a node cascades to a new parent.
 */
package cn.syvatec.ias.datagovern.model.cim.entity;

import cn.syvatec.ias.datagovern.model.cim.Base;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;

/**
*要素图层集合信息，如图层树
*/
@Entity
@Table(name = "map_layer_collection")
public class LayerCollection extends Base {

    /**
     * user_name and name are NOT NULL in the schema, each up to 60 characters.
     */
    @Column(name = "user_name", length = 60, nullable = false)
    private String username;

    @Column(name = "name", length = 60, nullable = false)
    private String name;

    @Column(name = "source", length = 60)
    private String source;

    /**
     * config holds up to 3000 characters of free text.
     */
    @Column(name = "config", length = 3000)
    private String config;

    @Column(name = "storage_id", length = 100)
    private String storageId;


    @Column(name = "tree_id", length = 60)
    private String treeId;

    //层级嵌套
    @OneToMany(mappedBy = "parent", fetch = FetchType.LAZY)
    @Cascade(value = org.hibernate.annotations.CascadeType.DELETE)
    private List<LayerCollection> children;

    /**
     * Because children is mappedBy "parent", only this field writes parent_id. Adding a node to
     * another node's children list alone stores no link. The DELETE cascade on children removes a
     * whole subtree, for example deleting a root removes its children and their children. PERSIST
     * here saves an unsaved parent together with the child.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade(value = {org.hibernate.annotations.CascadeType.DETACH, org.hibernate.annotations.CascadeType.PERSIST})
    @JoinColumn(name = "parent_id")
    private LayerCollection parent;



    public void setUsername(String username) {
        this.username = username;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    /**
     * Replacing this list does not update each child's parent, so the stored tree stays as it was.
     */
    public void setChildren(List<LayerCollection> children) {
        this.children = children;
    }

    /**
     * This is the call that changes parent_id when the entity is flushed; null makes the node a
     * root.
     */
    public void setParent(LayerCollection parent) {
        this.parent = parent;
    }

    public String getUsername() {
        return this.username;
    }

    public String getName() {
        return this.name;
    }

    public String getSource() {
        return this.source;
    }

    public String getConfig() {
        return this.config;
    }

    public String getStorageId() {
        return this.storageId;
    }

    public String getTreeId() {
        return this.treeId;
    }

    public List<LayerCollection> getChildren() {
        return this.children;
    }

    public LayerCollection getParent() {
        return this.parent;
    }
}
