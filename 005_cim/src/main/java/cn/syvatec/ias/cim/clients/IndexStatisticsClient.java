/*
 * Feign client reading home-page statistics from the service named by app.feign-client.cim.name
 * under /rest/index.
 */
package cn.syvatec.ias.cim.clients;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 首页统计远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/index")
public interface IndexStatisticsClient {
    /**
     * Raw Map elements: keys come from whatever JSON objects the server returns, with no typed
     * DTO.
     */
    @GetMapping(value = "/share")
    List<Map> getShareStatistics();

    @GetMapping(value = "/apply")
    List<Map> getIndexResourceApply();

    @GetMapping(value = "/access")
    List<Map> getIndexResourceAccess();
}
