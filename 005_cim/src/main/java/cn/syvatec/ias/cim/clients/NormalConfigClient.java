/*
 * Feign client for general configuration on the service named by app.feign-client.cim.name under
 * /rest/normalConfig. Save and both logo updates each come in two forms. The two forms send the
 * same NormalConfigDto body and expect the same type back, differing only by a /public segment in
 * the path.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.NormalConfigDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 常规配置远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/normalConfig")
public interface NormalConfigClient {
    /**
     * Parameterless read of all configuration entries.
     */
    @GetMapping(value = "/public/findAll")
    List<NormalConfigDto> findAll();

    @PostMapping(value = "/save")
    NormalConfigDto save(@RequestBody NormalConfigDto normalConfigDto);

    /**
     * Same body and return type as save; only the path adds /public.
     */
    @PostMapping(value = "/public/save")
    NormalConfigDto publicSave(@RequestBody NormalConfigDto normalConfigDto);

    @PostMapping(value = "/updateLogoImg")
    NormalConfigDto updateLogoImg(@RequestBody NormalConfigDto normalConfigDto);

    /**
     * Public twin of updateLogoImg.
     */
    @PostMapping(value = "/public/updateLogoImg")
    NormalConfigDto publicUpdateLogoImg(@RequestBody NormalConfigDto normalConfigDto);

    @PostMapping(value = "/updateLogo")
    NormalConfigDto updateLogo(@RequestBody NormalConfigDto normalConfigDto);

    @PostMapping(value = "/public/updateLogo")
    NormalConfigDto publicUpdateLogo(@RequestBody NormalConfigDto normalConfigDto);
}
