/*
 * Declares a Feign client for the data service's /rest/table endpoints: a filtered query returning
 * a JSONObject, plus insert, update and delete calls returning raw String replies.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.model.EditFeaturesParameters;
import cn.syvatec.ias.datagovern.model.TableFilterParameter;

import com.alibaba.fastjson.JSONObject;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(name = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/rest/table")
public interface TableClient {

    @PostMapping("/queryBySql")
    JSONObject queryBySql(@RequestBody TableFilterParameter parameter);

    /**
     * All three edit calls reuse EditFeaturesParameters, the same type FeatureClient sends to
     * /rest/feature, but target the table paths.
     */
    @PostMapping("/insert")
    String insert(@RequestBody EditFeaturesParameters editFeaturesParameters);

    @PostMapping("/update")
    String update(@RequestBody EditFeaturesParameters editFeaturesParameters);

    @PostMapping("/delete")
    String delete(@RequestBody EditFeaturesParameters editFeaturesParameters);
}
