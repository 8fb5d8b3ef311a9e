/*
 * Immutable result envelope. The static factories fix code at 200 or 500 and supply default
 * messages, so callers never set the code directly.
 */
package cn.syvatec.ias.visual.ui.domain;

/**
 * 操作结果：code 200 为成功，500 为失败；msg 为提示信息；data 为返回数据。
 */
public class AjaxResult {

    private static final int SUCCESS = 200;

    private static final int ERROR = 500;

    private final int code;

    private final String msg;

    private final Object data;

    private AjaxResult(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static AjaxResult success(String msg) {
        return new AjaxResult(SUCCESS, msg, null);
    }

    /**
     * Overload resolution matters here: a String argument selects success(String msg) instead, so
     * a string meant as data ends up as msg with null data.
     */
    public static AjaxResult success(Object data) {
        return new AjaxResult(SUCCESS, "操作成功", data);
    }

    public static AjaxResult success(String msg, Object data) {
        return new AjaxResult(SUCCESS, msg, data);
    }

    public static AjaxResult error(String msg) {
        return new AjaxResult(ERROR, msg, null);
    }

    /**
     * Failure with the default message 操作失败 and no data.
     */
    public static AjaxResult error() {
        return error("操作失败");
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
}
