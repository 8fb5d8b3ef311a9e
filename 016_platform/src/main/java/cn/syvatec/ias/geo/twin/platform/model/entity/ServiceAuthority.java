/*
 * Maps a row of twin_authority that links an organisation id to a resource id with an integer
 * level.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import cn.syvatec.ias.geo.twin.platform.model.Base;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "twin_authority")
public class ServiceAuthority extends Base {
    /**
     * These fields carry no annotations, so JPA maps each one as a column named by the configured
     * naming strategy.
     */
    String orgId;
    String resourceId;
    int level;


    /**
     * JPA needs a no-argument constructor to create objects when it loads rows.
     */
    public ServiceAuthority() {

    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public int getLevel() {
        return this.level;
    }

    public void setOrgId(final String orgId) {
        this.orgId = orgId;
    }

    public void setResourceId(final String resourceId) {
        this.resourceId = resourceId;
    }

    public void setLevel(final int level) {
        this.level = level;
    }
}
