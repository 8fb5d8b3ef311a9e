/*
 * Holds the paging input of page number and page size through plain accessors.
 */
package cn.syvatec.ias.geo.twin.domain.dto.page;

/**
 * 分页参数，页码从1开始
 */
public class LayPageable {

    /**
     * No check stops a caller from setting page 0 or a negative limit.
     */
    private int page = 1;
    private int limit = 10;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
