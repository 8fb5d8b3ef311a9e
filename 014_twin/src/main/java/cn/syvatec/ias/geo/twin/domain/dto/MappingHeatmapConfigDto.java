/*
 * Mutable bean holding heatmap settings: a value field, a gradient string, sum and legend flags, a
 * float radius, a time field with a timeline flag, and the owning MappingLayerDto, which can hold
 * this object back as heatmapConfig.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

public class MappingHeatmapConfigDto {
    private String id;
    private String field;
    private String gradient;
    /**
     * The isSum field is exposed through setSum and isSum, so getter-based binding names the
     * property sum; legend and timeLine keep their names through isLegend and isTimeLine.
     */
    private boolean isSum;
    private boolean legend;
    /**
     * radius is a float that defaults to 0.0f, unlike the int radius in MappingLightConfigDto.
     */
    private float radius;
    private String timeField;
    private boolean timeLine;
    private MappingLayerDto layer;

    public void setId( final String id) {
        this.id = id;
    }

    public void setField( final String field) {
        this.field = field;
    }

    public void setGradient( final String gradient) {
        this.gradient = gradient;
    }

    public void setSum( final boolean isSum) {
        this.isSum = isSum;
    }

    public void setLegend( final boolean legend) {
        this.legend = legend;
    }

    public void setRadius( final float radius) {
        this.radius = radius;
    }

    public void setTimeField( final String timeField) {
        this.timeField = timeField;
    }

    public void setTimeLine( final boolean timeLine) {
        this.timeLine = timeLine;
    }

    public void setLayer( final MappingLayerDto layer) {
        this.layer = layer;
    }

    public String getId() {
        return this.id;
    }

    public String getField() {
        return this.field;
    }

    public String getGradient() {
        return this.gradient;
    }

    public boolean isSum() {
        return this.isSum;
    }

    public boolean isLegend() {
        return this.legend;
    }

    public float getRadius() {
        return this.radius;
    }

    public String getTimeField() {
        return this.timeField;
    }

    public boolean isTimeLine() {
        return this.timeLine;
    }

    public MappingLayerDto getLayer() {
        return this.layer;
    }
}
