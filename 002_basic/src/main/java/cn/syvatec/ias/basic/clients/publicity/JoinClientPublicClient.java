/*
 * Declarative OpenFeign client that calls the service named by app.feign-client.basic.name, under
 * its configured context path, to check a join-client token.
 */
package cn.syvatec.ias.basic.clients.publicity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 接入客户端认证：返回 {errcode, errmsg}
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/public/resource/joinClient")
public interface JoinClientPublicClient {

    /**
     * Sends GET to the authentication path with a token query parameter; the result type is
     * Object, so the decoded JSON has no fixed type.
     */
    @GetMapping("/authentication")
    Object authorize(@RequestParam(name = "token") String token);
}
