/*
 * A plain bean holding a role name and its comma-separated URL list, with getter and setter pairs
 * for JSON or property binding.
 */
package cn.syvatec.ias.basic.client.starter.util;

/**
 * 认证服务返回的授权：角色及其可访问的地址（逗号分隔）
 */
public class Authority {

    private String role;

    private String url;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
