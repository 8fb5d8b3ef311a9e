/*
 * Describes one map layer: its service settings, a center position, timestamps, and its point,
 * line and polygon features as three separate lists. Each field has a plain getter and setter with
 * no checks. The only constructor takes no arguments, so every field stays null until set.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;
import java.util.List;

public class LayerDto {

    private String id;

    private String name; //名称

    private String url; // 服务地址

    /**
     * Boxed Double, so a missing center stays null rather than 0.0; callers that unbox it must
     * check for null first.
     */
    private Double center_lat; // 纬度

    private Double center_lng; // 经度

    private String tilematrixSet; // 切片信息

    private String token; // 令牌

    private String requestMode; // 服务模式

    private Date createAt;

    private Date updateAt;

    /**
     * The three feature lists are stored and returned as the same references the caller passed,
     * without copying, so edits through either side show in this object; each is null, not empty,
     * until set.
     */
    private List<PointDto> points;

    private List<LineDto> lines;

    private List<PolygonDto> polygons;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The underscore carries into the accessor names, so bean-based mappers see the property as
     * center_lat rather than centerLat.
     */
    public Double getCenter_lat() {
        return center_lat;
    }

    public Double getCenter_lng() {
        return center_lng;
    }

    public String getTilematrixSet() {
        return tilematrixSet;
    }

    public String getToken() {
        return token;
    }

    public String getRequestMode() {
        return requestMode;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public List<PointDto> getPoints() {
        return points;
    }

    public List<LineDto> getLines() {
        return lines;
    }

    public List<PolygonDto> getPolygons() {
        return polygons;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setCenter_lat(final Double center_lat) {
        this.center_lat = center_lat;
    }

    public void setCenter_lng(final Double center_lng) {
        this.center_lng = center_lng;
    }

    public void setTilematrixSet(final String tilematrixSet) {
        this.tilematrixSet = tilematrixSet;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public void setRequestMode(final String requestMode) {
        this.requestMode = requestMode;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }

    public void setPoints(final List<PointDto> points) {
        this.points = points;
    }

    public void setLines(final List<LineDto> lines) {
        this.lines = lines;
    }

    public void setPolygons(final List<PolygonDto> polygons) {
        this.polygons = polygons;
    }

    public LayerDto() {
    }
}
