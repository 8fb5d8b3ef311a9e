/*
 * Holds a data-service token string and its expiry in epoch milliseconds, with plain getters and
 * setters; Lombok generates toString from both fields.
 */
package cn.syvatec.ias.visual.ui.pojo;

import lombok.ToString;

@ToString
public class ServiceDataToken {
    private String token;
    private long expireTime;

    public void setToken(final String token) {
        this.token = token;
    }

    public void setExpireTime(final long expireTime) {
        this.expireTime = expireTime;
    }

    public String getToken() {
        return this.token;
    }

    public long getExpireTime() {
        return this.expireTime;
    }
}
