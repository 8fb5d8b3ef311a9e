/*
 * Binds app.security.* settings: the lookup endpoint for a URL's required roles, paths excluded
 * from security, and named path groups. Each field has a getter and setter pair so Spring Boot
 * binding can fill it.
 */
package cn.syvatec.ias.basic.client.starter.property;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 客户端安全配置：app.security.*
 */
@ConfigurationProperties(prefix = "app.security")
public class AppSecurity {

    /**
     * 按请求地址查询所需角色的接口地址（?url=完整请求地址，返回角色名数组），为空时不查询
     */
    private String authUrl;

    /**
     * 完全不经过安全过滤的路径
     */
    private String[] ignores = new String[0];

    /**
     * 路径分组，目前只读取 permitAll（不需要登录的路径）
     */
    private Map<String, String[]> authorities = new HashMap<>();

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String[] getIgnores() {
        // Starts as an empty array, so an unset property yields no ignored paths rather than null.
        return ignores;
    }

    public void setIgnores(String[] ignores) {
        this.ignores = ignores;
    }

    public Map<String, String[]> getAuthorities() {
        // Starts as an empty map, so looking up an unconfigured group returns null instead of
        // throwing.
        return authorities;
    }

    public void setAuthorities(Map<String, String[]> authorities) {
        this.authorities = authorities;
    }
}
