/*
 * Maps a row of twin_resource_model to an object that names a model and points to the one type it
 * belongs to. The type side lists its models through the same typeid foreign key, which this class
 * owns.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name = "twin_resource_model")
public class ResourceModelEntity {
    /**
     * No generator is declared, so the caller must set this 32-character id before persist.
     * Without it, Hibernate refuses to save the row.
     */
    @Id
    @Column(name = "modelid",unique = true , nullable= false,updatable = false,length = 32)
    private String modelId;

    @Column(name = "modelname")
    private String modelName;

    /**
     * This side owns the typeid foreign key, so setting this field is what changes the type of a
     * stored model. Loading is lazy, so the type is fetched on first access while a session is
     * open. Cascade covers only DETACH.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade(value = {CascadeType.DETACH})
    @JoinColumn(name = "typeid")
    private ResourceTypeEntity resourceTypeEntity;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public ResourceTypeEntity getResourceTypeEntity() {
        return resourceTypeEntity;
    }

    public void setResourceTypeEntity(ResourceTypeEntity resourceTypeEntity) {
        this.resourceTypeEntity = resourceTypeEntity;
    }

}
