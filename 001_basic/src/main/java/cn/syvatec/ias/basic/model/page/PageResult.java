/*
 * Holds one page of results: the item list, total count, number of pages, current page, page size
 * and a hasMore flag. It is Serializable, and its setters return this so builders such as
 * ApiResult can chain them; isHasMore is the bean-style getter for hasMore.
 */
package cn.syvatec.ias.basic.model.page;

import java.io.Serializable;
import java.util.List;

public class PageResult<P> implements Serializable {
    private int total;
    private int pageCount;
    private int currentPage;
    private int pageSize;
    /**
     * The list is wildcard-typed, so it need not match P; ApiResult stores a List<Object> here.
     */
    private List<?> list;
    private boolean hasMore;

    public PageResult<P> setTotal(final int total) {
        this.total = total;
        return this;
    }

    public PageResult<P> setPageCount(final int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public PageResult<P> setCurrentPage(final int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public PageResult<P> setPageSize(final int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public PageResult<P> setList(final List<?> list) {
        this.list = list;
        return this;
    }

    public PageResult<P> setHasMore(final boolean hasMore) {
        this.hasMore = hasMore;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<?> getList() {
        return list;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
