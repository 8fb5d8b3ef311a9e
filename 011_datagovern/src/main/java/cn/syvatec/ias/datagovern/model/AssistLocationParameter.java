/*
 * Holds the inputs for an assisted site-location search: a chosen feature, planned land use, an
 * area range, cover types to exclude and advanced filters, with Lombok generating accessors.
 */
package cn.syvatec.ias.datagovern.model;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

import java.util.List;

@Data
public class AssistLocationParameter {
    /**
     * 指定要素
     */
    private JSONObject feature;
    /**
     * 规划用途
     */
    private String LandUse;
    /**
     * 最小用地面积
     */
    private Double landAreaMin;
    /**
     * 最大用地面积
     */
    private Double landAreaMax;
    /**
     * 覆盖类型
     */
    private List<String> notAllowedCoverList;
    /**
     * 高级过滤条件
     */
    private List<AssistLocationFilterParameter> advancedFilters;
}
