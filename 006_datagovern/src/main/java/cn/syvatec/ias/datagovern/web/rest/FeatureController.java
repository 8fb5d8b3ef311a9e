/*
 * REST endpoints under /rest/feature that pass spatial queries and feature edits to FeatureService
 * and return its result. Query endpoints pass an optional token query parameter through unchanged,
 * so it may be null. Insert and update share one service method and differ only in the edit type
 * this class sets.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.model.EditFeaturesParameters;
import cn.syvatec.ias.datagovern.model.FilterParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;
import cn.syvatec.ias.datagovern.model.GridAggParameter;
import cn.syvatec.ias.datagovern.service.FeatureService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description geoserver操作接口
 */

@RestController
@RequestMapping("/rest/feature")
public class FeatureController {

    @Autowired
    FeatureService featureService;

    @PostMapping("/queryBySql")
    private String queryBySql(@RequestBody FilterParameter filterParameter, @RequestParam(value = "token", required = false) String token) {
        // token is optional and reaches the service as null when it is absent.
        return featureService.queryBySql(filterParameter, token);
    }

    @PostMapping("/queryByGeometry")
    private String queryByGeometry(@RequestBody GeometryParameter geometryParameter, @RequestParam(value = "token", required = false) String token) {
        return featureService.queryByGeometry(geometryParameter, token);
    }

    @PostMapping("/queryByGirdAgg")
    private String queryByGirdAgg(@RequestBody GridAggParameter gridAggParameter, @RequestParam(value = "token", required = false) String token) {
        return featureService.queryByGirdAgg(gridAggParameter, token);
    }

    @PostMapping("/insert")
    private String insert(@RequestBody EditFeaturesParameters parameters) {
        // The edit type is set here, so any value the client sent is replaced with "ADD".
        parameters.setEditType("ADD");
        return featureService.editFeatures(parameters);
    }

    @PostMapping("/update")
    private String update(@RequestBody EditFeaturesParameters parameters) {
        // Same call as insert, but the edit type is forced to "UPDATE".
        parameters.setEditType("UPDATE");
        return featureService.editFeatures(parameters);
    }

    @PostMapping("/delete")
    private String delete(@RequestBody EditFeaturesParameters parameters) {
        // Deletion uses its own service method, and no edit type is set.
        return featureService.deleteByIds(parameters);
    }

    @RequestMapping("/fieldInfo/{tableName}")
    private List<Map<String, Object>> fieldInfo(@PathVariable(name = "tableName") String tableName, @RequestParam(value = "token", required = false) String token) {
        return featureService.getFieldInfo(tableName, token);
    }

}
