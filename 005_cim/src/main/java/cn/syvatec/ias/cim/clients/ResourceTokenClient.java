/*
 * Reads and writes resource tokens in the cim service over HTTP. save posts a ResourceTokenDto as
 * JSON and returns the stored one, and findByUsername fetches a user's token by username in the
 * path.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.geo.twin.domain.dto.ResourceTokenDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The service name and context path come from the same properties as the other cim clients, with
 * the path prefix /rest/token.
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/token")
public interface ResourceTokenClient {

    /**
     * 保存token
     *
     * @param resourceToken
     * @return
     */
    @PostMapping(value = "/save")
    ResourceTokenDto save(@RequestBody ResourceTokenDto resourceToken) ;

    /**
     * 根据用户名获取Token
     *
     * @param username
     * @return
     */
    @GetMapping(value = "/username/{username}")
    ResourceTokenDto findByUsername(@PathVariable(name = "username") String username) ;
}
