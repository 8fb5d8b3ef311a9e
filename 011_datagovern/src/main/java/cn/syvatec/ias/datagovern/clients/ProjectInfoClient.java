/*
 * Declares a Feign client for the data service's /resource/project endpoints, looking projects up
 * by xmdm, updating them, and paging them through several filtered POST queries.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.ProjectInfoDto;
import cn.syvatec.ias.datagovern.domain.dto.QueryDto;
import cn.syvatec.ias.datagovern.domain.dto.ResultJsonDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description 调用项目信息资源中心
 */
@FeignClient(name = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/resource/project")
public interface ProjectInfoClient {

    /**
     * Unlike getProjectByXmdm below, this method decodes the reply straight into a ProjectInfoDto
     * rather than a ResultJsonDto.
     */
    @GetMapping("/getProjectByXmdm")
    ProjectInfoDto findProjectByXmdm(@RequestParam(name = "xmdm") String xmdm);

    @GetMapping("/updateZtByXmdm")
    ResultJsonDto updateZtByXmdm(@RequestParam(name = "xmdm") String xmdm);

    /**
     * The wkt string travels as a query parameter alongside xmdm, so it is URL-encoded into the
     * request line.
     */
    @GetMapping("/updateGeoAndZtByXmdm")
    ResultJsonDto updateGeoAndZtByXmdm(@RequestParam(name = "xmdm") String xmdm, @RequestParam(name = "wkt") String wkt);

    @PostMapping("/page")
    ResultJsonDto allProjectInfoForPage(@RequestBody QueryDto queryDto);

    @GetMapping("/xmdm")
    ResultJsonDto getProjectByXmdm(@RequestParam(name = "xmdm") String xmdm);

    /**
     * The three /page variants share the QueryDto body and the ResultJsonDto reply and differ only
     * in path.
     */
    @PostMapping("/page/all")
    ResultJsonDto getAllByXmmc(@RequestBody QueryDto queryDto);

    @PostMapping("/page/null")
    ResultJsonDto getAllByTxrkztIsNull(@RequestBody QueryDto queryDto);

    @PostMapping("/page/one")
    ResultJsonDto getAllByTxrkztIs1(@RequestBody QueryDto queryDto);

}
