/*
 * Declares a Feign HTTP client for the resource endpoints of a remote service, with the service
 * name and base path read from the app.feign-client.basic properties. Each method maps to one GET,
 * POST or DELETE under that path. Spring Cloud OpenFeign builds the implementation, so callers
 * inject the interface and get BasicResourceDto values decoded from the responses.
 */
package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.BasicResourceDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/resource/system/resource")
public interface BasicResourceClient {

    /***
     * @description 权限
     */
    @GetMapping
    List<BasicResourceDto> findAll(@RequestParam(name = "paramJson",required = false) String paramJson);

    /**
     * Both username and code are sent as query parameters, and the reply is decoded into a
     * Boolean.
     */
    @GetMapping(value = "/role")
    Boolean hasRole(@RequestParam(name = "username", required = true) String username, @RequestParam(name = "code", required = true) String code);

    @GetMapping(value = "/public")
    List<BasicResourceDto> publicAll(@RequestParam(name = "paramJson",required = false) String paramJson);

    @GetMapping(value = "/recursionFind")
    List<BasicResourceDto> recursionFind(@RequestParam(name = "name",required = false) String name);

    @PostMapping(value = "/add")
    BasicResourceDto add(@RequestBody BasicResourceDto basicResourceDto);

    /**
     * The ids travel as a request body on a DELETE call rather than as query parameters.
     */
    @DeleteMapping(value = "/delete")
    void delete(@RequestBody List<String> ids);

    @GetMapping(value = "/findOne")
    BasicResourceDto findOne(@RequestParam(name = "id",required = false) String id);

    @GetMapping(value = "/top")
    List<BasicResourceDto>  findTop();

    @PostMapping(value = "/init")
    List<BasicResourceDto> init(@RequestBody List<BasicResourceDto> resourceDtos);
}
