/*
 * Describes one map: its title, base map id, description, initial view as center and zoom,
 * creator, permission and template flag, its layers, and creation and update times. It is a plain
 * holder with no logic; every field is stored and returned exactly as given.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;
import java.util.List;

public class MappingMapDto {

    private String id;

    private String title;

    private String baseMapId;

    private String description;

    /**
     * A single String, so how the coordinates are written inside it is left to the producer and
     * the consumer.
     */
    private String center;

    private Integer zoom;

    private String creator;

    private Integer permission;

    /**
     * A Boolean, so it can be null as well as true or false, and callers must handle the unset
     * case.
     */
    private Boolean isTemplate;

    private List<MappingLayerDto> layers;

    /**
     * The setters keep the caller's Date and list objects and the getters return those same
     * objects, so changing one afterwards changes this DTO too.
     */
    private Date createAt;

    private Date updateAt;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBaseMapId(String baseMapId) {
        this.baseMapId = baseMapId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setZoom(Integer zoom) {
        this.zoom = zoom;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setPermission(Integer permission) {
        this.permission = permission;
    }

    public void setIsTemplate(Boolean isTemplate) {
        this.isTemplate = isTemplate;
    }

    public void setLayers(List<MappingLayerDto> layers) {
        this.layers = layers;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBaseMapId() {
        return baseMapId;
    }

    public String getDescription() {
        return description;
    }

    public String getCenter() {
        return center;
    }

    public Integer getZoom() {
        return zoom;
    }

    public String getCreator() {
        return creator;
    }

    public Integer getPermission() {
        return permission;
    }

    public Boolean getIsTemplate() {
        return isTemplate;
    }

    public List<MappingLayerDto> getLayers() {
        return layers;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }
}
