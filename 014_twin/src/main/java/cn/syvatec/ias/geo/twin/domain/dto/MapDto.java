/*
 * Describes a map: its identity and text, the user who owns it, the layers it holds, and its
 * timestamps. Values are stored and returned as given, with no link kept between the owner fields
 * and nothing here ordering or checking the layers.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * 地图
 */
public class MapDto {

    private String id;
    private String name; // 名称
    private String description; // 描述
    /**
     * The three owner fields are set one by one, so nothing keeps userId, username and userAlias
     * describing the same user.
     */
    private String userId;
    private String username;
    private String userAlias;
    /**
     * The getter returns the stored list itself, so callers that change it change this map.
     */
    private List<LayerDto> layers;
    /**
     * Mutable Date objects, stored and returned as the same references.
     */
    private Date createAt;
    private Date updateAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public List<LayerDto> getLayers() {
        return layers;
    }

    public void setLayers(List<LayerDto> layers) {
        this.layers = layers;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }
}
