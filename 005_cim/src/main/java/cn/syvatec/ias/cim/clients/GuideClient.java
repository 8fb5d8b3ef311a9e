/*
 * Feign client for guide configuration on the service named by app.feign-client.cim.name, under
 * its context path plus /rest/guideConfig; each method becomes one HTTP request whose response is
 * decoded into the declared type.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.GuideDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 指南配置远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/guideConfig")
public interface GuideClient {
    @GetMapping(value = "/public/findAll")
    List<GuideDto> findAll();

    @PostMapping(value = "/save")
    GuideDto save(@RequestBody GuideDto guideDto);

    /**
     * storageId travels as a required query parameter of the POST, not as a body.
     */
    @PostMapping(value = "/saveGuidePdf")
    GuideDto saveGuidePdf(@RequestParam(value = "storageId") String storageId);

    /**
     * Takes a full GuideDto body, unlike saveGuidePdf.
     */
    @PostMapping(value = "/updateGuidePdf")
    GuideDto updateGuidePdf(@RequestBody GuideDto guideDto);

    /**
     * Parameterless GET under /public, like findAll.
     */
    @GetMapping(value = "/public/getAllInfo")
    List<GuideDto> getAllInfo();
}
