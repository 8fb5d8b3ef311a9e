/*
 * Holds four counts for a statistics view: departments, resources, fields and downloads.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import lombok.Data;

@Data
public class DataStatistic {
    /**部门数量*/
    long departmentCount;
    /**资源数量*/
    long recordCount;
    /**字段数量*/
    long columnCount;
    /**下载量*/
    long downloadCount;

    public long getDepartmentCount() {
        return departmentCount;
    }

    public long getRecordCount() {
        return recordCount;
    }

    public long getColumnCount() {
        return columnCount;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public void setDepartmentCount(long departmentCount) {
        this.departmentCount = departmentCount;
    }

    public void setRecordCount(long recordCount) {
        this.recordCount = recordCount;
    }

    public void setColumnCount(long columnCount) {
        this.columnCount = columnCount;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }
}
