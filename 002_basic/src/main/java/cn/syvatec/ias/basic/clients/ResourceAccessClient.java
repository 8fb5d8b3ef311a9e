package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.ResourceAccessDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 资源访问客户端
 *
 */
@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/resource/access")
public interface ResourceAccessClient {
    /**
     * 访问
     *
     * @param access 访问资源
     * @return 资源
     */
    @PostMapping
    ResourceAccessDto create(@RequestBody ResourceAccessDto access);

    /**
     * 根据用户id和访问地址查询
     */
    @GetMapping
    ResourceAccessDto findByUserAndUrl(@RequestParam("userId") String userId, @RequestParam("url") String url);
}
