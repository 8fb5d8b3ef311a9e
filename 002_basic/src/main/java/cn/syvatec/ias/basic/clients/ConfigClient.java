/*
 * Declares an OpenFeign client for configuration entries under /resource/config on the shared
 * basic service. Entries can be fetched one at a time by id or by key, or several at once by a
 * list of keys. They can be paged with optional filters, saved, bulk-imported, updated by key, or
 * deleted in bulk. save and delete have no annotation on their parameter, so Feign sends that
 * argument as the request body.
 */
package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.ConfigDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Uses the same service-name property as the other clients here, so all of them call one service.
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/resource/config")
public interface ConfigClient {

    /**
     * The paging object goes in the GET body, and time, name and key are optional query filters.
     */
    @GetMapping(value = "/page")
    LayPage<ConfigDto> page(@RequestBody LayPageable layPageable, @RequestParam(name = "time", required = false) String time
            , @RequestParam(name = "name", required = false) String name
            , @RequestParam(name = "key", required = false) String key);

    @PostMapping
    ConfigDto save(ConfigDto configDto);

    /**
     * 删除配置
     *
     * @param ids id
     */
    @DeleteMapping
    void delete(List<String> ids);

    /**
     * Looks an entry up by its id in the path, unlike findByKey, which passes the key as a query
     * parameter.
     */
    @GetMapping(value = "/{id}")
    ConfigDto findById(@PathVariable(name = "id") String id);

    /**
     * The key is optional here, so a call with null sends no key filter at all.
     */
    @GetMapping("/key")
    ConfigDto findByKey(@RequestParam(value = "key", required = false) String key);

    /**
     * 导入初始化配置数据
     *
     * @param configDtos config dto s
     */
    @PostMapping("/init")
    void init(@RequestBody List<ConfigDto> configDtos);

    /**
     * 根据key修改value
     *
     * @param configDtoMap map key key value value
     * @return boolean
     */
    @PostMapping("/batch/update")
    boolean batchUpdateByKeys(@RequestBody Map<String, String> configDtoMap);

    /**
     * 根据一批key查询配置信息
     *
     * @param keys key 列表
     * @return 配置信息
     */
    @PostMapping("/find/keys")
    List<ConfigDto> findByKeys(@RequestBody List<String> keys);
}
