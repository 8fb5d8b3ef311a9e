/*
 * Holds one polygon feature: its name and description, fill and border styling, timestamps, and
 * its outline as a single locations string. The accessors pass values through unchanged. The class
 * declares no constructor, so only the implicit no-argument one exists.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

public class PolygonDto {
    private String id;
    private String name; // 名称
    private String description; // 描述
    private String polygonColor; //多边形颜色
    /**
     * Primitive double, so this field, lineSize and lineOpacity read 0.0 when never set and cannot
     * use null to signal that a value is absent.
     */
    private double polygonOpacity; //多边形透明度
    private String lineColor; //边界线颜色
    private double lineSize; //边界线大小
    private double lineOpacity; //边界线透明度
    /**
     * Free-form string; no set of allowed cap values is checked here.
     */
    private String lineCap;
    private String dashStyle; //边界线样式
    /**
     * Stored by reference without copying, like updateAt.
     */
    private Date createAt;
    private Date updateAt;

    /**
     * The whole outline lives in one string; its format is not parsed or validated here, so
     * callers must agree on the encoding.
     */
    private String locations;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPolygonColor() {
        return polygonColor;
    }

    public double getPolygonOpacity() {
        return polygonOpacity;
    }

    public String getLineColor() {
        return lineColor;
    }

    public double getLineSize() {
        return lineSize;
    }

    public double getLineOpacity() {
        return lineOpacity;
    }

    public String getLineCap() {
        return lineCap;
    }

    public String getDashStyle() {
        return dashStyle;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    /**
     * Returns the raw stored string, or null if setLocations was never called.
     */
    public String getLocations() {
        return locations;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setPolygonColor(final String polygonColor) {
        this.polygonColor = polygonColor;
    }

    /**
     * Any double is accepted, including values outside 0 to 1.
     */
    public void setPolygonOpacity(final double polygonOpacity) {
        this.polygonOpacity = polygonOpacity;
    }

    public void setLineColor(final String lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineSize(final double lineSize) {
        this.lineSize = lineSize;
    }

    public void setLineOpacity(final double lineOpacity) {
        this.lineOpacity = lineOpacity;
    }

    public void setLineCap(final String lineCap) {
        this.lineCap = lineCap;
    }

    public void setDashStyle(final String dashStyle) {
        this.dashStyle = dashStyle;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }

    public void setLocations(final String locations) {
        this.locations = locations;
    }
}
