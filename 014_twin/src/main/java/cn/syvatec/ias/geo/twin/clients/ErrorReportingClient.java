/*
 * Declares a Spring Cloud OpenFeign client for the error-report (纠错) endpoints of a remote
 * service. Spring builds the implementation at runtime, so each method call becomes one HTTP
 * request, and the JSON reply is bound to the declared return type. The methods create a report,
 * list reports by page, delete one report, or change a report's status. updateSolved sends only
 * the id, in the path, with no body. The interface holds no state, so calls need no fixed order.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.ErrorReportingDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

import java.util.Date;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name and path prefix come from the app.feign-client.twin properties, which every
 * client shown here shares, so they all reach one service. In page, every filter is an optional
 * query parameter and the LayPageable travels in the request body.
 */
@FeignClient("${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/resource/errorReporting")
public interface ErrorReportingClient {

    /**
     * 保存纠错
     */
    @PostMapping
    ErrorReportingDto save(@RequestBody ErrorReportingDto dto);

    /**
     * 分页查询
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param solved 是否解决
     * @param dataType 数据类型
     * @param errorType  纠错类型
     * @param userAlias 用户昵称
     * @param pageable
     * @return
     */
    @GetMapping("/page")
    LayPage<ErrorReportingDto> page(
            @RequestParam(name = "startTime", required = false) Date startTime,
            @RequestParam(name = "endTime", required = false) Date endTime,
            @RequestParam(name = "solved", required = false) Boolean solved,
            @RequestParam(name = "dataType", required = false) String dataType,
            @RequestParam(name = "errorType", required = false) String errorType,
            @RequestParam(name = "userAlias", required = false) String userAlias,
            @RequestBody LayPageable pageable);


    /**
     * 删除纠错
     *
     * @param id 纠错id
     */
    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);

    /**
     * 更新状态：
     *
     * @param id 纠错id
     */
    @PutMapping("/solved/{id}")
    ErrorReportingDto updateSolved(@PathVariable(name = "id") String id);

}
