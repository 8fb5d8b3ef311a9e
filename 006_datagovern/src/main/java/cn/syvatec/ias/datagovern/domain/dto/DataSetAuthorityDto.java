/*
 * Carries one data-set permission: which organization may access which data set, at what level,
 * plus record timestamps. It uses plain getters and setters with no validation.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;

/**
 * 数据集权限
 */
public class DataSetAuthorityDto {

    private String id;
    /**
     * 组织id
     */
    String orgId;
    /**
     * 数据集智能解析名称
     */
    String dataSet;
    /**
     * 1查看2编辑
     */
    int level;

    private Date createAt;
    private Date updateAt;

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getDataSet() {
        return dataSet;
    }

    /**
     * level is a primitive int, so a DTO whose level was never set reads 0. That is neither of the
     * documented values, 1 for view and 2 for edit.
     */
    public int getLevel() {
        return level;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setDataSet(String dataSet) {
        this.dataSet = dataSet;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }
}
