/*
 * Holds one route record as a mutable bean: String identifiers and addresses, an int ignored flag
 * and two Date timestamps. Each is reached through a getter and setter that store or return the
 * value unchanged.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

public class RouteDto {
    private String id;
    private String path;
    private String url;
    private String serviceId;
    private String postproxyUrl;
    /**
     * An int rather than a boolean, so it reads 0 until set and accepts any int.
     */
    private int ignored;
    private Date createAt;
    private Date updateAt;

    /**
     * Declared explicitly, so a no-argument constructor remains available even if other
     * constructors are added. All fields start at null or 0.
     */
    public RouteDto() {
    }

    public String getId() {
        return this.id;
    }

    public String getPath() {
        return this.path;
    }

    public String getUrl() {
        return this.url;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public String getPostproxyUrl() {
        return this.postproxyUrl;
    }

    public int getIgnored() {
        return this.ignored;
    }

    public Date getCreateAt() {
        return this.createAt;
    }

    public Date getUpdateAt() {
        return this.updateAt;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setServiceId(final String serviceId) {
        this.serviceId = serviceId;
    }

    public void setPostproxyUrl(final String postproxyUrl) {
        this.postproxyUrl = postproxyUrl;
    }

    public void setIgnored(final int ignored) {
        this.ignored = ignored;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }
}
