/*
 * Ties an organisation id and a data set name to an int level, with creation and update
 * timestamps.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.Date;

public class DataSetAuthorityDto {
    private String id;
    /**
     * orgId, dataSet and level lack the private modifier, so code in this package can bypass the
     * setters.
     */
    String orgId;
    String dataSet;
    /**
     * As a primitive, level reads 0 until setLevel is called.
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

    public int getLevel() {
        return level;
    }

    /**
     * Returns the stored Date itself, so changes made to it affect this object.
     */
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
