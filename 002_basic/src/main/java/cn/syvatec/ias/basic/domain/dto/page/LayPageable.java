/*
 * Holds a page number starting at 1 and a page size; for example, page 3 with limit 10 covers rows
 * 21 to 30.
 */
package cn.syvatec.ias.basic.domain.dto.page;

/**
 * 分页参数，页码从 1 开始（默认第 1 页，每页 10 条）。
 * 既可从 JSON 请求体绑定，也可从查询参数 ?page=&limit= 绑定。
 */
public class LayPageable {
    /**
     * Neither field rejects zero or negative values.
     */
    private int page = 1;
    private int limit = 10;

    public LayPageable() {
    }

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
