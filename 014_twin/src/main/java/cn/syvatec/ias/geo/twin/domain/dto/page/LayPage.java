/*
 * Holds one page of results in the layui table layout, made up of a status code, a message, the
 * total row count and the rows of the current page.
 */
package cn.syvatec.ias.geo.twin.domain.dto.page;

import java.util.List;

/**
 * 分页结果（layui 表格格式）
 */
public class LayPage<T> {

    /**
     * Stays 0 unless setCode is called, and the two-argument constructor does not set it.
     */
    private int code;
    private String msg;
    private long count;
    private List<T> data;

    public LayPage() {
    }

    /**
     * Fills only count and data, leaving code at 0 and msg at null. For example, new LayPage<>(57,
     * rows) reports 57 rows in total while rows holds only the current page.
     */
    public LayPage(long count, List<T> data) {
        this.count = count;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
