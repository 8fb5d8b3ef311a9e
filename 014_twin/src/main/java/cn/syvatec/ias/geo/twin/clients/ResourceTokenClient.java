/*
 * Declares an OpenFeign client for resource tokens under /resource/token, posting a token record
 * to store it and reading a stored record back by username.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.ResourceTokenDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient("${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/resource/token")
public interface ResourceTokenClient {

    /**
     * 存储token
     */
    @PostMapping("/save")
        ResourceTokenDto save(@RequestBody ResourceTokenDto tokenDto);

    /**
     * The username is a path segment, and the reply is mapped onto one ResourceTokenDto.
     */
    @GetMapping("/username/{username}")
        ResourceTokenDto findByUsername(@PathVariable(name = "username") String username);
}
