/*
 * Declares an OpenFeign client for page elements under /resource/element. Elements can be saved,
 * deleted, bulk-initialised, or fetched by id, by code or by menu code. Permission checks come in
 * pairs: one form takes only a code, the other adds an explicit username as a query parameter.
 */
package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.AjaxResult;
import cn.syvatec.ias.basic.domain.dto.ElementDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name and base path resolve from the same properties used by the other clients.
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/resource/element")
public interface ElementClient {

    @PostMapping
    ElementDto save(@RequestBody ElementDto elementDto);

    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);

    /**
     * The /id/ and /code/ prefixes keep these two single-element lookups on distinct paths, while
     * delete uses a bare /{id}.
     */
    @GetMapping("/id/{id}")
    ElementDto getElementDtoById(@PathVariable(name = "id") String id);

    @GetMapping("/code/{code}")
    ElementDto getElementDtoByCode(@PathVariable(name = "code") String code);

    @GetMapping("/menu/{menuCode}")
    List<ElementDto> getElementDtoByMenuCode(@PathVariable(name = "menuCode") String menuCode);

    /**
     * Returns a boxed Boolean for the element code given in the path, with no username parameter.
     */
    @GetMapping("/jurisdiction/{code}")
    Boolean hasJurisdiction(@PathVariable(name = "code") String code);

    /**
     * Both username and elementCode are required query parameters.
     */
    @GetMapping("/jurisdiction")
    Boolean hasJurisdictionByUser(@RequestParam(name = "username") String username, @RequestParam(name = "elementCode") String elementCode);

    @GetMapping("/jurisdiction/menu/{menuCode}")
    List<ElementDto> getElementJurisdictionByMenu(@PathVariable(name = "menuCode") String menuCode);

    /**
     * This is the username form of getElementJurisdictionByMenu, with both values passed as
     * required query parameters.
     */
    @GetMapping("/jurisdiction/menu")
    List<ElementDto> getElementJurisdictionByMenuAndUser(@RequestParam(name = "username") String username, @RequestParam(name = "menuCode") String menuCode);

    /**
     * 初始化
     *
     * @param elementDtoList elementDtoList
     * @return AjaxResult
     */
    @PostMapping(value = "/init")
    AjaxResult init(@RequestBody List<ElementDto> elementDtoList);

}
