/*
 * Holds the Elasticsearch connection settings that Spring Boot binds from
 * spring.elasticsearch.rest.*. Users of this bean read them through the getters when they build
 * their own HTTP requests.
 */
package cn.syvatec.ias.visual.ui.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Elasticsearch 连接参数（spring.elasticsearch.rest.*），图层查询经 HTTP 直接调用。
 */
@Configuration
@ConfigurationProperties(prefix = "spring.elasticsearch.rest")
public class ESConfig {

    /**
     * 带协议的地址，末尾不带 "/"，例如 http://localhost:9200
     */
    private String uris;

    /**
     * 用户名和密码都为空时不发送认证头
     */
    private String username;

    /**
     * Paired with username; the rule on username decides whether an authentication header is sent
     * at all.
     */
    private String password;

    public String getUris() {
        return uris;
    }

    public void setUris(String uris) {
        this.uris = uris;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
