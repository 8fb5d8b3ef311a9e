/*
 * Map layer stored in twin_geo_layer: a tile service URL with an optional token, a tile matrix
 * set, a request mode and centre coordinates. Each layer belongs to one map and holds lists of
 * point, line and polygon features. Each feature list is the inverse side of the feature's layer
 * field, and persist, merge and remove cascade to it, so saving, merging or deleting a layer
 * carries its listed features with it. JsonBackReference omits the map when a layer is serialized
 * to JSON.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import cn.syvatec.ias.geo.twin.platform.model.Base;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name = "twin_geo_layer")
public class LayerEntity extends Base {

    /**
     * The column definitions make name (up to 128 characters) and url (up to 500) non-null.
     */
    @Column(length = 128, nullable = false)
    private String name;

    @Column(length = 500, nullable = false)
    private String url;

    /**
     * Centre latitude and longitude are boxed Doubles, so a layer can have no centre and read as
     * null rather than 0.
     */
    private Double center_lat;

    private Double center_lng;

    private String tilematrixSet;

    private String token;

    private String requestMode;//分块模式

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "map_id")
    @JsonBackReference
    private MapEntity map;

    /**
     * Cascades reach only features actually in the list. A feature must also have setLayer called,
     * or its layer_id stays unset.
     */
    @OneToMany(mappedBy = "layer", fetch = FetchType.LAZY)
    @Cascade({CascadeType.REMOVE, CascadeType.PERSIST, CascadeType.MERGE})
    private List<PointEntity> points;

    @OneToMany(mappedBy = "layer", fetch = FetchType.LAZY)
    @Cascade({CascadeType.REMOVE, CascadeType.PERSIST, CascadeType.MERGE})
    private List<LineEntity> lines;

    @OneToMany(mappedBy = "layer", fetch = FetchType.LAZY)
    @Cascade({CascadeType.REMOVE, CascadeType.PERSIST, CascadeType.MERGE})
    private List<PolygonEntity> polygons;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Because of the underscore in the method name, the bean property is named center_lat, and
     * JSON mapping by getters uses that same name.
     */
    public Double getCenter_lat() {
        return this.center_lat;
    }

    public void setCenter_lat(Double center_lat) {
        this.center_lat = center_lat;
    }

    public Double getCenter_lng() {
        return this.center_lng;
    }

    public void setCenter_lng(Double center_lng) {
        this.center_lng = center_lng;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRequestMode() {
        return this.requestMode;
    }

    public void setRequestMode(String requestMode) {
        this.requestMode = requestMode;
    }

    public MapEntity getMap() {
        return this.map;
    }

    public void setMap(MapEntity map) {
        this.map = map;
    }

    public String getTilematrixSet() {
        return this.tilematrixSet;
    }

    public void setTilematrixSet(String tilematrixSet) {
        this.tilematrixSet = tilematrixSet;
    }

    public List<PointEntity> getPoints() {
        return this.points;
    }

    public void setPoints(List<PointEntity> points) {
        this.points = points;
    }

    public List<LineEntity> getLines() {
        return this.lines;
    }

    public void setLines(List<LineEntity> lines) {
        this.lines = lines;
    }

    public List<PolygonEntity> getPolygons() {
        return this.polygons;
    }

    public void setPolygons(List<PolygonEntity> polygons) {
        this.polygons = polygons;
    }
}
