/*
 * Declares a Feign client that calls the /rest/down path of the service named in configuration.
 */
package cn.syvatec.ias.cim.clients;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}" + "/rest/down")
public interface DownloadClient {
    /**
     * The mapping names no path of its own, so it uses the type-level path, and the void return
     * discards any response body.
     */
    @RequestMapping
    void down();
}
