/*
 * Feign client for the same configured service as the resource client, but under the /public path
 * prefix; it exposes only the recursionFind lookup, with an optional name query parameter.
 */
package cn.syvatec.ias.basic.clients.publicity;

import cn.syvatec.ias.basic.domain.dto.BasicResourceDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/public/resource/system/resource")
public interface BasicResourcePublicClient {

    @GetMapping(value = "/recursionFind")
    List<BasicResourceDto> recursionFind(@RequestParam(name = "name",required = false) String name);

}
