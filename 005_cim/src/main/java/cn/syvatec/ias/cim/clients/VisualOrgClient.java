/*
 * Declares a Spring Cloud OpenFeign client for the organisation REST resource of the service named
 * by the app.feign-client.cim.name property, with every path prefixed by that service's context
 * path plus /rest/org. Callers use the interface directly: each method becomes one HTTP request,
 * with a single id sent either as the id query parameter or as a path segment, create and update
 * bodies sent as an OrgDto, and replies decoded into OrgDto, lists or LayPage pages. Enabling and
 * disabling are PATCH calls on /{id}/enabled and /{id}/disabled, and deletion takes either one id
 * in the path or a list of ids in the request body.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.basic.domain.dto.OrgDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.cim.exception.SyvatecDBException;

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
 * 机构可视化
 */
@FeignClient("${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/org")
public interface VisualOrgClient {
    /**
     * 机构信息
     * @param id
     * @return
     */
    @GetMapping
    OrgDto findById(@RequestParam(name = "id") String id);

    /**
     * 分页查询
     * @param pageable
     * @param code
     * @param name
     * @return
     */
    @GetMapping("/page")
    LayPage<OrgDto> page(LayPageable pageable,
                   @RequestParam(name = "code", required = false) String code,
                   @RequestParam(name = "name", required = false) String name);

    /**
     * 分页查询
     * @param pageable
     * @param tableName
     * @param orgId
     * @return
     */
    @GetMapping("/pageMap")
    LayPage<Map> pageMap(LayPageable pageable,
                         @RequestParam(name = "tableName",required = true) String tableName,
                         @RequestParam(name = "orgId", required = false) String orgId) throws SyvatecDBException;

    /**
     * 新建方法
     * @param orgDto
     * @return
     */
    @PostMapping
    OrgDto save(@RequestBody OrgDto orgDto);

    /**
     * 修改方法
     * @param id
     * @param orgDto
     * @return
     */
    @PutMapping("/{id}")
    OrgDto update(@PathVariable(name = "id") String id,
            @RequestBody OrgDto orgDto);

    /**
     * 删除方法
     * @param id
     */
    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);

    /**
     * 删除方法
     * @param ids
     */
    @DeleteMapping
    void delete(@RequestBody List<String> ids);

    /**
     * 启用，参数必传
     * @param id
     */
    @PatchMapping("/{id}/enabled")
    void enable(@PathVariable(name = "id") String id);

    /**
     * 禁用，参数必传
     * @param id
     */
    @PatchMapping("/{id}/disabled")
    void disable(@PathVariable(name = "id") String id);
    
    /**
     *  查询最高级机构的顶级机构
     * @return
     */
    @GetMapping("/findFirstOrgInfo")
    List<OrgDto> findFirstOrgInfo();
    
    /**
     * 查询所有的机构信息 不用管分页
     * @return
     */
    @GetMapping("/all")
    List<OrgDto> findAllOrgDtos();

    /**
     * Unlike the other lookups this is a POST, so the OrgDto filter travels as a request body to
     * /recursionFind rather than as query parameters; this interface fixes only the path, method
     * and list-of-OrgDto return type, and the remote side decides how the filter is applied.
     */
    @PostMapping("/recursionFind")
    List<OrgDto> recursionFind(@RequestBody OrgDto dto);
    
}
