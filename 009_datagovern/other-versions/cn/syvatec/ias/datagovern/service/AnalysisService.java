package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.model.AnalysisRuleParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;
import cn.syvatec.ias.datagovern.model.SpatialStatisticsParameter;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * @description 分析Service
 */
public interface AnalysisService {
    /**
     * @param geometryParameters
     * @task 辅助选址
     * @return 符合条件的分析结果
     */
    String assistLocation(List<GeometryParameter> geometryParameters);

    /**
     * @param featuresAndArea 面要素图形和面积
     * @task 选址结果统计
     * @return 分析结果
     */
    String calcArea(JSONObject featuresAndArea);

    /**
     * @param parameterLists
     * @task 规则分析
     * @return 分析结果
     */
    String analysisRule(List<List<AnalysisRuleParameter>> parameterLists);

    /**
     * @param spatialStatisticsParameter
     * @task 空间统计
     * @return 分析结果
     */
    String spatialStatistics(SpatialStatisticsParameter spatialStatisticsParameter);
}
