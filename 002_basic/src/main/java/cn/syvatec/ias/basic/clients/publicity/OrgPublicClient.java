/*
 * OpenFeign client for the same configured service that fetches one organization by its id from
 * the public org resource path.
 */
package cn.syvatec.ias.basic.clients.publicity;

import cn.syvatec.ias.basic.domain.dto.OrgDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 公开的组织机构查询
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/public/resource/org")
public interface OrgPublicClient {

    /**
     * Sends GET to the base path with an id query parameter; the JSON body is decoded into OrgDto,
     * with whatever parent or children the server fills in.
     */
    @GetMapping
    OrgDto findById(@RequestParam(name = "id") String id);
}
