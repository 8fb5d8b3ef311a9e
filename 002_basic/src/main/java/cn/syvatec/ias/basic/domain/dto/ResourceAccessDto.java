/*
 * Grant that lets one user reach one URL with a token until an expiry time.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;

/**
 * 资源访问授权
 */
public class ResourceAccessDto {
    private String id;
    private String url;
    private String userId;
    /**
     * Token stored as plain text; nothing here generates it or compares it.
     */
    private String token;
    /**
     * An instant as a Date; no method here compares it with the current time, so checking expiry
     * is up to the reader.
     */
    private Date expireTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }
}
