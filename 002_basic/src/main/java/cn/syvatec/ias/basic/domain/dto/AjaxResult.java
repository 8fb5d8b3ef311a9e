package cn.syvatec.ias.basic.domain.dto;

import java.util.List;

/**
 * layui框架使用的给,ajax,json
 */
public class AjaxResult<T> {

    /**
     * 返回编码：0-成功；1-失败
     */
    private int code;

    /**
     * 返回内容count
     */
    private long count;

    /**
     * 返回信息
     */
    private String msg;

    /**
     * 返回数据
     */
    private List<T> data;

    /**
     * Returns a raw type with only code 0 set. Count stays 0, and msg and data stay null.
     */
    public static AjaxResult success(){
        AjaxResult ajaxResult = new AjaxResult();
        ajaxResult.setCode(0);
        return ajaxResult;
    }

    /**
     * The count is passed apart from data, so it can be the total across all pages while data
     * holds one page. It is not derived from data.size().
     */
    public static AjaxResult success(List data, long count){
        AjaxResult ajaxResult = new AjaxResult();
        ajaxResult.setCode(0);
        ajaxResult.setCount(count);
        ajaxResult.setData(data);
        return ajaxResult;
    }

    /**
     * Sets code 1 with the message. Data stays null and count stays 0, so clients must check code
     * before reading data.
     */
    public static AjaxResult error(String msg){
        AjaxResult ajaxResult = new AjaxResult();
        ajaxResult.setCode(1);
        ajaxResult.setMsg(msg);
        return ajaxResult;
    }

    public int getCode() {
        return code;
    }

    public long getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setCode(final int code) {
        this.code = code;
    }

    public void setCount(final long count) {
        this.count = count;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }

    public void setData(final List<T> data) {
        this.data = data;
    }
}
