/*
 * Mutable bean holding light settings: color and fillColor strings, a whole-number radius and
 * shadowWeight, and the owning MappingLayerDto, which can refer back to it as lightConfig.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

public class MappingLightConfigDto {
    private String id;
    private String color;
    private String fillColor;
    /**
     * Both int fields default to 0 when never set, so a zero radius cannot be told from a missing
     * one, and no range is checked.
     */
    private int radius;
    private int shadowWeight;
    private MappingLayerDto layer;


    public void setId( final String id) {
        this.id = id;
    }

    public void setColor( final String color) {
        this.color = color;
    }

    public void setFillColor( final String fillColor) {
        this.fillColor = fillColor;
    }

    public void setRadius( final int radius) {
        this.radius = radius;
    }

    public void setShadowWeight( final int shadowWeight) {
        this.shadowWeight = shadowWeight;
    }

    public void setLayer( final MappingLayerDto layer) {
        this.layer = layer;
    }

    public String getId() {
        return this.id;
    }

    public String getColor() {
        return this.color;
    }

    public String getFillColor() {
        return this.fillColor;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getShadowWeight() {
        return this.shadowWeight;
    }

    public MappingLayerDto getLayer() {
        return this.layer;
    }
}
