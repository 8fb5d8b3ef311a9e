/*
 * Declares an OpenFeign client for mapping data records under the /resource/mapping/data path.
 * Each call becomes one HTTP request, and the JSON reply is bound to MappingDataDto or to a
 * LayPage of it. Besides create, update, fetch, single and batch delete and a paged listing, it
 * has a second listing over /public/page. Single delete puts the id in the path, while batch
 * delete posts the id list as the body of a DELETE to the base path.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.MappingDataDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name and context path are read from the shared app.feign-client.twin properties, so
 * changing them retargets this client along with the others.
 */
@FeignClient("${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/resource/mapping/data")
public interface MappingDataClient {
    /**
     * 新增
     *
     * @param dataDto
     * @return
     */
    @PostMapping
    MappingDataDto save(@RequestBody MappingDataDto dataDto);

    /**
     * 更新
     *
     * @param id
     * @param dataDto
     * @return
     */
    @PutMapping("/{id}")
    MappingDataDto update(@PathVariable(name = "id") String id, @RequestBody MappingDataDto dataDto);

    /**
     * 按主键查询
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    MappingDataDto findById(@PathVariable(name = "id") String id);

    /**
     * 删除
     *
     * @param id 主键
     */
    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);

    /**
     * 批量删除
     *
     * @param ids
     */
    @DeleteMapping
    void delete(@RequestBody List<String> ids);

    /**
     * 分页查询
     *
     * @param pageable      分页参数
     * @param title         标题
     * @return
     */
    @GetMapping("/page")
    LayPage<MappingDataDto> page(@RequestBody LayPageable pageable,
                                 @RequestParam(name = "title", required = false) String title);

    /**
     * Takes the same inputs as page but calls /public/page instead, so the remote service alone
     * decides which records it returns. The LayPageable goes in the body and the optional title
     * goes in the query string.
     */
    @GetMapping("/public/page")
    LayPage<MappingDataDto> pageOfPublic(@RequestBody LayPageable pageable,
                                         @RequestParam(name = "title", required = false) String title);
}
