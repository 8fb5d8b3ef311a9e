/*
 * Declares an OpenFeign client for base-map records under the /resource/mapping/basemap path. It
 * covers create, update by id, fetch by id, delete and a paged listing with an optional title
 * filter. The two delete overloads differ by route: one sends a single id in the path, the other
 * sends a JSON list of ids to the bare base path. No state is kept between calls.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.MappingBaseMapDto;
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
 * The same configuration properties as the other clients decide the target service, so only the
 * path suffix sets this client apart. Every request lands under the configured context path
 * followed by /resource/mapping/basemap.
 */
@FeignClient("${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/resource/mapping/basemap")
public interface MappingBaseMapClient {
    /**
     * 新增
     *
     * @param baseMapDto
     * @return
     */
    @PostMapping
    MappingBaseMapDto save(@RequestBody MappingBaseMapDto baseMapDto);

    /**
     * 更新
     *
     * @param id
     * @param baseMapDto
     * @return
     */
    @PutMapping("/{id}")
    MappingBaseMapDto update(@PathVariable(name = "id") String id, @RequestBody MappingBaseMapDto baseMapDto);

    /**
     * 按主键查询
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    MappingBaseMapDto findById(@PathVariable(name = "id") String id);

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
     * @param pageable  分页参数
     * @param title     标题
     * @return
     */
    @GetMapping("/page")
    LayPage<MappingBaseMapDto> page(@RequestBody LayPageable pageable,
                              @RequestParam(name = "title", required = false) String title);
}
