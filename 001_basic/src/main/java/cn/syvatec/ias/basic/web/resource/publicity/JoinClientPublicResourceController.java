/*
 * Offers one GET endpoint at /public/resource/joinClient/authentication. It takes a token query
 * parameter and returns whatever JoinClientService.authorize produces.
 */
package cn.syvatec.ias.basic.web.resource.publicity;

import cn.syvatec.ias.basic.service.JoinClientService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 第三方客户端接入接口
 */
@Api(tags = "第三方客户端接入接口——公共")
@RestController
@RequestMapping(value = "/public/resource/joinClient")
public class JoinClientPublicResourceController {
    /**
     * The only collaborator; it is injected by Spring through the field.
     */
    @Autowired
    private JoinClientService joinClientService;

    /**
     * 认证（校验token）
     */
    @GetMapping(value = "/authentication")
    @ApiOperation(value = "认证（校验token）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "令牌", required = true),
    })
    public Object authorize(@RequestParam(name = "token") String token) {
        // The return type is Object, so the shape of the JSON response is set entirely by the
        // service. Because token is required, Spring rejects a request without it before this
        // call.
        return joinClientService.authorize(token);
    }
}
