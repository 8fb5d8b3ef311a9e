/*
 * Carries the page number and page size for a paged query as two boxed integers behind plain
 * accessors.
 */
package cn.syvatec.ias.datagovern.pojo;

/**
 * 分页查询条件的公共部分；未传时取第 1 页、每页 10 条
 */
public class BaseQuery {
    /**
     * The setters store whatever they get, null or zero included, with no range check.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 10;


    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }
}
