package cn.syvatec.ias.cim.clients;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 初始化远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/init")
public interface InitClient {
    /**
     * 资源初始化
     */
    @GetMapping(value = "/initdata")
    void initdata();

    /**
     * 初始化业务办件类型
     */
    @GetMapping(value = "/public/case/type")
    void initCaseType();

}
