/*
 * Maps one link row between a resource and a theme as its own JPA entity, keyed by both ids
 * together through the nested Key class. JPA uses Key to look up and compare rows, so its field
 * names must match the two @Id fields, and its equals and hashCode must agree.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * 资源与主题的关联行（twin_resource_res_the），两列共同为主键。
 */
@Entity
@Table(name = "twin_resource_res_the")
@IdClass(GeoResourceResThe.Key.class)
public class GeoResourceResThe {

    /**
     * Both ids have length 32, matching the 32-character themeid column of ThemeEntity.
     */
    @Id
    @Column(name = "resourceid", length = 32)
    private String resourceid;

    @Id
    @Column(name = "themeid", length = 32)
    private String themeid;

    public String getResourceid() {
        return resourceid;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public String getThemeid() {
        return themeid;
    }

    public void setThemeid(String themeid) {
        this.themeid = themeid;
    }

    /**
     * 复合主键
     */
    public static class Key implements Serializable {
        private String resourceid;
        private String themeid;

        public String getResourceid() {
            return resourceid;
        }

        public void setResourceid(String resourceid) {
            this.resourceid = resourceid;
        }

        public String getThemeid() {
            return themeid;
        }

        public void setThemeid(String themeid) {
            this.themeid = themeid;
        }

        /**
         * Two keys are equal only when both ids are equal. Objects.equals treats two nulls as
         * equal, and instanceof rejects null and other types.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Key)) {
                return false;
            }
            Key key = (Key) o;
            return Objects.equals(resourceid, key.resourceid) && Objects.equals(themeid, key.themeid);
        }

        @Override
        public int hashCode() {
            // The hash is built from the same two fields as equals, so equal keys always hash
            // alike.
            return Objects.hash(resourceid, themeid);
        }
    }
}
