package cn.syvatec.ias.basic.domain.dto;

/**
 * 数据表摘要
 */
public class TableAbstract {
    private String tableName;
    private String title;
    private String comment;
    private String attached;

    public TableAbstract() {
    }

    public TableAbstract(String tableName, String title, String comment) {
        this.tableName = tableName;
        this.title = title;
        this.comment = comment;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAttached() {
        return attached;
    }

    public void setAttached(String attached) {
        this.attached = attached;
    }
}
