/*
 * Offers one public GET endpoint on /public/resource/org that returns an organisation DTO from
 * OrgService for a given id.
 */
package cn.syvatec.ias.basic.web.resource.publicity;

import cn.syvatec.ias.basic.domain.dto.OrgDto;
import cn.syvatec.ias.basic.service.OrgService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "组织机构操作接口——公共")
@RestController
@RequestMapping(value = "/public/resource/org")
public class OrgPublicResourceController {
    @Autowired
    private OrgService orgService;

    /**
     * 根据ID查找组织机构
     */
    @ApiOperation(value = "根据ID查找组织机构")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "组织机构ID", required = true),
    })
    @GetMapping
    public OrgDto findById(@RequestParam(name = "id") String id) {
        // The id is read from the query string, as in ?id=abc, not from a path segment as in the
        // user controller.
        return orgService.findById(id);
    }
}
