package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.OrgDto;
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
 * Proxy for organizations. Unlike most clients here, findById sends the id as a query parameter on
 * the root path, not as a path variable. Single update, delete, enable and disable calls use
 * /{id}. Paging sends the pageable in a GET body, with code and name as optional filters.
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/resource/org")
public interface OrgClient {

    /**
     * 获取机构
     *
     * @param id id
     * @return OrgDto
     */
    @GetMapping
    OrgDto findById(@RequestParam(name = "id") String id);

    /**
     * 分页列表展示
     *
     * @param layPageable layPageable
     * @param code        code
     * @param name        name
     * @return LayPage
     */
    @GetMapping(value = "/page")
    LayPage<OrgDto> page(@RequestBody LayPageable layPageable, @RequestParam(name = "code", required = false) String code, @RequestParam(name = "name", required = false) String name);

    /**
     * 保存机构
     *
     * @param orgDto orgDto
     * @return OrgDto
     */
    @PostMapping
    OrgDto save(@RequestBody OrgDto orgDto);

    /**
     * 编辑机构
     *
     * @param id     id
     * @param orgDto orgDto
     * @return OrgDto
     */
    @PutMapping("/{id}")
    OrgDto update(@PathVariable(name = "id") String id, @RequestBody OrgDto orgDto);

    /**
     * 删除机构
     *
     * @param id id
     */
    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);

    /**
     * Batch delete sends the id list as the body of a DELETE request. The single delete uses a
     * path variable, and the two overloads differ only in parameter type.
     */
    @DeleteMapping
    void delete(@RequestBody List<String> ids);

    /**
     * 启用机构
     *
     * @param id id
     */
    @PatchMapping("/{id}/enabled")
    void enable(@PathVariable(name = "id") String id);

    /**
     * 停用机构
     *
     * @param id id
     */
    @PatchMapping("/{id}/disabled")
    void disable(@PathVariable(name = "id") String id);

    /**
     * 获取顶级机构（单位）
     *
     * @return List
     */
    @GetMapping(value = "/top")
    List<OrgDto> findFirstOrgInfo();

    /**
     * 根据机构名称获取
     *
     * @param orgName 机构名称
     * @return OrgDto
     */
    @GetMapping(value = "/findByName")
    OrgDto findByName(@RequestParam(name = "orgName") String orgName);

    /**
     * 获取所有机构
     *
     * @return List
     */
    @GetMapping("/all")
    List<OrgDto> findAllOrgDtos();

    /**
     * 递归查询机构
     *
     * @param orgDto 机构
     * @return List
     */
    @PostMapping(value = "/recursionFind")
    List<OrgDto> recursionFind(@RequestBody OrgDto orgDto);

}
