/*
 * Offers one public GET endpoint that looks up a built-in menu by its title. It passes the title
 * query parameter to MenuService and returns the resulting MenuDto.
 */
package cn.syvatec.ias.basic.web.resource.publicity;

import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.service.MenuService;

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
 * @description 菜单操作接口——公共
 */
@Api(tags = "菜单操作接口——公共")
@RestController
@RequestMapping(value = "/public/resource/menu")
public class MenuPublicResouceController {
    /**
     * The field is package-private rather than private, unlike the other controllers. It is still
     * injected by Spring through the field.
     */
    @Autowired
    MenuService menuModuleService;

    @GetMapping(value = "/findInnerMenuByTitle")
    @ApiOperation("根据菜单名称查找内置菜单")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "title", value = "菜单名称", required = true),
    })
    public MenuDto findInnerMenuByTitle(@RequestParam(name = "title") String title) {
        // title is required, so Spring rejects the request before this call when it is missing. A
        // result for a title with no match is decided by the service.
        return menuModuleService.findInnerMenuByTitle(title);
    }
}
