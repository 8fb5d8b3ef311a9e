/*
 * Mutable bean that gathers one layer with everything hung off it: scalar attributes, the owning
 * MappingMapDto, lists of points, lines and polygons, attribute fields and icons, six
 * configuration objects and a category list. The canvas, heatmap, light and category configs and
 * each MappingCategoryDto hold a layer field of their own, so a filled graph can be cyclic, and
 * code that walks or serialises it has to stop at one side. Nothing here copies, validates or
 * derives values: every setter stores exactly what it gets and every getter returns it.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;
import java.util.List;

public class MappingLayerDto {
    private String id;
    private String title;
    /**
     * display is a Boolean, not a boolean, so it may be null; unboxing getDisplay() in a condition
     * then throws NullPointerException.
     */
    private Boolean display;
    private String showFields;
    private String uniformTitle;
    private String type;
    private String username;
    private String mapServiceId;
    /**
     * labelStyle, renderStyle and orderNum are Integer for the same reason: null means never set,
     * so comparing orderNum values needs a rule for null.
     */
    private Integer labelStyle;
    private Integer renderStyle;
    private Integer orderNum;
    private MappingMapDto map;
    /**
     * The point list uses the same MappingPointDto that MappingLayerPublicClient returns; every
     * list stays null until it is set and is stored and returned by reference.
     */
    private List<MappingPointDto> points;
    private List<MappingLineDto> lines;
    private List<MappingPolygonDto> polygons;
    private List<MappingAttrFieldDto> attrFields;
    private List<MappingIconDto> icons;
    /**
     * Each config getter returns null until its setter runs, and this class does not choose which
     * config applies, so nothing here ties renderStyle to the config that is set.
     */
    private MappingUniformConfigDto uniformConfig;
    private MappingHeatmapConfigDto heatmapConfig;
    private MappingCanvasConfigDto canvasConfig;
    private MappingTextConfigDto textConfig;
    private MappingLightConfigDto lightConfig;
    private MappingCategoryConfigDto categoryConfig;
    /**
     * This list is separate from categoryConfig.getCategories(), and nothing keeps the two in
     * step.
     */
    private List<MappingCategoryDto> categories;
    /**
     * createAt is a mutable Date stored by reference; there is no updateAt here, unlike
     * MappingBaseMapDto.
     */
    private Date createAt;

    public void setId( final String id) {
        this.id = id;
    }

    public void setTitle( final String title) {
        this.title = title;
    }

    public void setDisplay( final Boolean display) {
        this.display = display;
    }

    public void setShowFields( final String showFields) {
        this.showFields = showFields;
    }

    public void setUniformTitle( final String uniformTitle) {
        this.uniformTitle = uniformTitle;
    }

    public void setType( final String type) {
        this.type = type;
    }

    public void setUsername( final String username) {
        this.username = username;
    }

    public void setMapServiceId( final String mapServiceId) {
        this.mapServiceId = mapServiceId;
    }

    public void setLabelStyle( final Integer labelStyle) {
        this.labelStyle = labelStyle;
    }

    public void setRenderStyle( final Integer renderStyle) {
        this.renderStyle = renderStyle;
    }

    public void setOrderNum( final Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setMap( final MappingMapDto map) {
        this.map = map;
    }

    /**
     * A list that the caller keeps changing after this call also changes this layer's points; copy
     * it first to keep the two apart.
     */
    public void setPoints( final List<MappingPointDto> points) {
        this.points = points;
    }

    public void setLines( final List<MappingLineDto> lines) {
        this.lines = lines;
    }

    public void setPolygons( final List<MappingPolygonDto> polygons) {
        this.polygons = polygons;
    }

    public void setAttrFields( final List<MappingAttrFieldDto> attrFields) {
        this.attrFields = attrFields;
    }

    public void setIcons( final List<MappingIconDto> icons) {
        this.icons = icons;
    }

    public void setUniformConfig( final MappingUniformConfigDto uniformConfig) {
        this.uniformConfig = uniformConfig;
    }

    public void setHeatmapConfig( final MappingHeatmapConfigDto heatmapConfig) {
        this.heatmapConfig = heatmapConfig;
    }

    public void setCanvasConfig( final MappingCanvasConfigDto canvasConfig) {
        this.canvasConfig = canvasConfig;
    }

    public void setTextConfig( final MappingTextConfigDto textConfig) {
        this.textConfig = textConfig;
    }

    public void setLightConfig( final MappingLightConfigDto lightConfig) {
        this.lightConfig = lightConfig;
    }

    public void setCategoryConfig( final MappingCategoryConfigDto categoryConfig) {
        this.categoryConfig = categoryConfig;
    }

    public void setCategories( final List<MappingCategoryDto> categories) {
        this.categories = categories;
    }

    public void setCreateAt( final Date createAt) {
        this.createAt = createAt;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the Boolean as stored, null included; no default of true or false is applied.
     */
    public Boolean getDisplay() {
        return this.display;
    }

    public String getShowFields() {
        return this.showFields;
    }

    public String getUniformTitle() {
        return this.uniformTitle;
    }

    public String getType() {
        return this.type;
    }

    public String getUsername() {
        return this.username;
    }

    public String getMapServiceId() {
        return this.mapServiceId;
    }

    public Integer getLabelStyle() {
        return this.labelStyle;
    }

    public Integer getRenderStyle() {
        return this.renderStyle;
    }

    public Integer getOrderNum() {
        return this.orderNum;
    }

    public MappingMapDto getMap() {
        return this.map;
    }

    public List<MappingPointDto> getPoints() {
        return this.points;
    }

    public List<MappingLineDto> getLines() {
        return this.lines;
    }

    public List<MappingPolygonDto> getPolygons() {
        return this.polygons;
    }

    public List<MappingAttrFieldDto> getAttrFields() {
        return this.attrFields;
    }

    public List<MappingIconDto> getIcons() {
        return this.icons;
    }

    public MappingUniformConfigDto getUniformConfig() {
        return this.uniformConfig;
    }

    public MappingHeatmapConfigDto getHeatmapConfig() {
        return this.heatmapConfig;
    }

    public MappingCanvasConfigDto getCanvasConfig() {
        return this.canvasConfig;
    }

    public MappingTextConfigDto getTextConfig() {
        return this.textConfig;
    }

    public MappingLightConfigDto getLightConfig() {
        return this.lightConfig;
    }

    public MappingCategoryConfigDto getCategoryConfig() {
        return this.categoryConfig;
    }

    public List<MappingCategoryDto> getCategories() {
        return this.categories;
    }

    public Date getCreateAt() {
        return this.createAt;
    }
}
