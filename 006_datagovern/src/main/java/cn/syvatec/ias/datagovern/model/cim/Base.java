/*
 * Gives every entity class that extends it two audit timestamps, both filled in by Hibernate
 * rather than by callers. It maps no table of its own, so these columns appear in each subclass's
 * table.
 */
package cn.syvatec.ias.datagovern.model.cim;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@MappedSuperclass
public abstract class Base extends ID {

    /**
     * Hibernate sets this once, when the row is inserted. Because updatable = false, later UPDATE
     * statements never write this column, even if the setter changes the field.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    @Column(updatable = false)
    private java.util.Date createAt;

    /**
     * Hibernate refreshes this on every write of the entity, both the insert and each update.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @UpdateTimestamp
    private java.util.Date updateAt;


    public java.util.Date getCreateAt() {
        return createAt;
    }

    public java.util.Date getUpdateAt() {
        return updateAt;
    }


    public void setCreateAt(java.util.Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(java.util.Date updateAt) {
        this.updateAt = updateAt;
    }
}
