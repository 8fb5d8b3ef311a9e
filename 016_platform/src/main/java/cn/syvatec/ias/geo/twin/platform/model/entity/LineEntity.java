/*
 * JPA entity for a styled line in table twin_geo_line, tied to one layer through the layer_id
 * foreign key. Style values are plain fields. All vertices sit in a single text column that the
 * entity neither parses nor checks.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import cn.syvatec.ias.geo.twin.platform.model.Base;

import com.fasterxml.jackson.annotation.JsonBackReference;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Styled line on a layer. Vertices are kept as one JSON text column.
 */
@Entity
@Table(name = "twin_geo_line")
public class LineEntity extends Base {
    /**
     * The name is capped at 128 characters, while the other string fields without a length fall
     * back to the JPA default of 255.
     */
    @Column(length = 128)
    private String name;

    private String description;

    private String lineColor;

    /**
     * These are primitive doubles, so a new line starts with size and opacity 0.0 rather than
     * null, unlike the Double fields of PointEntity.
     */
    private double lineSize;

    private double lineOpacity;

    private String lineCap;

    private String dashStyle;

    /**
     * The layer is loaded lazily, so reading its fields needs an open persistence session. Jackson
     * leaves this property out when serializing, so a line serialized inside its layer does not
     * loop back to the layer.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "layer_id")
    @JsonBackReference
    private LayerEntity layer;

    //geo点位列表以json存在一列
    @Column(columnDefinition = "TEXT")
    private String locations;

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

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public double getLineSize() {
        return lineSize;
    }

    public void setLineSize(double lineSize) {
        this.lineSize = lineSize;
    }

    public double getLineOpacity() {
        return lineOpacity;
    }

    public void setLineOpacity(double lineOpacity) {
        this.lineOpacity = lineOpacity;
    }

    public String getLineCap() {
        return lineCap;
    }

    public void setLineCap(String lineCap) {
        this.lineCap = lineCap;
    }

    public String getDashStyle() {
        return dashStyle;
    }

    public void setDashStyle(String dashStyle) {
        this.dashStyle = dashStyle;
    }

    public LayerEntity getLayer() {
        return layer;
    }

    public void setLayer(LayerEntity layer) {
        this.layer = layer;
    }

    /**
     * Returns the stored text unchanged, so callers do the parsing.
     */
    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }
}
