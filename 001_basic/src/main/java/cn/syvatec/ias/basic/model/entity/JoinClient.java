/*
 * JPA entity for a connected client, stored in basic_join_client, holding the client id together
 * with an issued token and the time that token expires.
 */
package cn.syvatec.ias.basic.model.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 接入客户端
 */
@Entity
@Table(name = "basic_join_client")
public class JoinClient {

    /**
     * Hibernate's uuid strategy fills this string id on persist, so a new instance has a null id
     * until it is saved.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;

    private String clientId;

    private String token;

    /**
     * The moment the token stops being valid. The entity itself never checks it.
     */
    private Date tokenExpireTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Date getTokenExpireTime() {
        return tokenExpireTime;
    }

    public void setTokenExpireTime(Date tokenExpireTime) {
        this.tokenExpireTime = tokenExpireTime;
    }
}
