/*
 * Declares a Feign client that forwards a search to the data service's /rest/es endpoint for a
 * named index.
 */
package cn.syvatec.ias.datagovern.clients;

import com.alibaba.fastjson.JSONObject;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The index is expanded into the URL path and params is sent unchanged as the String body, so the
 * caller must supply the complete query text.
 */
@FeignClient(name = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/rest/es")
public interface ElasticSearchClient {

    /**
     * ES数据搜索
     *
     * @param index
     * @param params
     * @return
     */
    @PostMapping("/search/{index}")
    JSONObject search(@PathVariable("index") String index, @RequestBody String params);

}
