/*
 * Maps table smregister, keyed by smdatasetid, with integer fields for dataset type, record count
 * and srid. It implements Serializable, so instances can be passed through Java serialization.
 */
package cn.syvatec.ias.datagovern.model.cim.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "smregister")
public class Smregister implements Serializable {

    @Id
    private int smdatasetid;
    private String smtablename;
    /**
     * These int fields are primitives, so an unset value reads as 0 rather than null.
     */
    private int smdatasettype;
    private int smrecordcount;
    private int smsrid;

    public void setSmdatasetid(int smdatasetid) {
        this.smdatasetid = smdatasetid;
    }

    public void setSmtablename(String smtablename) {
        this.smtablename = smtablename;
    }

    public void setSmdatasettype(int smdatasettype) {
        this.smdatasettype = smdatasettype;
    }

    public void setSmrecordcount(int smrecordcount) {
        this.smrecordcount = smrecordcount;
    }

    public void setSmsrid(int smsrid) {
        this.smsrid = smsrid;
    }

    public int getSmdatasetid() {
        return this.smdatasetid;
    }

    public String getSmtablename() {
        return this.smtablename;
    }

    public int getSmdatasettype() {
        return this.smdatasettype;
    }

    public int getSmrecordcount() {
        return this.smrecordcount;
    }

    public int getSmsrid() {
        return this.smsrid;
    }
}
