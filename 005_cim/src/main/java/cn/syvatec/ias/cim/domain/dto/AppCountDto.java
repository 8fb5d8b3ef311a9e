/*
 * Holds seven portal statistics, counting departments, data, downloads, services, service visits,
 * cases and case visits, as primitive longs with plain accessors.
 */
package cn.syvatec.ias.cim.domain.dto;

/**
 * 应用数量统计
 */

public class AppCountDto {
    /**
     * 门户发布应用部门数量
     */
    long departmentCount;

    /**
     * 应用的数据数量
     */
    long dataCount;

    /**
     * 数据下载量
     */
    long dataDownloadCount;

    /**
     * 应用服务数量
     */
    long serviceCount;

    /**
     * 应用服务访问量
     */
    long serviceVisitCount;

    /**
     * 应用案例数量
     */
    long caseCount;

    /**
     * 应用案例访问量
     */
    long caseVisitCount;


    /**
     * The fields have no access modifier, so classes in this package can read and write them
     * without going through these accessors.
     */
    public long getDepartmentCount() {
        return departmentCount;
    }

    public long getDataCount() {
        return dataCount;
    }

    public long getDataDownloadCount() {
        return dataDownloadCount;
    }

    public long getServiceCount() {
        return serviceCount;
    }

    public long getServiceVisitCount() {
        return serviceVisitCount;
    }

    public long getCaseCount() {
        return caseCount;
    }

    public long getCaseVisitCount() {
        return caseVisitCount;
    }

    /**
     * Each count defaults to 0 and is stored exactly as given, with no range check, so a negative
     * value is accepted.
     */
    public void setDepartmentCount(final long departmentCount) {
        this.departmentCount = departmentCount;
    }

    public void setDataCount(final long dataCount) {
        this.dataCount = dataCount;
    }

    public void setDataDownloadCount(final long dataDownloadCount) {
        this.dataDownloadCount = dataDownloadCount;
    }

    public void setServiceCount(final long serviceCount) {
        this.serviceCount = serviceCount;
    }

    public void setServiceVisitCount(final long serviceVisitCount) {
        this.serviceVisitCount = serviceVisitCount;
    }

    /**
     * Case totals and case visit totals are separate fields; setting one does not recompute the
     * other.
     */
    public void setCaseCount(final long caseCount) {
        this.caseCount = caseCount;
    }

    public void setCaseVisitCount(final long caseVisitCount) {
        this.caseVisitCount = caseVisitCount;
    }
}
