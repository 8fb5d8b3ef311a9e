package cn.syvatec.ias.datagovern.model;

import lombok.Data;

/**
 * 坐落计算的高级过滤条件：与某类 POI 在给定距离内相交（或不相交）
 */
@Data
public class AssistLocationFilterParameter {
    /**
     * 距离（米）
     */
    private Double distance;
    /**
     * true 为相交，false 为不相交
     */
    private Boolean relation;
    /**
     * POI 编码（前缀匹配）
     */
    private String code;
}
