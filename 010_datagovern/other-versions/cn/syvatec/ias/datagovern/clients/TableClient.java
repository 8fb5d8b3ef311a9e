/*
 * Declares a Feign client with a single call: it posts a TableFilterParameter as the request body
 * to the table query endpoint and decodes the reply into a fastjson JSONObject.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.model.TableFilterParameter;

import com.alibaba.fastjson.JSONObject;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping(value = "${app.feign-client.data.context-path}/rest/table")
public interface TableClient {

    /**
     * 功能描述：属性表过滤查询
     *
     * @param tableFilterParameter 参数
     * @return：结果集
     */
    @PostMapping("/queryBySql")
    JSONObject queryBySql(@RequestBody TableFilterParameter tableFilterParameter);
}
