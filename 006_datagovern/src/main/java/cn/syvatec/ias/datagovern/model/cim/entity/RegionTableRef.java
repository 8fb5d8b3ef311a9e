/*
 * Stores rows of region_table_ref, each holding a region id, an int smid and a table name. It does
 * not extend Base, so it keeps its own generated key and a creation time but no update timestamp.
 */
package cn.syvatec.ias.datagovern.model.cim.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "region_table_ref")
public class RegionTableRef {

    /**
     * The key is filled in by Hibernate's "uuid" generator, a 32-character hex string that matches
     * length 32. It is written only on insert.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(unique = true, nullable = false, updatable = false, length = 32)
    private String refId;

    private String refRegionId;

    /**
     * This is a primitive int, so a value that is never set is stored as 0.
     */
    private int refSmid;

    private String refSmtablename;

    /**
     * Hibernate sets this once, at insert, and it is never updated afterwards.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    @Column(updatable = false)
    private java.util.Date refCreateAt;

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefRegionId(String refRegionId) {
        this.refRegionId = refRegionId;
    }

    public void setRefSmid(int refSmid) {
        this.refSmid = refSmid;
    }

    public void setRefSmtablename(String refSmtablename) {
        this.refSmtablename = refSmtablename;
    }

    public void setRefCreateAt(Date refCreateAt) {
        this.refCreateAt = refCreateAt;
    }

    public String getRefId() {
        return this.refId;
    }

    public String getRefRegionId() {
        return this.refRegionId;
    }

    public int getRefSmid() {
        return this.refSmid;
    }

    public String getRefSmtablename() {
        return this.refSmtablename;
    }

    public Date getRefCreateAt() {
        return this.refCreateAt;
    }
}
