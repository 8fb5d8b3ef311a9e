/*
 * Declares two remote calls to the basic service's configuration resource. GET /one fetches the
 * system configuration, and POST /save sends a configuration as a JSON body and gets back the
 * saved configuration.
 */
package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.SystemConfigDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The service name and path prefix come from Spring property placeholders. These are shared with
 * the other basic-service clients, so only the /resource/config suffix sets this client apart.
 */
@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/resource/config")
public interface SystemConfigClient {

    /**
     * 查询系统配置
     * @return 系统配置
     */
    @GetMapping(value = "/one")
    SystemConfigDto findOne();

    /**
     * 保存系统配置
     * @param systemConfigDto 系统配置
     * @return 系统配置
     */
    @PostMapping(value = "/save")
    SystemConfigDto save(@RequestBody SystemConfigDto systemConfigDto);
}
