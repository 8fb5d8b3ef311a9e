/*
 * Asks the configured service, through a generated Feign proxy, for a count per organization.
 */
package cn.syvatec.ias.cim.clients;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient("${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/res")
public interface CimResourceClient {


    /**
     * orgId goes in the query string, and the response body must decode to an int.
     */
    @GetMapping("/org/count")
    int getServiceCount(@RequestParam("orgId") String orgId);
 }
