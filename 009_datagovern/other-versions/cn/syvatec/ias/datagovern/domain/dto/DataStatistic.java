/*
 * Carries four long totals: departments, records, columns and downloads.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import lombok.Data;

@Data
public class DataStatistic {
    long departmentCount;
    long recordCount;
    long columnCount;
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
