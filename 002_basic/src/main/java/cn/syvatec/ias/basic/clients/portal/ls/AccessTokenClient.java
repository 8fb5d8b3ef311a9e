/*
 * Fetches the current portal access token from the basic service as a plain string.
 */
package cn.syvatec.ias.basic.clients.portal.ls;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 门户访问令牌获取
 */
@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/resource/ls/portal/token")
public interface AccessTokenClient {

    /**
     * No parameters are sent, and the token is the whole response body.
     */
    @GetMapping(value = "/")
    String getCurrentAccessToken();

}
