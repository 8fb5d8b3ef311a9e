package cn.syvatec.ias.basic.clients.publicity;

import cn.syvatec.ias.basic.domain.dto.LogDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Feign client for remote call resource service of log feature for public API.
 *
 */
@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/public/resource/log")
public interface LogPublicClient {

    /**
     * 保存日志资源。
     *
     * @param logDto 日志资源。
     * @return 日志资源。
     */
    @PostMapping
    LogDto save(@RequestBody LogDto logDto);


    /**
     * 获取登录次数。
     * @return 登录次数。
     */
    @GetMapping
    long getLoginCount();
}
