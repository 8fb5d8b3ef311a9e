/*
 * Builds a uniform response envelope of a numeric code, a message and a PageResult payload. The
 * success and error factories wrap one object into a one-page result whose currentPage, pageCount,
 * pageSize and total are all 1, so every response has the same paged shape. Success uses code 200
 * and error uses code 201, and the setters return this so the factories can chain them.
 */
package cn.syvatec.ias.basic.model.page;

import java.util.ArrayList;
import java.util.List;

public class ApiResult<P> {
    private int code;
    private String msg;
    private PageResult<P> data;

    public static ApiResult success(String msg, Object data) {
        // A null payload still returns code 200, but data stays null and the message is fixed to
        // 无数据, ignoring msg.
        if (data == null) {
            return new ApiResult().setData(null).setMsg("无数据").setCode(200);
        } else {
            PageResult pageResult = new PageResult().setCurrentPage(1).setPageCount(1).setPageSize(1).setTotal(1);

            List<Object> objects = new ArrayList<>();
            objects.add(data);
            pageResult.setList(objects);

            ApiResult apiResult = new ApiResult()
                    .setCode(200)
                    .setMsg(msg)
                    .setData(pageResult);
            return apiResult;
        }
    }

    /**
     * Unlike success, there is no null check, so a null data becomes a one-element list holding
     * null.
     */
    public static ApiResult error(String msg, Object data) {
        PageResult pageResult = new PageResult().setCurrentPage(1).setPageCount(1).setPageSize(1).setTotal(1);

        List<Object> objects = new ArrayList<>();
        objects.add(data);
        pageResult.setList(objects);

        ApiResult apiResult = new ApiResult()
                .setCode(201)
                .setMsg(msg)
                .setData(pageResult);
        return apiResult;
    }

    public ApiResult<P> setCode(final int code) {
        this.code = code;
        return this;
    }

    public ApiResult<P> setMsg(final String msg) {
        this.msg = msg;
        return this;
    }

    public ApiResult<P> setData(final PageResult<P> data) {
        this.data = data;
        return this;
    }


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PageResult<P> getData() {
        return data;
    }
}
