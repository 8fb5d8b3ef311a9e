/*
 * Public GET endpoint under /public/rest/access that returns the resource-access record for a
 * token taken from the path, passing the token unchanged to ResourceAccessService; @ApiIgnore
 * hides it from Swagger.
 */
package cn.syvatec.ias.basic.web.rest.publicity;

import cn.syvatec.ias.basic.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.basic.service.ResourceAccessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
@RequestMapping("/public/rest/access")
public class ResourceAccessPublicController {
    @Autowired
    private ResourceAccessService resourceAccessService;

    @GetMapping("/token/{token}")
    public ResourceAccessDto findByToken(@PathVariable(name = "token") String token) {
        // Whatever the service returns for an unknown token is returned as is; no check is made
        // here.
        return resourceAccessService.findByToken(token);
    }
}
