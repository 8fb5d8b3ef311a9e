/*
 * Mutable bean carrying category settings: a field name with a flag for whether it is numeric, a
 * method string, cluster and label options, fill and stroke values, the owning MappingLayerDto and
 * a list of MappingCategoryDto. Only getters and setters exist, so no value is checked or derived
 * here.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.List;

import javax.persistence.Column;

public class MappingCategoryConfigDto {

    private String id;
    private String field;
    /**
     * The accessors are setNumberField and isNumberField, so getter-based binding such as Jackson
     * names this property numberField, not isNumberField; isCluster likewise becomes cluster.
     */
    private boolean isNumberField;
    private String method;
    private boolean isCluster;
    private String colorName;
    private String colorOrder;
    private String labelField;
    /**
     * Primitive fields default to 0 or 0.0f, so an unset labelStyleType, fillOpacity,
     * strokeOpacity or strokeWeight cannot be told apart from an explicit zero.
     */
    private int labelStyleType;
    private float fillOpacity;
    @Column(
            length = 20
    )
    private String strokeColor;
    private float strokeOpacity;
    private float strokeWeight;
    private MappingLayerDto layer;
    /**
     * The list is stored and returned as given, not copied; each MappingCategoryDto also carries
     * its own layer link, and nothing here aligns that link with this config's layer.
     */
    private List<MappingCategoryDto> categories;


    public void setId( final String id) {
        this.id = id;
    }

    public void setField( final String field) {
        this.field = field;
    }

    public void setNumberField( final boolean isNumberField) {
        this.isNumberField = isNumberField;
    }

    public void setMethod( final String method) {
        this.method = method;
    }

    public void setCluster( final boolean isCluster) {
        this.isCluster = isCluster;
    }

    public void setColorName( final String colorName) {
        this.colorName = colorName;
    }

    public void setColorOrder( final String colorOrder) {
        this.colorOrder = colorOrder;
    }

    public void setLabelField( final String labelField) {
        this.labelField = labelField;
    }

    public void setLabelStyleType( final int labelStyleType) {
        this.labelStyleType = labelStyleType;
    }

    public void setFillOpacity( final float fillOpacity) {
        this.fillOpacity = fillOpacity;
    }

    public void setStrokeColor( final String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeOpacity( final float strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    public void setStrokeWeight( final float strokeWeight) {
        this.strokeWeight = strokeWeight;
    }

    public void setLayer( final MappingLayerDto layer) {
        this.layer = layer;
    }

    public void setCategories( final List<MappingCategoryDto> categories) {
        this.categories = categories;
    }

    public String getId() {
        return this.id;
    }

    public String getField() {
        return this.field;
    }

    public boolean isNumberField() {
        return this.isNumberField;
    }

    public String getMethod() {
        return this.method;
    }

    public boolean isCluster() {
        return this.isCluster;
    }

    public String getColorName() {
        return this.colorName;
    }

    public String getColorOrder() {
        return this.colorOrder;
    }

    public String getLabelField() {
        return this.labelField;
    }

    public int getLabelStyleType() {
        return this.labelStyleType;
    }

    public float getFillOpacity() {
        return this.fillOpacity;
    }

    public String getStrokeColor() {
        return this.strokeColor;
    }

    public float getStrokeOpacity() {
        return this.strokeOpacity;
    }

    public float getStrokeWeight() {
        return this.strokeWeight;
    }

    public MappingLayerDto getLayer() {
        return this.layer;
    }

    public List<MappingCategoryDto> getCategories() {
        return this.categories;
    }
}
