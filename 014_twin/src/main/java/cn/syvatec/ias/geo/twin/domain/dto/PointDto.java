/*
 * Carries one point feature: its identity and text, a marker symbol with its size, fill and stroke
 * styling, timestamps, and two position values kept as strings. It is a plain bean with a
 * no-argument constructor and unchecked getters and setters, so any combination of fields may be
 * null.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

public class PointDto {

    private String id;

    private String name; //名称

    private String description; // 描述

    /**
     * Kept as free text with no link enforced to storageId or markerType; nothing here checks
     * which of them is filled.
     */
    private String symbol;

    private String storageId; // 存储id

    /**
     * Size and the other numeric style values are boxed Doubles, so unset values stay null rather
     * than defaulting to 0.0, unlike the primitive doubles in PolygonDto.
     */
    private Double sizeX;

    private Double sizeY;

    private String markerType;

    private String fillColor; // 图例颜色

    /**
     * No range is enforced; any double, including a negative value or one above 1, is stored as
     * given.
     */
    private Double fillOpacity; // 图例透明度

    private Double radius;

    private String strokeColor; // 轮廓线颜色

    private Double strokeWidth; // 轮廓线宽度

    private Double strokeOpacity; // 轮廓线透明度

    /**
     * Dates are stored and returned by reference, so mutating a Date after setting it also changes
     * this object.
     */
    private Date createAt;

    private Date updateAt;

    /**
     * Stored as a String, so no numeric parsing or validation happens here; callers must do any
     * conversion.
     */
    private String x;

    private String y;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getStorageId() {
        return storageId;
    }

    public Double getSizeX() {
        return sizeX;
    }

    public Double getSizeY() {
        return sizeY;
    }

    public String getMarkerType() {
        return markerType;
    }

    public String getFillColor() {
        return fillColor;
    }

    public Double getFillOpacity() {
        return fillOpacity;
    }

    public Double getRadius() {
        return radius;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public Double getStrokeWidth() {
        return strokeWidth;
    }

    public Double getStrokeOpacity() {
        return strokeOpacity;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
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

    public void setSymbol(final String symbol) {
        this.symbol = symbol;
    }

    public void setStorageId(final String storageId) {
        this.storageId = storageId;
    }

    public void setSizeX(final Double sizeX) {
        this.sizeX = sizeX;
    }

    public void setSizeY(final Double sizeY) {
        this.sizeY = sizeY;
    }

    public void setMarkerType(final String markerType) {
        this.markerType = markerType;
    }

    public void setFillColor(final String fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillOpacity(final Double fillOpacity) {
        this.fillOpacity = fillOpacity;
    }

    public void setRadius(final Double radius) {
        this.radius = radius;
    }

    public void setStrokeColor(final String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(final Double strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStrokeOpacity(final Double strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }

    public void setX(final String x) {
        this.x = x;
    }

    public void setY(final String y) {
        this.y = y;
    }

    /**
     * The only constructor takes no arguments, which lets reflection-based mappers create the
     * object before calling the setters.
     */
    public PointDto() {
    }
}
