/*
 * Access record for one resource: an access count and an access time, linked to ResourceEntity
 * through the resourceid column. Only detach cascades to the resource, so saving or deleting a
 * record does not reach the resource.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import cn.syvatec.ias.geo.twin.platform.model.Base;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * 资源访问的时间和次数
 */
@Entity
@Table(name = "twin_resource_access")
public class ResourceAccessEntity extends Base {
    //访问次数
    private int accessCount;
    //访问时间
    private Date accessTime;
    /**
     * The association is lazy, so the resource is fetched only when getResourceEntity is called
     * within a session.
     */
    @Cascade(CascadeType.DETACH)
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "resourceid")
    private ResourceEntity resourceEntity;

    /**
     * The count is a primitive int, so a new record starts at 0 until it is set.
     */
    public int getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(int accessCount) {
        this.accessCount = accessCount;
    }

    public Date getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(Date accessTime) {
        this.accessTime = accessTime;
    }

    public ResourceEntity getResourceEntity() {
        return resourceEntity;
    }

    public void setResourceEntity(ResourceEntity resourceEntity) {
        this.resourceEntity = resourceEntity;
    }
}
