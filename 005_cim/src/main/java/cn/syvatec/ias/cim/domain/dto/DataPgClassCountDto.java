/*
 * Carries a table name with two counts, each null until set.
 */
package cn.syvatec.ias.cim.domain.dto;

/**
 * @description: 元数据管理统计PostGIS表格Dto
 **/
public class DataPgClassCountDto {

    private String tableName;

    /**
     * dataItemCount is an Integer while dataCount is a Long, so only dataCount can hold values
     * above 2,147,483,647.
     */
    private Integer dataItemCount;

    private Long dataCount;

    public String getTableName() {
        return tableName;
    }

    public Integer getDataItemCount() {
        return dataItemCount;
    }

    public Long getDataCount() {
        return dataCount;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setDataItemCount(Integer dataItemCount) {
        this.dataItemCount = dataItemCount;
    }

    public void setDataCount(Long dataCount) {
        this.dataCount = dataCount;
    }

}
