/*
 * Exposes three POST endpoints under /rest/analysis that bind JSON request bodies and pass them
 * straight to AnalysisService. Each returns the service's string result unchanged. The controller
 * holds no state of its own beyond the injected service.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.model.AnalysisRuleParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;
import cn.syvatec.ias.datagovern.service.AnalysisService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/analysis")
public class AnalysisController {

    /**
     * Spring injects this single service instance, and every request to the three endpoints shares
     * it.
     */
    @Autowired
    private AnalysisService analysisService;

    /**
     * 辅助定位分析
     * @param geometryParameterList
     * @return geometry
     */
    @PostMapping("/assistLocation")
    private String assistLocationAnalysis(@RequestBody List<GeometryParameter> geometryParameterList){
        return analysisService.assistLocation(geometryParameterList);
    }
    /**
     * 面积分析
     * @param geometryParameter
     * @return 面积
     */
    @PostMapping("/calcArea")
    private String calcArea(@RequestBody GeometryParameter geometryParameter){
        // Only the feature of the posted parameter reaches the service, so other fields in the
        // body are ignored here.
        return analysisService.calcArea(geometryParameter.getFeature());
    }
    @PostMapping("/analysisRule")
    private String analysisRule(@RequestBody List<List<AnalysisRuleParameter>> analysisRuleParameterList){
        return analysisService.analysisRule(analysisRuleParameterList);
    }




}
