/*
 * Offers one public GET endpoint that returns the stored attachment record for an id taken from
 * the URL path, delegating to StorageService.
 */
package cn.syvatec.ias.basic.web.resource.publicity;

import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.basic.service.StorageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "附件管理中心-公共接口")
@RequestMapping(value = "/public/resource/storage")
public class StoragePublicResourceController {
    @Autowired
    StorageService storageService;

    @GetMapping(value = "/{id}")
    @ApiOperation("根据id查询附件详情")
    public StorageDto findById(@PathVariable(name = "id") String id) {
        // The id is the path segment after /public/resource/storage/ and is passed to the service
        // unchanged.
        return storageService.findById(id);
    }


}
