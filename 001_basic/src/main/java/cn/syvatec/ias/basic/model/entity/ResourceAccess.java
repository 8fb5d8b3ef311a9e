/*
 * Access grant in basic_resource_access that ties a URL to a user together with a token and an
 * expiry time. The entity only holds these values; nothing in it checks the token or the expiry.
 */
package cn.syvatec.ias.basic.model.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 资源访问授权
 */
@Entity
@Table(name = "basic_resource_access")
public class ResourceAccess {

    /**
     * The generated uuid string fills this on persist.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;

    /**
     * Widened to 2000 characters so that long URLs with query strings fit in the column.
     */
    @Column(length = 2000)
    private String url;

    @ManyToOne
    @JoinColumn(name = "user_id")
    private User user;

    private String token;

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

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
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
