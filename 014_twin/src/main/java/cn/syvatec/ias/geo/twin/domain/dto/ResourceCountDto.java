/*
 * Holds resource totals as plain int counters, filled and read through setters and getters with no
 * computation of its own.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

/**
 * 用来计算资源相关的总个数
 */
public class ResourceCountDto {

    /**
     * Primitive ints default to 0, so a count that was never set cannot be told apart from a true
     * zero, and nothing here keeps the total in step with the parts.
     */
    private int allResourceCount;

    /**
     * The field starts with a capital letter, but the accessors are getIsvResourceCount and
     * setIsvResourceCount, so bean tools see the property as isvResourceCount.
     */
    private int IsvResourceCount;

    private int serviceResourceCount;

    private int serviceResourceCountGrowthThanLastMonth;

    private int dataResourceCount;

    private int interviewServiceCount;

    private int downloadDataCount;

    public int getAllResourceCount() {
        return allResourceCount;
    }

    public void setAllResourceCount(int allResourceCount) {
        this.allResourceCount = allResourceCount;
    }

    public int getIsvResourceCount() {
        return IsvResourceCount;
    }

    /**
     * The parameter differs from the field only in case, so the bare name assigns the field
     * without this.
     */
    public void setIsvResourceCount(int isvResourceCount) {
        IsvResourceCount = isvResourceCount;
    }

    public int getServiceResourceCount() {
        return serviceResourceCount;
    }

    public void setServiceResourceCount(int serviceResourceCount) {
        this.serviceResourceCount = serviceResourceCount;
    }

    public int getDataResourceCount() {
        return dataResourceCount;
    }

    public void setDataResourceCount(int dataResourceCount) {
        this.dataResourceCount = dataResourceCount;
    }

    public int getInterviewServiceCount() {
        return interviewServiceCount;
    }

    public void setInterviewServiceCount(int interviewServiceCount) {
        this.interviewServiceCount = interviewServiceCount;
    }

    public int getDownloadDataCount() {
        return downloadDataCount;
    }

    public void setDownloadDataCount(int downloadDataCount) {
        this.downloadDataCount = downloadDataCount;
    }

    public int getServiceResourceCountGrowthThanLastMonth() {
        return serviceResourceCountGrowthThanLastMonth;
    }

    public void setServiceResourceCountGrowthThanLastMonth(int serviceResourceCountGrowthThanLastMonth) {
        this.serviceResourceCountGrowthThanLastMonth = serviceResourceCountGrowthThanLastMonth;
    }
}
