/*
 * Mutable bean holding an id, title, resourceId, storageId, thumbnail string and creation and
 * update times, each read and written through a plain getter and setter with no checks. The
 * setters store the given Date objects by reference, so a caller who changes one afterwards
 * changes this instance too. With no equals override, two instances compare by identity.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

public class MappingBaseMapDto {
    private String id;
    private String title;
    private String resourceId;
    private String storageId;
    private String thumbnail;
    private Date createAt;
    private Date updateAt;

    public void setId( final String id) {
        this.id = id;
    }

    public void setTitle( final String title) {
        this.title = title;
    }

    public void setResourceId( final String resourceId) {
        this.resourceId = resourceId;
    }

    public void setStorageId( final String storageId) {
        this.storageId = storageId;
    }

    public void setThumbnail( final String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setCreateAt( final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt( final Date updateAt) {
        this.updateAt = updateAt;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public String getStorageId() {
        return this.storageId;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public Date getCreateAt() {
        return this.createAt;
    }

    public Date getUpdateAt() {
        return this.updateAt;
    }
}
