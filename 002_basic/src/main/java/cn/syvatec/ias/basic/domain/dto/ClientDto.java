/*
 * Mutable bean that describes one OAuth2 client and is bound from configuration through its
 * setters. All values are held as raw strings, and nothing in this class splits the
 * comma-separated lists.
 */
package cn.syvatec.ias.basic.domain.dto;

/**
 * OAuth2 客户端配置（application-client.yml 中的 clients 列表）。
 * 后三项为逗号分隔的列表。
 */
public class ClientDto {
    private String clientId;
    private String clientSecret;
    /**
     * Holds one comma-separated string, for example two URIs joined by a comma; it is neither
     * split nor validated here.
     */
    private String redirectUris;
    private String authorizedGrantTypes;
    /**
     * Uses the same comma-separated form as the grant types; it is null until set.
     */
    private String scopes;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getRedirectUris() {
        return redirectUris;
    }

    public void setRedirectUris(String redirectUris) {
        this.redirectUris = redirectUris;
    }

    public String getAuthorizedGrantTypes() {
        return authorizedGrantTypes;
    }

    public void setAuthorizedGrantTypes(String authorizedGrantTypes) {
        this.authorizedGrantTypes = authorizedGrantTypes;
    }

    public String getScopes() {
        return scopes;
    }

    public void setScopes(String scopes) {
        this.scopes = scopes;
    }
}
