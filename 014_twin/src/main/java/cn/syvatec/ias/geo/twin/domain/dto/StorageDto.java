/*
 * Describes one stored item and can nest others of its own type through children, so a single
 * instance can stand for the root of a tree. Every field has a plain getter and setter, with no
 * checks, no copying and no upkeep of links between parent and child.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;
import java.util.List;

public class StorageDto {
    private String id;
    private String name;
    private String alias;
    private String owner;
    private String path;
    /**
     * fileSize is a long, so sizes beyond the 2^31 − 1 limit of an int fit. Unset, it reads 0, as
     * does fileType.
     */
    private long fileSize;
    private int fileType;
    private Date createAt;
    private Date updateAt;
    /**
     * Nothing here ties parId to the id of the object whose children list holds this one. Code
     * that builds the tree must keep the two in step.
     */
    private String parId;
    private List<StorageDto> children;
    /**
     * An Integer, unlike the int fileType, so an unset fileMark reads null rather than 0.
     */
    private Integer fileMark;

    public StorageDto() {
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getPath() {
        return this.path;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public int getFileType() {
        return this.fileType;
    }

    public Date getCreateAt() {
        return this.createAt;
    }

    public Date getUpdateAt() {
        return this.updateAt;
    }

    public String getParId() {
        return this.parId;
    }

    public List<StorageDto> getChildren() {
        return this.children;
    }

    public Integer getFileMark() {
        return this.fileMark;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setAlias(final String alias) {
        this.alias = alias;
    }

    public void setOwner(final String owner) {
        this.owner = owner;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setFileSize(final long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(final int fileType) {
        this.fileType = fileType;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }

    public void setParId(final String parId) {
        this.parId = parId;
    }

    public void setChildren(final List<StorageDto> children) {
        this.children = children;
    }

    public void setFileMark(final Integer fileMark) {
        this.fileMark = fileMark;
    }
}
