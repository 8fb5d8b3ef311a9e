/*
 * Gathers one style configuration shared by features: marker symbol or icon, colors, labelling,
 * clustering, fill and stroke settings and an image string, together with links to the layer,
 * point, line, polygon and category it belongs to. Jackson writes it through the getters and skips
 * null properties, but the primitive fields always appear because they cannot be null.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_NULL only affects the reference-typed fields here; bubble, labelStyleType, isCluster and the
 * float opacity and weight fields are written even when never set, as false, 0 or 0.0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MappingUniformConfigDto {

    private String id;

    private String symbol;

    private String iconId;

    private String color;

    private boolean bubble;

    private String labelField;

    private int labelStyleType;

    /**
     * The accessors are setCluster and isCluster, so under Jackson's bean naming the JSON key is
     * cluster, not isCluster.
     */
    private boolean isCluster;

    /**
     * Held as a String rather than a number, unlike the float stroke weight, so its units and form
     * are set by whoever fills it.
     */
    private String size;

    private String fillColor;

    /**
     * Floats default to 0.0 when unset, and nothing here checks the opacity range.
     */
    private float fillOpacity;

    private String strokeColor;

    private float strokeOpacity;

    private String strokeStyle;

    private float strokeWeight;

    private String imgBase64;

    private MappingLayerDto layer;

    /**
     * The point, line and polygon holders each have a uniformConfig link back to this type, so
     * these references must not lead back to this same object, or writing JSON follows the pair of
     * links without end.
     */
    private MappingPointDto point;

    private MappingLineDto line;

    private MappingPolygonDto polygon;

    private MappingCategoryDto category;

    public void setId(String id) {
        this.id = id;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setBubble(boolean bubble) {
        this.bubble = bubble;
    }

    public void setLabelField(String labelField) {
        this.labelField = labelField;
    }

    public void setLabelStyleType(int labelStyleType) {
        this.labelStyleType = labelStyleType;
    }

    /**
     * The parameter name matches the field, so this.isCluster is needed to assign the field rather
     * than the parameter.
     */
    public void setCluster(boolean isCluster) {
        this.isCluster = isCluster;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillOpacity(float fillOpacity) {
        this.fillOpacity = fillOpacity;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeOpacity(float strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    public void setStrokeStyle(String strokeStyle) {
        this.strokeStyle = strokeStyle;
    }

    public void setStrokeWeight(float strokeWeight) {
        this.strokeWeight = strokeWeight;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public void setLayer(MappingLayerDto layer) {
        this.layer = layer;
    }

    public void setPoint(MappingPointDto point) {
        this.point = point;
    }

    public void setLine(MappingLineDto line) {
        this.line = line;
    }

    public void setPolygon(MappingPolygonDto polygon) {
        this.polygon = polygon;
    }

    public void setCategory(MappingCategoryDto category) {
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getIconId() {
        return iconId;
    }

    public String getColor() {
        return color;
    }

    public boolean isBubble() {
        return bubble;
    }

    public String getLabelField() {
        return labelField;
    }

    public int getLabelStyleType() {
        return labelStyleType;
    }

    public boolean isCluster() {
        return isCluster;
    }

    public String getSize() {
        return size;
    }

    public String getFillColor() {
        return fillColor;
    }

    public float getFillOpacity() {
        return fillOpacity;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeOpacity() {
        return strokeOpacity;
    }

    public String getStrokeStyle() {
        return strokeStyle;
    }

    public float getStrokeWeight() {
        return strokeWeight;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public MappingLayerDto getLayer() {
        return layer;
    }

    public MappingPointDto getPoint() {
        return point;
    }

    public MappingLineDto getLine() {
        return line;
    }

    public MappingPolygonDto getPolygon() {
        return polygon;
    }

    public MappingCategoryDto getCategory() {
        return category;
    }
}
