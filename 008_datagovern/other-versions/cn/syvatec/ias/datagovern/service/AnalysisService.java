package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.model.AnalysisRuleParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 空间分析服务类
 */
public interface AnalysisService {

    /**
     * 辅助选址分析算法
     * @param geometryParameterList
     * @return
     */
    String assistLocation(List<GeometryParameter> geometryParameterList);

    /**
     * 面积计算
     * @param geometry
     * @return
     */
    String calcArea(JSONObject geometry);

    /**
     * 开发利用规则符合性分析
     * @param analysisRuleParameterList
     * @return
     */
    String analysisRule(List<List<AnalysisRuleParameter>> analysisRuleParameterList);
}
