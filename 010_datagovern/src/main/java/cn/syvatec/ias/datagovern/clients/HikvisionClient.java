/*
 * Declares a Feign client with one call: it posts a fastjson JSONObject of camera request
 * parameters to /rest/hik/camera and returns the reply body unparsed as a String.
 */
package cn.syvatec.ias.datagovern.clients;

import com.alibaba.fastjson.JSONObject;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping(value = "${app.feign-client.data.context-path}/rest/hik")
public interface HikvisionClient {

    @PostMapping(value = "/camera",produces = "application/json;charset=UTF-8")
    @CrossOrigin
    String camera(@RequestBody JSONObject params);
}
