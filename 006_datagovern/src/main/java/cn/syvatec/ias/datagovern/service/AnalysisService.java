/*
 * Declares the spatial analyses that AnalysisServiceImpl implements: site selection, the area of
 * one GeoJSON feature, rule checks over nested lists of layer rules, and per-field statistics
 * within a drawn area, each answered as a JSON string.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.model.AnalysisRuleParameter;
import cn.syvatec.ias.datagovern.model.AssistLocationParameter;
import cn.syvatec.ias.datagovern.model.SpatialStatisticsParameter;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 分析服务
 */
public interface AnalysisService {

    /**
     *  辅助选址分析
     *
     * @param assistLocationParameter 参数
     * @return 结果
     */
    String assistLocation(AssistLocationParameter assistLocationParameter);

    String calcArea(JSONObject feature);

    /**
     * Each inner list is one group of rules, and the results of all groups are flattened into one
     * array.
     */
    String analysisRule(List<List<AnalysisRuleParameter>> parameterList);

    String spatialStatistics(SpatialStatisticsParameter spatialStatisticsParameter);
}
