/*
 * JPA entity for a styled marker in table twin_geo_point, held by one layer through the layer_id
 * foreign key. It stores a position as two text coordinates, plus style values such as size, fill,
 * radius and stroke. The numeric style values are Double, so any of them may be null when unset,
 * and the entity applies no defaults or ranges.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import cn.syvatec.ias.geo.twin.platform.model.Base;

import com.fasterxml.jackson.annotation.JsonBackReference;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Styled point (marker) on a layer.
 */
@Entity
@Table(name = "twin_geo_point")
public class PointEntity extends Base {
    private String name;

    private String description;

    private String symbol;

    private String storageId;

    /**
     * Width and height are separate values, and each may be null on its own.
     */
    private Double sizeX;

    private Double sizeY;

    private String markerType;

    private String fillColor;

    private Double fillOpacity;

    private Double radius;

    private String strokeColor;

    private Double strokeWidth;

    private Double strokeOpacity;

    /**
     * The coordinates are kept as strings that callers convert. LineEntity instead keeps all its
     * vertices together in one text column.
     */
    private String x;

    private String y;

    /**
     * As in LineEntity, the layer is lazy and left out of Jackson output, so a point serialized
     * inside its layer does not loop back.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "layer_id")
    @JsonBackReference
    private LayerEntity layer;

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

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    /**
     * This may return null, and unboxing it straight into a double throws NullPointerException.
     * The same holds for each Double getter in this class.
     */
    public Double getSizeX() {
        return sizeX;
    }

    public void setSizeX(Double sizeX) {
        this.sizeX = sizeX;
    }

    public Double getSizeY() {
        return sizeY;
    }

    public void setSizeY(Double sizeY) {
        this.sizeY = sizeY;
    }

    public String getMarkerType() {
        return markerType;
    }

    public void setMarkerType(String markerType) {
        this.markerType = markerType;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public Double getFillOpacity() {
        return fillOpacity;
    }

    public void setFillOpacity(Double fillOpacity) {
        this.fillOpacity = fillOpacity;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public Double getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(Double strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public Double getStrokeOpacity() {
        return strokeOpacity;
    }

    public void setStrokeOpacity(Double strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public LayerEntity getLayer() {
        return layer;
    }

    public void setLayer(LayerEntity layer) {
        this.layer = layer;
    }
}
