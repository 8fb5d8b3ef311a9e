/*
 * Stores text styling for a layer: colors, size, a font code, a decoration flag, background and
 * border colors, and a link to the layer. It is a plain holder with no logic.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

public class MappingTextConfigDto {

    private String id;

    private String color;

    /**
     * size and font are primitive ints, so an unset value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int size;

    private int font;

    /**
     * Primitive too, so it is false until set and never null.
     */
    private boolean showDecoration;

    private String backgroundColor;

    private String borderColor;

    private MappingLayerDto layer;

    public void setId(String id) {
        this.id = id;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public void setShowDecoration(boolean showDecoration) {
        this.showDecoration = showDecoration;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setLayer(MappingLayerDto layer) {
        this.layer = layer;
    }

    public String getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public int getFont() {
        return font;
    }

    public boolean isShowDecoration() {
        return showDecoration;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public MappingLayerDto getLayer() {
        return layer;
    }
}
