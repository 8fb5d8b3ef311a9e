/*
 * Records a token string together with the resource id and access path it is tied to, plus its own
 * id; it only stores and returns these strings.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

public class ResourceTokenRefDto {

    /**
     * Its own record id, separate from resourceId.
     */
    private String id;

    /**
     * 密令
     */
    private String token;

    /**
     * 资源ID
     */
    private String resourceId;

    /**
     * 访问路径
     */
    private String path;

    public void setId(String id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getPath() {
        return path;
    }
}
