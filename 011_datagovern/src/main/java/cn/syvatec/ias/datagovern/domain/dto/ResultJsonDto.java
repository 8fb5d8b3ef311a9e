package cn.syvatec.ias.datagovern.domain.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 数据服务统一返回结果（与服务端 ResultJsonUtil 的 JSON 结构相同）
 */
@Getter
@Setter
public class ResultJsonDto {
    /**
     * 状态码
     */
    private int code;

    /**
     * 提示信息
     */
    private String msg;

    /**
     * 数据
     */
    private Object data;

    /**
     * 总条数
     */
    private Integer count;

    /**
     * 当前页码
     */
    private Integer page;

    /**
     * 每页条数
     */
    private Integer limit;
}
