/*
 * Holds one route record as a mutable bean with a private field, getter and setter per property,
 * in the shape the route register call in ResourceRouteClient returns.
 */
package cn.syvatec.ias.gateway.domain.dto;

import java.util.Date;

public class RouteDto {
    private String id;
    private String path;
    private String url;
    private String serviceId;
    private String postproxyUrl;
    /**
     * Being a primitive int, ignored reads 0 when never set, not null.
     */
    private int ignored;
    /**
     * createAt and updateAt are stored and returned as the same Date objects, so a caller that
     * changes a returned Date changes this record.
     */
    private Date createAt;
    private Date updateAt;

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
