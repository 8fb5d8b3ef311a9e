/*
 * Asks the twin service to analyse a map server. The server type and URL go as query parameters of
 * a GET to /resource/mapserver/params, and the reply is read into MapServerParams.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.pojo.MapServerParams;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${app.feign-client.twin.name}")
@RequestMapping(value = "${app.feign-client.twin.context-path}/resource/mapserver")
public interface MapServerClient {

    @GetMapping("/params")
    MapServerParams analyseMapServer(@RequestParam(name = "serverType") String serverType,
                                     @RequestParam(name = "serverUrl") String serverUrl) throws Exception;
}
