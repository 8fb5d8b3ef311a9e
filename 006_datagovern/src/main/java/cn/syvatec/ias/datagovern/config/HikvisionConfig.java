/*
 * Holds the host, appKey and appSecret bound from properties under the hik-artemis prefix. Spring
 * fills them through the setters, and relaxed binding lets a key such as hik-artemis.app-key fill
 * appKey. Any getter returns null when its property is not configured.
 */
package cn.syvatec.ias.datagovern.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 海康威视相关配置
 */
@Component
@ConfigurationProperties(prefix = "hik-artemis")
public class HikvisionConfig {

    private String host;

    private String appKey;

    private String appSecret;


    public void setHost(String host) {
        this.host = host;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getHost() {
        return host;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }


}
