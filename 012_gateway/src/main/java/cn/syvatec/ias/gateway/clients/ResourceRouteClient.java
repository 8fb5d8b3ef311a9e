/*
 * Declares a Feign client for the route resource of the service named by
 * app.feign-client.gateway.name, with one call that registers a service URL and one that deletes a
 * route.
 */
package cn.syvatec.ias.gateway.clients;

import cn.syvatec.ias.gateway.domain.dto.RouteDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 资源路由接口
 *
 */
@FeignClient(value = "${app.feign-client.gateway.name}")
@RequestMapping({"${app.feign-client.gateway.context-path}/resource/route"})
public interface ResourceRouteClient {

    // Both arguments travel as query parameters, and the response body is mapped into a RouteDto.
    @RequestMapping(value = "/service/register")
    RouteDto ServiceRegister(@RequestParam(name = "url") String url, @RequestParam(name = "resourceModelId") String resourceModelId);

    // The id fills the path segment, so the request targets the route path plus that id, and no
    // response body is read.
    @DeleteMapping(value = "/{id}")
    void deleteById(@PathVariable(value = "id") String id);
}
