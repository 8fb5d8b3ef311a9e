/*
 * Holds one place from a point-of-interest result: an identifier, a name, an address and its
 * coordinates, all as plain strings with plain accessors.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

/**
 * POI查询结果中的一个位置
 */
public class Location {

    private String id;
    private String name; // 名称
    private String address; // 地址
    /**
     * Coordinates stay as text, so no numeric check happens here; a value such as "120.5" must be
     * parsed by the caller, and a blank or malformed value only fails there.
     */
    private String longitude; // 经度
    private String latitude; // 纬度

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
