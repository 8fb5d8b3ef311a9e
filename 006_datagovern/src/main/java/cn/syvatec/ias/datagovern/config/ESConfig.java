/*
 * Binds the Elasticsearch address and credentials from configuration into its fields. It exposes
 * one high-level client bean built from them through EsConfig's client builder. Spring closes that
 * client through the declared destroy method when the context shuts down.
 */
package cn.syvatec.ias.datagovern.config;

import cn.syvatec.ias.datagovern.utils.EsConfig;

import org.elasticsearch.client.RestHighLevelClient;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Elasticsearch 配置，绑定 spring.elasticsearch.rest.*；uris 为带协议的地址（如 http://localhost:9200）
 */
@Configuration
@ConfigurationProperties(prefix = "spring.elasticsearch.rest")
public class ESConfig {

    private String uris;

    private String username;

    private String password;

    @Bean(name = "restHighLevelClient", destroyMethod = "close")
    public RestHighLevelClient restHighLevelClient() {
        // Reads the bound fields once, when the bean is created, so later changes to the
        // properties do not reach the existing client.
        return new RestHighLevelClient(new EsConfig().restClientBuilder(uris, username, password));
    }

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
