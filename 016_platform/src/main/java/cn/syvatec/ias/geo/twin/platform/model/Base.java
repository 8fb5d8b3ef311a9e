/*
 * Abstract JPA mapped superclass that adds creation and update timestamps to the fields inherited
 * from ID. Hibernate fills createAt on insert and keeps it out of updates, and it refreshes
 * updateAt on each update.
 */
package cn.syvatec.ias.geo.twin.platform.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

/**
 * @description 基类数据对象
 */
@MappedSuperclass
public abstract class Base extends ID {
    /** 创建时间 */
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    @Column(updatable = false)
    private Date createAt;

    /** 更新时间 */
    @Temporal(TemporalType.TIMESTAMP)
    @UpdateTimestamp
    private Date updateAt;

    /**
     * Each concrete entity's constructor calls this no-argument constructor.
     */
    public Base() {
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

}
