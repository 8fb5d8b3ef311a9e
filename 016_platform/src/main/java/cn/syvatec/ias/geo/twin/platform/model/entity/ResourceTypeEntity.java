/*
 * Maps a row of twin_resource_type to an object with a name, a style and an icon. It can reach its
 * models through the inverse side of their typeid link.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name = "twin_resource_type")
public class ResourceTypeEntity  {
    /**
     * The id is assigned by the caller, as with models: there is no generator, and the column is
     * not updatable once written.
     */
    @Id
    @Column(name = "typeid",unique = true , nullable= false,updatable = false,length = 32)
    private String typeId;

    @Column(name = "typename")
    private String typeName;

    @Column(name = "typestyle")
    private String typeStyle;

    @Column(name = "typeicon")
    private String typeIcon;

    /**
     * This list mirrors the resourceTypeEntity field of each model. Because the mapping uses
     * mappedBy, adding to or removing from this list writes nothing to the database; a model's
     * type changes only through its own field. It is lazy, so it must be read while a session is
     * open.
     */
    @OneToMany(mappedBy = "resourceTypeEntity",fetch = FetchType.LAZY)
    @Cascade(value = {CascadeType.DETACH})
    private List<ResourceModelEntity> resourceModelntityList;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeStyle() {
        return typeStyle;
    }

    public void setTypeStyle(String typeStyle) {
        this.typeStyle = typeStyle;
    }

    /**
     * Returns the stored list itself, which stays null on a new object until it is set or loaded.
     */
    public List<ResourceModelEntity> getResourceModelntityList() {
        return resourceModelntityList;
    }

    public void setResourceModelntityList(List<ResourceModelEntity> resourceModelntityList) {
        this.resourceModelntityList = resourceModelntityList;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }
}
