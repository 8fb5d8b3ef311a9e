/*
 * A polygon feature of a layer, stored in twin_geo_polygon, with a name, description, fill colour
 * and opacity, and outline colour, width, opacity, cap and dash style. Its vertices are not stored
 * as rows. They sit as JSON text in the locations column, and that text must fit in 1200
 * characters. layer_id ties the polygon to its LayerEntity, which cascades persist, merge and
 * remove to it.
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

@Entity
@Table(name = "twin_geo_polygon")
public class PolygonEntity extends Base {
    /**
     * name is non-null and up to 128 characters; description is optional and up to 1200.
     */
    @Column(length = 128, nullable = false)
    private String name;

    @Column(length = 1200)
    private String description;

    private String polygonColor;

    /**
     * The opacity and size fields are primitive doubles, so an unset value reads as 0, never null.
     */
    private double polygonOpacity;

    private String lineColor;

    private double lineSize;

    private double lineOpacity;

    private String lineCap;

    private String dashStyle;

    /**
     * JsonBackReference leaves the layer out when a polygon is serialized. The lazy layer loads
     * only when getLayer is used inside a session.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "layer_id")
    @JsonBackReference
    private LayerEntity layer;

    //geo点位列表以json存在一列
    @Column(length = 1200)
    private String locations;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPolygonColor() {
        return this.polygonColor;
    }

    public void setPolygonColor(String polygonColor) {
        this.polygonColor = polygonColor;
    }

    public double getPolygonOpacity() {
        return this.polygonOpacity;
    }

    public void setPolygonOpacity(double polygonOpacity) {
        this.polygonOpacity = polygonOpacity;
    }

    public String getLineColor() {
        return this.lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public double getLineSize() {
        return this.lineSize;
    }

    public void setLineSize(double lineSize) {
        this.lineSize = lineSize;
    }

    public double getLineOpacity() {
        return this.lineOpacity;
    }

    public void setLineOpacity(double lineOpacity) {
        this.lineOpacity = lineOpacity;
    }

    public String getLineCap() {
        return this.lineCap;
    }

    public void setLineCap(String lineCap) {
        this.lineCap = lineCap;
    }

    public String getDashStyle() {
        return this.dashStyle;
    }

    public void setDashStyle(String dashStyle) {
        this.dashStyle = dashStyle;
    }

    public LayerEntity getLayer() {
        return this.layer;
    }

    public void setLayer(LayerEntity layer) {
        this.layer = layer;
    }

    public String getLocations() {
        return this.locations;
    }

    /**
     * Takes JSON text that is already serialized; nothing here parses or checks it, so a malformed
     * string is stored as is.
     */
    public void setLocations(String locations) {
        this.locations = locations;
    }
}
