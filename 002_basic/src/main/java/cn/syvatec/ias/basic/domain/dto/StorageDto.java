package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * 文件存储树的一个节点
 */
public class StorageDto {
    private String id;
    private String name;
    private String alias;
    private String owner;
    private String path;
    private long fileSize;
    /**
     * FileType.intValue()
     */
    private int fileType;
    private String contentType;
    private String businessId;
    private String url;
    private Date createAt;
    private Date updateAt;
    private String parId;
    private List<StorageDto> children;
    private Integer fileMark;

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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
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

    public List<StorageDto> getChildren() {
        return children;
    }

    public void setChildren(List<StorageDto> children) {
        this.children = children;
    }

    public Integer getFileMark() {
        return fileMark;
    }

    public void setFileMark(Integer fileMark) {
        this.fileMark = fileMark;
    }
}
