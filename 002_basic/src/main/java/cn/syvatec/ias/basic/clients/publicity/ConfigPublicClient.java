package cn.syvatec.ias.basic.clients.publicity;

import cn.syvatec.ias.basic.domain.dto.ConfigDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for remote call resource service of System configuration feature for public API.
 *
 */
@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/public/resource/config")
public interface ConfigPublicClient {

    /**
     * 初始化系统配置。
     *
     * @param configs 系统配置列表。
     */
    @PostMapping(value = "/init")
    void init(@RequestBody List<ConfigDto> configs);

    /**
     * 根据配置键获取系统配置。
     *
     * @param key 配置键。
     * @return 系统配置。
     */
    @GetMapping(value = "/key")
    ConfigDto findByKey(@RequestParam(value = "key", required = false) String key);

}
