/*
 * Declares a Feign client that posts a string map, as the request body, to the node sync path of
 * the configured service and returns the response text.
 */
package cn.syvatec.ias.gateway.clients;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "${app.feign-client.gateway.name}")
@RequestMapping({"${app.feign-client.gateway.context-path}/resource/node"})
public interface NodeClient {
    @PostMapping({"/sync"})
    String sync(@RequestBody Map<String, String> params);
}
