/*
 * Declares a Spring Cloud OpenFeign client; a proxy turns each method into an HTTP call to the
 * service named by app.feign-client.data.name, under its context path plus /resource/dictionary.
 * The calls cover dictionaries and their detail entries: lookup, paging, create, bulk init,
 * update, enable or disable, and delete, plus region-name lookup and code conversion. The
 * interface holds no state, so each method is one independent request and calls need no set order.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.basic.domain.dto.AjaxResult;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.datagovern.domain.dto.DictionaryDetailDto;
import cn.syvatec.ias.datagovern.domain.dto.DictionaryDto;
import cn.syvatec.ias.datagovern.domain.dto.ResultJsonDto;
import cn.syvatec.ias.datagovern.domain.dto.page.LayPageable;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 字典资源接口
 */
@FeignClient("${app.feign-client.data.name}")
@RequestMapping(("${app.feign-client.data.context-path}/resource/dictionary"))
public interface MapDictionaryClient {

    /**
     * 获取区域名称
     * @param code 查询的区域编码
     * @return 返回所属行政区域名称
     */
    @GetMapping(value = "/code")
    ResultJsonDto getRegionName(@RequestParam String code);
    /**
     * 字典对照转换
     * @param lst 查询的条目集合
     * @param code 查询的区域编码
     * @return 字典对照后编码
     */
    @PostMapping(value = "/convert")
    ResultJsonDto ResultConvert(@RequestBody List<Map> lst,@RequestParam String code);

    /**
     * The id fills the {id} path segment, so GET /{id} returns one dictionary.
     */
    @GetMapping(value = "/{id}")
    DictionaryDto findById(@PathVariable(name = "id") String id);

    /**
     * The paging settings travel in the request body, and name and type are optional query
     * filters.
     */
    @GetMapping(value = "/page")
    LayPage<DictionaryDto> page(@RequestBody LayPageable pageable, @RequestParam(name = "name", required = false) String name, @RequestParam(name = "type", required = false) String type);

    /**
     * POST to the base path with the whole dictionary as the JSON body.
     */
    @PostMapping
    AjaxResult save(@RequestBody DictionaryDto entity) ;

    /**
     * The list is posted in a single request to /init, not one call per item.
     */
    @PostMapping(value = "/init")
    AjaxResult init(@RequestBody List<DictionaryDto> dtoList);

    /**
     * The path id picks the record, and the body holds its new values.
     */
    @PutMapping(value = "/{id}")
    AjaxResult update(@PathVariable(name = "id") String id, @RequestBody DictionaryDto entity);

    /**
     * The method returns void, so no response body is read; only the PATCH to /{id}/enabled is
     * sent.
     */
    @PatchMapping(value = "/{id}/enabled")
    void enable(@PathVariable(name = "id") String id);

    /**
     * This mirrors enable but targets the /{id}/disabled sub-path.
     */
    @PatchMapping(value = "/{id}/disabled")
    void disable(@PathVariable(name = "id") String id);

    /**
     * This overload deletes one record by path id.
     */
    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);

    /**
     * This overload sends the ids as a JSON body to the bare base path.
     */
    @DeleteMapping
    void delete(@RequestBody List<String> ids);

    /**
     * GET on the base path, where name is an optional filter.
     */
    @GetMapping
    List<DictionaryDto> findAll(@RequestParam(name = "name", required = false) String name);

    /**
     * Detail paging requires type, while label is optional.
     */
    @GetMapping(value = "/details")
    LayPage<DictionaryDetailDto> pageDetails(@RequestBody LayPageable pageable, @RequestParam(name = "type") String type, @RequestParam(name = "label", required = false) String label);

    /**
     * Returns every detail of one type as an unpaged list.
     */
    @GetMapping(value = "/details/{type}")
    List<DictionaryDetailDto> findDetailsByType(@PathVariable(name = "type") String type);

    /**
     * Detail routes use the /detail prefix, kept apart from dictionary routes.
     */
    @PostMapping(value = "/detail")
    AjaxResult saveDetail(@RequestBody DictionaryDetailDto entity);

    /**
     * The path id and body follow the same pattern as update.
     */
    @PutMapping(value = "/detail/{id}")
    AjaxResult updateDetail(@PathVariable(name = "id") String id, @RequestBody DictionaryDetailDto entity);

    /**
     * The detail id fills the {id} path segment.
     */
    @GetMapping(value = "/detail/{id}")
    DictionaryDetailDto findDetailById(@PathVariable(name = "id") String id);

    /**
     * Returns void like enable, on the detail sub-path.
     */
    @PatchMapping(value = "/detail/{id}/enabled")
    void enableDetail(@PathVariable(name = "id") String id);

    /**
     * This mirrors enableDetail for the disabled state.
     */
    @PatchMapping(value = "/detail/{id}/disabled")
    void disableDetail(@PathVariable(name = "id") String id);

    /**
     * Deletes a single detail by its path id.
     */
    @DeleteMapping("/detail/{id}")
    void deleteDetail(@PathVariable(name = "id") String id);

    /**
     * Both type and value are required query parameters for this lookup.
     */
    @GetMapping(value = "/detail")
    DictionaryDetailDto findDetailByTypeAndValue(@RequestParam(name = "type") String type, @RequestParam(name = "value") String value) ;

    /**
     * The remark is sent as a required query parameter to /table.
     */
    @GetMapping(value = "/table")
    List<DictionaryDto> findByRemark(@RequestParam(name = "remark") String remark);
}
