/*
 * Stores snapshot configuration records in map_snap_shot, with timestamps inherited from Base. It
 * has only flat columns and no relations to other entities.
 */
package cn.syvatec.ias.datagovern.model.cim.entity;

import cn.syvatec.ias.datagovern.model.cim.Base;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
*快照配置
*/
@Entity
@Table(name = "map_snap_shot")
public class SnapShot extends Base {

    /**
     * user_name, name and storage_id are NOT NULL in the schema.
     */
    @Column(name = "user_name", length = 60, nullable = false)
    private String username;

    @Column(name = "name", length = 128, nullable = false)
    private String name;

    /**
     * storage_id is limited to 128 characters, longer than the 100 that LayerCollection allows.
     */
    @Column(name = "storage_id", length = 128, nullable = false)
    private String storageId;

    /**
     * tags is a single nullable string of up to 128 characters.
     */
    @Column(name = "tags", length = 128)
    private String tags;


    /**
     * config holds up to 10000 characters, larger than the 3000 that LayerCollection allows for
     * the same column name.
     */
    @Column(name = "config", length = 10000)
    private String config;


    public void setUsername(String username) {
        this.username = username;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getUsername() {
        return this.username;
    }

    public String getName() {
        return this.name;
    }

    public String getStorageId() {
        return this.storageId;
    }

    public String getTags() {
        return this.tags;
    }

    public String getConfig() {
        return this.config;
    }
}
