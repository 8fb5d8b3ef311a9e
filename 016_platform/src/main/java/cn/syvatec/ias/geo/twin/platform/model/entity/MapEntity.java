/*
 * JPA entity for a map in table twin_geo_map that records its owner's id, username and alias
 * alongside its name and description. Its layers are linked through the layer side's map field,
 * and removing or saving a map cascades to them.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import cn.syvatec.ias.geo.twin.platform.model.Base;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * 标绘地图，属于一个用户，含若干图层
 */
@Entity
@Table(name = "twin_geo_map")
public class MapEntity extends Base {

    private String name;

    private String description;

    /**
     * The owner details are stored as copies on this row, not as a relation to a user entity.
     */
    private String userId;

    private String username;

    private String userAlias;

    /**
     * 删除地图时删除其图层；保存地图时一并保存新图层
     */
    @OneToMany(mappedBy = "map", fetch = FetchType.LAZY)
    @Cascade({CascadeType.REMOVE, CascadeType.PERSIST, CascadeType.MERGE})
    private List<LayerEntity> layers;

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

    /**
     * This is a lazy list, so it must be read inside an open session.
     */
    public List<LayerEntity> getLayers() {
        return layers;
    }

    /**
     * The layer side owns the relation (mappedBy "map"), so each LayerEntity's map must be set as
     * well, or the link is not written.
     */
    public void setLayers(List<LayerEntity> layers) {
        this.layers = layers;
    }
}
