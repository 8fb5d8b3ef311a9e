/*
 * Result shape for layui tables: a status code, a message, the total row count and the current
 * page of rows. Either constructor leaves code at 0, so a page built without calling setCode
 * reports success.
 */
package cn.syvatec.ias.basic.domain.dto.page;

import java.util.List;

/**
 * layui 表格分页结果: {code, msg, count, data}。
 */
public class LayPage<T> {
    /**
     * 返回编码，0 为成功
     */
    private int code = 0;
    /**
     * Null unless set; neither constructor fills it.
     */
    private String msg;
    /**
     * 总条数
     */
    private long count;
    private List<T> data;

    public LayPage() {
    }

    /**
     * count is the total across all pages and may be larger than data.size(); for example, 35 rows
     * in total sent in pages of 10 gives count 35 with 10 items in data.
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
