/*
 * Offers public log endpoints under /public/resource/log. save stores a posted LogDto through
 * LogService and returns the service's result. publicPage takes one LogParamDto body and splits it
 * into a paging object plus event and time filters for LogService.page.
 */
package cn.syvatec.ias.basic.web.resource.publicity;

import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.LogParamDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.service.LogService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 日志操作接口——公共
 */
@Api(tags = "日志操作接口——公共")
@RestController
@RequestMapping(value = "/public/resource/log")
public class LogPublicResourceController {
    @Autowired
    private LogService logService;

    /**
     * 保存日志
     */
    @PostMapping
    @ApiOperation(value = "保存日志")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "logDto", value = "日志对象", required = true),
    })
    public LogDto save(@RequestBody LogDto logDto) {
        return logService.save(logDto);
    }

    /**
     * The query arrives as a JSON body, which is why this endpoint is a POST rather than a GET.
     */
    @PostMapping(value = "/page")
    @ApiOperation(value = "根据事件、开始时间和结束时间查询日志")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "logParamDto", value = "查询参数", required = true),
    })
    public LayPage<LogDto> publicPage(@RequestBody LogParamDto logParamDto) {
        int limit = logParamDto.getLimit();
        int page = logParamDto.getPage();
        // A fresh LayPageable is built that copies only limit and page. For example, page 2 with
        // limit 10 reaches the service exactly as given.
        LayPageable layPageable = new LayPageable();
        layPageable.setLimit(limit);
        layPageable.setPage(page);
        String event = logParamDto.getEvent();
        String startTime = logParamDto.getStartTime();
        String endTime = logParamDto.getEndTime();
        // Only event, startTime and endTime are passed as filters, in their fixed positions. The
        // four null arguments leave the service's other filters unset. The times are forwarded as
        // the raw strings from the body, without parsing.
        return logService.page(layPageable, null, event, null, null, null, startTime, endTime);
    }
}
