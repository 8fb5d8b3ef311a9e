/*
 * JPA entity for rows of the pano_point table. It holds a database-generated Integer id, a name of
 * up to 128 characters, an image url of up to 512 characters, and a longitude and latitude pair.
 * The plain getters and setters copy values in and out with no validation or coordinate range
 * checks.
 */
package cn.syvatec.ias.datagovern.model.cim.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 全景点位
 */
@Entity
@Table(name = "pano_point")
public class PanoPoint {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name", length = 128)
    private String name;

    /**
     * 全景图地址
     */
    @Column(name = "url", length = 512)
    private String url;

    private Double longitude;

    private Double latitude;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
}
