/*
 * Maps two HTTP operations under /resource/access onto ResourceAccessService. POST creates a
 * record linking a user to a resource address from a JSON body. GET looks one record up by user id
 * and address given as query parameters, and nothing is validated or cached here.
 */
package cn.syvatec.ias.basic.web.resource.authentication;

import cn.syvatec.ias.basic.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.basic.service.ResourceAccessService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 资源权限资源接口
 */
@Api(tags = "资源权限操作接口")
@RestController
@RequestMapping("/resource/access")
public class ResourceAccessController {

    /**
     * Spring injects this field, and both handlers share the same instance.
     */
    @Autowired
    private ResourceAccessService resourceAccessService;

    /**
     * 创建资源用户对应信息（资源权限对象）
     * @param dto 资源权限对象
     * @return 资源权限对象
     */
    @PostMapping
    @ApiOperation("创建资源权限信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dto", value = "资源权限对象", required = true)
    })
    public ResourceAccessDto create(@RequestBody ResourceAccessDto dto) {
        return resourceAccessService.create(dto);
    }

    /**
     * 根据资源地址和用户查找对应的资源权限对象
     * @param userId 所属用户ID
     * @param url 资源地址
     * @return 资源权限对象
     */
    @GetMapping
    @ApiOperation("根据资源地址和所属用户查找对象")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "userId", value = "所属用户ID", required = true),
            @ApiImplicitParam(name = "url", value = "资源地址", required = true)
    })
    public ResourceAccessDto findByUserAndUrl(
            @RequestParam(name = "userId") String userId,
            @RequestParam(name = "url") String url) {
        // Both userId and url are required query parameters, so Spring rejects a request missing
        // either before the service is called. A url value containing ? or & must be
        // percent-encoded to arrive intact.
        return resourceAccessService.findByUserAndUrl(userId, url);
    }
}
