/*
 * Response envelope built only through its static factories, since it has no setters. The success
 * variants fill code, message and data, and the paged variant adds page, limit and count. error
 * sets code 1 with the given message.
 */
package cn.syvatec.ias.datagovern.utils;

/**
 * 统一返回结果：{code, msg, data, page, limit, count}，code 为 0 表示成功
 */
public class ResultJsonUtil {

    public static final int SUCCESS = 0;
    public static final int ERROR = 1;

    private int code;
    private String msg;
    private Object data;
    private Integer page;
    private Integer limit;
    private Integer count;

    /**
     * Direct construction leaves code at its int default 0, which equals SUCCESS, with a null
     * message.
     */
    public ResultJsonUtil() {
    }

    public static ResultJsonUtil success() {
        return success(null);
    }

    public static ResultJsonUtil success(Object data) {
        ResultJsonUtil result = new ResultJsonUtil();
        result.code = SUCCESS;
        result.msg = "成功";
        result.data = data;
        return result;
    }

    public static ResultJsonUtil success(Integer page, Integer limit, Integer count, Object data) {
        // Reuses the plain success result, so paged answers share its code and message.
        ResultJsonUtil result = success(data);
        result.page = page;
        result.limit = limit;
        result.count = count;
        return result;
    }

    /**
     * Data and paging fields stay null on errors.
     */
    public static ResultJsonUtil error(String msg) {
        ResultJsonUtil result = new ResultJsonUtil();
        result.code = ERROR;
        result.msg = msg;
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getCount() {
        return count;
    }
}
