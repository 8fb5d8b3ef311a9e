/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these fields. Each
 * field is a String, including indexvalue, so index values travel as text. The topic clients
 * return lists of this type.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import lombok.Data;

/**
 * @描述 主题采集库
 */
@Data
public class TopicDataEntityDto {

    /**
     * This field has no default, so it stays null until a setter or deserialization fills it.
     */
    private String id;
    /**
     * 实施方案id
     */
    private String smid;

    /**
     * 实施方案用户id
     */
    private String smuserid;

    /**
     * 数据更新的批次id
     */
    private String topicid;

    /**
     * 指数主题 省、市、县数据更新
     */
    private String topic;

    /**
     * 一级指标
     */
    private String firstindex;

    /**
     * 二级指标
     */
    private String secondindex;

    /**
     * 三级指标
     */
    private String thirdindex;

    /**
     * 单位
     */
    private String unit;

    /**
     * 行政区划code
     */
    private String xzqh;

    /**
     * 指数值
     */
    private String indexvalue;

    /**
     * 一级编码
     */
    private String firstcode;

    /**
     * 二级编码
     */
    private String secondcode;

    /**
     * 三级编码
     */
    private String thirdcode;

}
