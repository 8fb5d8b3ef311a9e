/*
 * Mutable bean describing a stored data item: id, title, size as a long, a type code, a nullable
 * permission code, storageId, username and creation time, with plain getters and setters.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

public class MappingDataDto {

    private String id;

    private String title;

    /**
     * size and type are primitives that default to 0, so an instance whose type was never set
     * reads as code 0 of the type comment.
     */
    private long size;


    /**
     * 类型
     * 1:图层下所有要素数据
     * 0:原始数据文件
     */
    private int type;
    /**
     * 权限
     * 0:单人
     */
    private Integer permission;

    private String storageId;


    private String username;


    private Date createAt;

    public void setId( final String id) {
        this.id = id;
    }

    public void setTitle( final String title) {
        this.title = title;
    }

    public void setSize( final long size) {
        this.size = size;
    }

    public void setType( final int type) {
        this.type = type;
    }

    /**
     * permission is an Integer, so null marks an unset value, distinct from code 0; unboxing
     * getPermission() into an int throws NullPointerException when it is null.
     */
    public void setPermission( final Integer permission) {
        this.permission = permission;
    }

    public void setStorageId( final String storageId) {
        this.storageId = storageId;
    }

    public void setUsername( final String username) {
        this.username = username;
    }

    public void setCreateAt( final Date createAt) {
        this.createAt = createAt;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public long getSize() {
        return this.size;
    }

    public int getType() {
        return this.type;
    }

    public Integer getPermission() {
        return this.permission;
    }

    public String getStorageId() {
        return this.storageId;
    }

    public String getUsername() {
        return this.username;
    }

    public Date getCreateAt() {
        return this.createAt;
    }
}
