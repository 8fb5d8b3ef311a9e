/*
 * Plain mutable record of one table's download tally. It holds creation and update times, table
 * name, daily count and id, each with a hand-written getter and setter and no checks.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.Date;

/**
 * 下载记录
 */
public class DownloadRecordDto {
    /**创建时间*/
    Date createAt;
    /**修改时间*/
    Date updateAt;
    /**下载表名*/
    String tableName;
    /**一天下载数量*/
    int count;

    /**
     * Identifier; null until assigned.
     */
    String id;

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Counts downloads for one day. The int field defaults to 0.
     */
    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Accepts any int, including negative values; nothing here bounds or increments the count.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }
}
