/*
 * One node of the file storage tree, either a folder or a file. A node points to its parent by the
 * id in parId, not by object, so no reference cycle can form. It holds the node's name, owner,
 * path, size, MIME-style content type, link, related business id and timestamps.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;

/**
 * 文件存储树的一个节点
 */
public class StorageDto {
    private String id;
    private String name;
    private String owner;
    private String path;
    /**
     * Primitive long, so an unset size reads 0; this class does not fix the unit.
     */
    private long fileSize;
    /**
     * FileType.intValue()
     */
    private int fileType;
    /**
     * Content type as given; only meaningful for non-folder nodes, but nothing here enforces that.
     */
    private String contentType;
    /**
     * Id of the business record the node belongs to; stored as given and null until set.
     */
    private String businessId;
    /**
     * Access link stored as given; it is not derived from path here.
     */
    private String url;
    private Date createAt;
    /**
     * Both timestamps are plain Dates and neither is set automatically.
     */
    private Date updateAt;
    /**
     * Parent node's id; null when not set, which is how a node without a parent looks.
     */
    private String parId;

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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getParId() {
        return parId;
    }

    public void setParId(String parId) {
        this.parId = parId;
    }
}
