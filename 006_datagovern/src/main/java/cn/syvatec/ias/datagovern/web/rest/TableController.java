/*
 * Exposes table data endpoints under /rest/table: a filtered query that returns a fastjson object,
 * plus insert, update and delete of features. Insert and update share TableService.editFeatures
 * and differ only in the edit type set on the parameters before the call. Delete goes to
 * deleteByIds instead.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.model.EditFeaturesParameters;
import cn.syvatec.ias.datagovern.model.TableFilterParameter;
import cn.syvatec.ias.datagovern.service.CoordinateService;
import cn.syvatec.ias.datagovern.service.TableService;

import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/table")
public class TableController {

    @Autowired
    TableService tableService;

    @Autowired
    private CoordinateService coordinateService;

    /**
     * 查询特定字段的表数据
     */
    @PostMapping(value = {"/queryBySql"})
    public JSONObject queryBySql(@RequestBody TableFilterParameter filterParameter){
        return tableService.queryBySql(filterParameter);
    }


    @PostMapping("/insert")
    private String insert(@RequestBody EditFeaturesParameters parameters) {
        // The edit type is set here and overwrites any value sent in the request body, so the
        // service treats the call as an insert.
        parameters.setEditType("ADD");
        return tableService.editFeatures(parameters);
    }

    @PostMapping("/update")
    private String update(@RequestBody EditFeaturesParameters parameters) {
        parameters.setEditType("UPDATE");
        return tableService.editFeatures(parameters);
    }

    @PostMapping("/delete")
    private String delete(@RequestBody EditFeaturesParameters parameters) {
        // No edit type is set on this path; the parameters go to deleteByIds as received.
        return tableService.deleteByIds(parameters);
    }

}
