/*
 * Exposes HTTP endpoints under /resource/log that pass log records to LogService for saving,
 * filtered paging, lookup by ID and full listing, and that turn per-URL access counts into lists
 * of maps. The controller keeps no state besides the injected service. Each handler reads the
 * request, in one case stamps the caller's name taken from the Spring Security Authentication, and
 * returns the service result as the response body. The two access-count endpoints call the service
 * once per URL and keep only each page's total count.
 */
package cn.syvatec.ias.basic.web.resource.authentication;

import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.service.LogService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 日志操作接口
 */
@Api(tags = "日志操作接口")
@RestController
@RequestMapping("/resource/log")
public class LogResourceController {
    /**
     * Field-injected service that every handler delegates to, so the controller itself does no
     * querying or persistence.
     */
    @Autowired
    private LogService logService;

    /**
     * 保存日志信息
     */
    @PostMapping
    @ApiOperation(value = "保存日志信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "logDto", value = "日志", required = true)
    })
    public LogDto save(@RequestBody LogDto logDto, Authentication authentication) {
        // Spring resolves the Authentication argument from the current principal and it is null
        // when there is none; in that case the username sent in the body is kept as is, otherwise
        // the authenticated name overwrites it.
        if (authentication != null) {
            logDto.setUsername(authentication.getName());
        }
        return logService.save(logDto);
    }

    /**
     * 根据条件分页查询日志信息
     */
    @GetMapping(value = "/page")
    @ApiOperation(value = "根据条件分页查询日志信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "layPageable", value = "分页对象", required = true),
            @ApiImplicitParam(name = "ip", value = "分页对象", required = false),
            @ApiImplicitParam(name = "event", value = "操作事件", required = false),
            @ApiImplicitParam(name = "username", value = "用户名", required = false),
            @ApiImplicitParam(name = "description", value = "描述", required = false),
            @ApiImplicitParam(name = "occurredTime", value = "发生时间", required = false),
            @ApiImplicitParam(name = "startTime", value = "开始时间", required = false),
            @ApiImplicitParam(name = "endTime", value = "结束时间", required = false)
    })
    public LayPage<LogDto> page(
        @RequestBody LayPageable layPageable,
        @RequestParam(name = "ip", required = false) String ip,
        @RequestParam(name = "event", required = false) String event,
        @RequestParam(name = "username", required = false) String username,
        @RequestParam(name = "description", required = false) String description,
        @RequestParam(name = "occurredTime", required = false) String occurredTime,
        @RequestParam(name = "startTime", required = false) String startTime,
        @RequestParam(name = "endTime", required = false) String endTime) {
        // Every filter is optional and arrives as a raw string, so absent ones reach the service
        // as null; time values are forwarded unparsed and their format is up to LogService.
        return logService.page(layPageable, ip, event, username, description, occurredTime, startTime, endTime);
    }

    /**
     * 通过ID查找日志
     */
    @GetMapping(value = "/{id}")
    @ApiOperation("通过ID查找日志")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "日志ID", required = true)
    })
    public LogDto findById(@PathVariable(name = "id") String id) {
        return logService.findById(id);
    }

    /**
     * 查询所有日志
     */
    @GetMapping
    @ApiOperation("查询所有日志")
    public List<LogDto> findAll() {
        // Returns every stored log without paging, so the response grows with the number of logs.
        return logService.findAll();
    }

    /**
     * 根据服务地址统计服务请求次数
     *
     * @param resourceUrlArr 服务地址
     * @return 服务请求次数
     */
    @PostMapping(value = "/resource/access/page")
    @ApiOperation("根据服务地址统计服务请求次数")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "resourceUrlArr", value = "服务地址", required = true),
            @ApiImplicitParam(name = "layPageable", value = "分页对象", required = true)
    })
    public List<Map> getResourceAccessPage(@RequestBody String[] resourceUrlArr, LayPageable layPageable) {

        // Rows follow the order of the input URLs, one map with keys resourceUrl and count per
        // URL; a null or empty array yields an empty list.
        List<Map> list = new ArrayList<>();
        if (resourceUrlArr != null && resourceUrlArr.length > 0) {
            for (int i = 0; i < resourceUrlArr.length; i++) {
                // Only the page's total count is kept, not its records. The same layPageable,
                // bound from request parameters because it has no @RequestBody, is reused for
                // every URL, and a duplicate URL is queried and listed again.
                LayPage<LogDto> page = logService.getAccessPage(resourceUrlArr[i], layPageable);
                Map map = new HashMap();
                map.put("resourceUrl", resourceUrlArr[i]);
                map.put("count", page.getCount());
                list.add(map);
            }
        }
        return list;
    }

    /**
     * 根据服务地址、开始日期和结束日期统计服务请求次数
     *
     * @param resourceArr 依次存放服务地址、开始日期和结束日期
     * @return 服务请求次数
     */
    @PostMapping(value = "/resource/access/date/page")
    @ApiOperation("根据服务地址、开始日期和结束日期统计服务请求次数")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "resourceArr", value = "依次存放服务地址、开始日期和结束日期", required = true),
            @ApiImplicitParam(name = "layPageable", value = "分页对象", required = true)
    })
    public List<Map> getAccessPageByDate(@RequestBody String[] resourceArr, LayPageable layPageable) {

        List<Map> list = new ArrayList<>();
        if (resourceArr != null && resourceArr.length > 0) {
            // The last two elements are the start and end dates shared by every URL, so only the
            // indices before them are URLs. For an array of four, indices 0 and 1 are queried with
            // elements 2 and 3 as the range. With two or fewer elements the bound is zero or
            // negative and the list stays empty.
            for (int i = 0; i < resourceArr.length - 2; i++) {
                // The date strings are passed through unparsed, so their format and the boundary
                // handling of the range are decided by LogService.
                LayPage<LogDto> page = logService.getAccessPageByDate(resourceArr[i], resourceArr[resourceArr.length - 2], resourceArr[resourceArr.length - 1], layPageable);
                Map map = new HashMap();
                map.put("resourceUrl", resourceArr[i]);
                // The map holds only the URL, not the date range, so callers must match results to
                // their own request to know which period a count covers.
                map.put("count", page.getCount());
                list.add(map);
            }
        }
        return list;
    }
}
