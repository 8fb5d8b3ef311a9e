/*
 * Describes where a resource's data lives: its identifier, a path, a database and table name, and
 * whether output is cut to a region. The class implements Serializable so that it can be written
 * out and read back whole.
 */
package cn.syvatec.ias.geo.twin.pojo;

import java.io.Serializable;

/**
 * 资源信息（缓存于Redis）
 */
public class ResourceInfo implements Serializable {

    /**
     * Fixed at 1, so instances written before a field change still match on read; changing this
     * number makes stored copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String resourceId;
    private String path;
    private String database;
    private String tableName;
    /**
     * Primitive boolean, so an instance that never had it set reads as false, meaning no cut.
     */
    private boolean cut; // 是否按区域裁剪

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDatabase() {
        return database;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }
}
