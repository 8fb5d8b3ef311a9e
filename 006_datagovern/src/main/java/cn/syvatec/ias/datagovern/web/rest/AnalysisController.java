/*
 * REST endpoints under /rest/analysis. Each one binds a JSON request body and returns the String
 * from AnalysisService unchanged.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.model.AnalysisRuleParameter;
import cn.syvatec.ias.datagovern.model.AssistLocationParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;
import cn.syvatec.ias.datagovern.model.SpatialStatisticsParameter;
import cn.syvatec.ias.datagovern.service.AnalysisService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 空间分析操作接口
 */
@RestController
@RequestMapping("/rest/analysis")
public class AnalysisController {

    @Autowired
    private AnalysisService analysisService;
    
    @PostMapping("/assistLocation")
    public String assistLocationAnalysis(@RequestBody AssistLocationParameter assistLocationParameter) {
        return analysisService.assistLocation(assistLocationParameter);
    }

    @PostMapping("/calcArea")
    public String calcArea(@RequestBody GeometryParameter geometryParameter) {
        // Only the feature inside the parameter reaches the service; the parameter's other fields
        // are ignored here.
        return analysisService.calcArea(geometryParameter.getFeature());
    }

    @PostMapping("/analysisRule")
    public String analysisRule(@RequestBody List<List<AnalysisRuleParameter>> plotList) {
        // The body is a list of lists of rules and is passed through whole, without any check.
        return analysisService.analysisRule(plotList);
    }

    @PostMapping("/spatialStatistics")
    public String spatialStatistics(@RequestBody SpatialStatisticsParameter spatialStatisticsParameter) {
        // No check happens here; the bound parameter object goes straight to the service.
        return analysisService.spatialStatistics(spatialStatisticsParameter);
    }

}
