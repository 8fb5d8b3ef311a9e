/*
 * File or folder entry in basic_storage, arranged as a tree through parent and children. It holds
 * a storage path of up to 2000 characters, a content type, an owner string, a businessId that
 * links it to other records, a size and a numeric type. The id is a generated uuid. createAt is
 * stamped on insert and kept, while updateAt is rewritten by Hibernate on every update.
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
import org.hibernate.annotations.UpdateTimestamp;

/**
 * 存储
 */
@Entity
@Table(name = "basic_storage")
public class Storage {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;

    private String name;

    /**
     * Widened from the default column length so that deep paths fit.
     */
    @Column(length = 2000)
    private String path;

    private String contentType;

    private String owner;

    private String businessId;

    /**
     * A primitive long, so an unset size is stored as 0, never null.
     */
    private long fileSize;

    /**
     * A primitive int, so a new entry starts at 0 and the column never holds null.
     */
    private int fileType;

    /**
     * A null parent makes this a top-level entry. Because children is the inverse side, set this
     * field on the child to move it.
     */
    @ManyToOne
    @JoinColumn(name = "parent_id")
    private Storage parent;

    /**
     * Mapped by parent, so it reflects the parent_id column; adding to it does not change the
     * database.
     */
    @OneToMany(mappedBy = "parent")
    private List<Storage> children = new ArrayList<>();

    @CreationTimestamp
    @Column(updatable = false)
    private Date createAt = new Date();

    /**
     * Hibernate overwrites the constructor value on insert and again on each update, so it tracks
     * the last flush that changed the row.
     */
    @UpdateTimestamp
    private Date updateAt = new Date();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public Storage getParent() {
        return parent;
    }

    public void setParent(Storage parent) {
        this.parent = parent;
    }

    public List<Storage> getChildren() {
        return children;
    }

    public void setChildren(List<Storage> children) {
        this.children = children;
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
