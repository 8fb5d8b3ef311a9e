/*
 * Reads the server component list from the cim service's public system data path, with no
 * parameters.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.PackageServiceVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 静默访问接口
 *
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/system/public/data")
public interface SystemPublicResourceClient {

    /**
     * The response is decoded into a list of PackageServiceVo.
     */
    @GetMapping(value = "/server/component")
    List<PackageServiceVo> findComponent();
}
