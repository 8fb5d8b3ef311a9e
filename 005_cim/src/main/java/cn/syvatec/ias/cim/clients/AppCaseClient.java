/*
 * Declares application-case HTTP calls that a generated Feign proxy sends to the configured
 * service. Path variables fill the URL, @RequestParam values go into the query string,
 * @RequestBody objects become the serialized body, and each response is decoded into the declared
 * return type. The client keeps no state, so the calls need no order.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.AppCaseDto;
import cn.syvatec.ias.cim.domain.dto.AppGrantDto;
import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Both placeholders come from configuration, and each method path below is appended to that
 * context path plus /rest/app/case.
 */
@FeignClient("${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/app/case")
public interface AppCaseClient {

    @PostMapping("/save")
    AppCaseDto saveAppCase(@RequestBody AppCaseDto appCaseDto);

    /**
     * 修改应用案例主图
     *
     * @param id      应用案例ID
     * @param fileIds 主图ID
     * @return
     */
    @GetMapping("/update/case")
    AppCaseDto updateAppCase(@RequestParam(name = "id") String id, @RequestParam(name = "fileIds") String fileIds);

    /**
     * This overloads the id-and-fileIds form: passing a whole AppCaseDto sends POST /update/post
     * rather than GET /update/case.
     */
    @PostMapping("/update/post")
    AppCaseDto updateAppCase(@RequestBody AppCaseDto appCaseDto);

    @GetMapping("/examine/page")
    PageDataDto newExaminePage(@RequestBody LayPageable layPageable);

    /**
     * The status argument fills the path segment, so arguments s and i give PATCH
     * .../examine/s?id=i, and the Object return leaves the decoded body untyped.
     */
    @PatchMapping("/examine/{status}")
    Object updateResourceApplyStatus(@PathVariable(name = "status") String status, @RequestParam(name = "id") String id);

    @GetMapping("/grant")
    AppGrantDto getAppGrantByAppCaseAndUser(@RequestParam(name = "id") String id, @RequestParam(name = "username") String username);

    @GetMapping("/grant/apply")
    AppGrantDto getAppGrantByAppCaseAndUser(@RequestParam(name = "id") String id);

    /**
     * layPageable has no annotation, so Feign sends it as the request body while grantName goes in
     * the query string.
     */
    @GetMapping("/grant/page")
    PageDataDto caseGrantPage(LayPageable layPageable, @RequestParam(name = "grantName") String grantName);

    @PatchMapping("/grant/{status}")
    Object updateGrantStatus(@PathVariable(name = "status") String status, @RequestParam(name = "id") String id);

    @PatchMapping("/visit/count")
    AppCaseDto updateAppCaseVisitCount(@RequestParam(name = "id") String id);

    @GetMapping("/appOrderByVisitDesc")
    List<AppCaseDto> getAvailableAppOrderByVisitDesc();

    @GetMapping("/fullTextSearch")
    LayPage<AppCaseDto> getFullTextSearchAppListForPage(@RequestBody LayPageable layPageable, @RequestParam(name = "searchContent") String searchContent);
}
