package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.AjaxResult;
import cn.syvatec.ias.basic.domain.dto.DictionaryDetailDto;
import cn.syvatec.ias.basic.domain.dto.DictionaryDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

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
 * Proxy for dictionaries and their detail entries. Dictionary calls use /{id} and detail calls use
 * /detail/{id}. The two delete overloads differ: one takes an id path variable, the other sends an
 * id list as the body of a DELETE. The paging queries also carry their pageable in the body of a
 * GET request.
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/resource/dictionary")
public interface DictionaryClient {

    /**
     * 根据 id 获取字典信息
     *
     * @param id id
     * @return DictionaryDto
     */
    @GetMapping(value = "/{id}")
    DictionaryDto findById(@PathVariable(name = "id") String id);

    /**
     * 分页获取字典信息
     *
     * @param layPageable layPageable
     * @param name        name
     * @param type        type
     * @return LayPage
     */
    @GetMapping(value = "/page")
    LayPage<DictionaryDto> page(@RequestBody LayPageable layPageable, @RequestParam(name = "name", required = false) String name, @RequestParam(name = "type", required = false) String type);

    /**
     * 保存字典信息
     *
     * @param dictionaryDto dictionaryDto
     * @return AjaxResult
     */
    @PostMapping
    AjaxResult save(@RequestBody DictionaryDto dictionaryDto);

    /**
     * 导入数据字典
     *
     * @param dictionaryDtoList dictionaryDto
     * @return AjaxResult
     */
    @PostMapping(value = "/init")
    AjaxResult init(@RequestBody List<DictionaryDto> dictionaryDtoList);

    /**
     * 更新字典信息
     *
     * @param id            id
     * @param dictionaryDto dictionaryDto
     * @return AjaxResult
     */
    @PutMapping("/{id}")
    AjaxResult update(@PathVariable(name = "id") String id, @RequestBody DictionaryDto dictionaryDto);

    /**
     * 启用数据字典
     *
     * @param id id
     */
    @PatchMapping("/{id}/enabled")
    void enable(@PathVariable(name = "id") String id);

    /**
     * 停用数据字典
     *
     * @param id id
     */
    @PatchMapping("/{id}/disabled")
    void disable(@PathVariable(name = "id") String id);

    /**
     * 删除数据字典
     *
     * @param id id
     */
    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);

    /**
     * 多选删除多条字典
     *
     * @param ids id
     */
    @DeleteMapping
    void delete(@RequestBody List<String> ids);

    /**
     * 查询字典信息
     *
     * @param name name
     * @return List
     */
    @GetMapping
    List<DictionaryDto> findAll(@RequestParam(name = "name", required = false) String name);

    /**
     * 获取字典明细
     *
     * @param layPageable layPageable
     * @param type        type
     * @return LayPage
     */
    @GetMapping("/details")
    LayPage<DictionaryDetailDto> pageDetails(@RequestBody LayPageable layPageable, @RequestParam(name = "type") String type, @RequestParam(name = "label", required = false) String label);

    /**
     * 获取字典明细
     *
     * @param type type
     * @return List
     */
    @GetMapping("/details/{type}")
    List<DictionaryDetailDto> findDetailsByType(@PathVariable(name = "type") String type);

    /**
     * 保存字典明细信息
     *
     * @param dictionaryDetailDto dictionaryDetailDto
     * @return AjaxResult
     */
    @PostMapping("/detail")
    AjaxResult saveDetail(@RequestBody DictionaryDetailDto dictionaryDetailDto);

    /**
     * 更新字典明细信息
     *
     * @param id                  id
     * @param dictionaryDetailDto dictionaryDetailDto
     * @return AjaxResult
     */
    @PutMapping("/detail/{id}")
    AjaxResult updateDetail(@PathVariable(name = "id") String id, @RequestBody DictionaryDetailDto dictionaryDetailDto);

    /**
     * 获取指定字典明细
     *
     * @param id id
     * @return DictionaryDetailDto
     */
    @GetMapping("/detail/{id}")
    DictionaryDetailDto findDetailById(@PathVariable(name = "id") String id);

    /**
     * 启用字典明细
     *
     * @param id id
     */
    @PatchMapping("/detail/{id}/enabled")
    void enableDetail(@PathVariable(name = "id") String id);

    /**
     * 停用字典明细
     *
     * @param id id
     */
    @PatchMapping("/detail/{id}/disabled")
    void disableDetail(@PathVariable(name = "id") String id);

    /**
     * 删除字典明细
     *
     * @param id id
     */
    @DeleteMapping("/detail/{id}")
    void deleteDetail(@PathVariable(name = "id") String id);

    /**
     * 根据字典类型、编码获取字典明细
     *
     * @param type  type
     * @param value value
     * @return DictionaryDetailDto
     */
    @GetMapping("/detail")
    DictionaryDetailDto findDetailByTypeAndValue(@RequestParam(name = "type") String type, @RequestParam(name = "value") String value);

    /**
     * Finds dictionaries by remark through the /table path. remark is not marked optional, unlike
     * the name filter of findAll.
     */
    @GetMapping("/table")
    List<DictionaryDto> findByRemark(@RequestParam(name = "remark") String remark);
}
