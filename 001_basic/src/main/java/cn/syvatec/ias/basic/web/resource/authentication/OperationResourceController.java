/*
 * Exposes operation records under /resource/operation through list-by-status, save, delete and
 * fetch-by-ID endpoints. Each endpoint is a single call into OperationService with no logic of its
 * own.
 */
package cn.syvatec.ias.basic.web.resource.authentication;

import cn.syvatec.ias.basic.domain.dto.OperationDto;
import cn.syvatec.ias.basic.service.OperationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 权限操作接口
 */
@Api(tags = "权限操作接口")
@RestController
@RequestMapping("/resource/operation")
public class OperationResourceController {
    /**
     * Package-private injected field and the only dependency of every handler.
     */
    @Autowired
    OperationService operationService;

    /**
     * 根据权限状态查找权限
     */
    @GetMapping(value = "/enabled")
    @ApiOperation(value = "根据权限状态查找权限")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "enabled", value = "权限状态", required = false)
    })
    public List<OperationDto> findAll(@RequestParam(name = "enabled", required = false) Integer enabled) {
        // The list is served at /enabled rather than at the base path; the enabled flag is
        // optional and is passed as null when omitted.
        return operationService.findAll(enabled);
    }

    /**
     * 保存权限
     */
    @PostMapping
    @ApiOperation(value = "保存权限")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "operationDto", value = "权限对象", required = true)
    })
    public OperationDto save(@RequestBody OperationDto operationDto) {
        // Returns the DTO produced by the service for the save, not the request object.
        return operationService.save(operationDto);
    }

    /**
     * 删除权限
     */
    @DeleteMapping(value = "/{id}")
    @ApiOperation(value = "删除权限")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "权限ID", required = true)
    })
    public void delete(@PathVariable(name = "id") String id) {
        // Delegates to deleteById and returns no body; the outcome for an unknown ID is decided by
        // the service.
        operationService.deleteById(id);
    }

    /**
     * 根据ID查找权限
     */
    @GetMapping(value = "/{id}")
    @ApiOperation(value = "根据ID查找权限")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "权限ID", required = true)
    })
    public OperationDto findById(@PathVariable(name = "id") String id) {
        // Fetches by the path ID; whether a missing record yields null or an exception is left to
        // the service.
        return operationService.findById(id);
    }
}
