/*
 * Mutable bean holding shape, color and size, all as unvalidated strings, plus a link to a
 * MappingLayerDto, which in turn can hold this object as its canvasConfig. Setting both links
 * makes a cycle, and any code that walks the object graph has to stop at one side.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

public class MappingCanvasConfigDto {
    private String id;
    private String shape;
    private String color;
    private String size;
    private MappingLayerDto layer;

    public void setId( final String id) {
        this.id = id;
    }

    public void setShape( final String shape) {
        this.shape = shape;
    }

    public void setColor( final String color) {
        this.color = color;
    }

    public void setSize( final String size) {
        this.size = size;
    }

    public void setLayer( final MappingLayerDto layer) {
        this.layer = layer;
    }

    public String getId() {
        return this.id;
    }

    public String getShape() {
        return this.shape;
    }

    public String getColor() {
        return this.color;
    }

    public String getSize() {
        return this.size;
    }

    public MappingLayerDto getLayer() {
        return this.layer;
    }
}
