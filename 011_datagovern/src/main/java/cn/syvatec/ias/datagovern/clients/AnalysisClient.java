/*
 * Declares a Spring Cloud OpenFeign client whose proxy turns each method call into an HTTP POST to
 * the service named by the app.feign-client.data.name property, under its configured context path
 * plus /rest/analysis. Every call sends its argument as a JSON request body and returns the raw
 * response text as a String, which the caller then parses.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.model.AnalysisRuleParameter;
import cn.syvatec.ias.datagovern.model.AssistLocationParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;
import cn.syvatec.ias.datagovern.model.SpatialStatisticsParameter;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The service name and path prefix are placeholders that are resolved from application properties,
 * so both properties must be defined.
 */
@FeignClient(name = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/rest/analysis")
public interface AnalysisClient {

    /**
     * 坐落计算
     *
     * @param parameter
     * @return
     */
    @PostMapping("/assistLocation")
    String assistLocation(@RequestBody AssistLocationParameter parameter);

    /**
     * 计算图形面积
     *
     * @param geometry
     * @return
     */
    @PostMapping("/calcArea")
    String calcArea(@RequestBody GeometryParameter geometry);

    /**
     * 规则分析
     *
     * @param analysisRuleParameters
     * @return
     */
    @PostMapping("/analysisRule")
    String analysisRule(@RequestBody List<List<AnalysisRuleParameter>> analysisRuleParameters);


    /**
     * 空间统计
     *
     * @param spatialStatistics
     * @return
     */
    @PostMapping("/spatialStatistics")
    String spatialStatistics(@RequestBody SpatialStatisticsParameter spatialStatistics);

}
