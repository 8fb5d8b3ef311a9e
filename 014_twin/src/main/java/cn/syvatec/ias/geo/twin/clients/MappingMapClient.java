/*
 * Declares an OpenFeign client for maps under the /resource/mapping/map path. Beyond create,
 * update, fetch and delete, it offers paged listings of a caller's maps or of public ones, cloning
 * a map, three count queries and a search across maps, layers and 孤岛图. Each method is one
 * stateless HTTP call, and its JSON reply is bound to the declared DTO type. Cloning needs an
 * existing map id plus a permission value and a template flag, and it returns the newly created
 * map.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.MappingMapCountDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingMapDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingQueryDto;
import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;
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
 * Both paged queries declare isTemplate as a primitive boolean, so it can never be null; the flag
 * is always sent, false when the caller means no template, even though it is marked optional.
 * cloneMap's int permission and boolean isFromTemplate are required query parameters.
 * getMappingMapCount's route /mapping/map/count is added after the base path, so the full path is
 * the context path followed by /resource/mapping/map/mapping/map/count. getMapResourceByConditions
 * sends its MappingQueryDto as the body of a GET and returns a PageDataDto instead of a LayPage.
 */
@FeignClient("${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/resource/mapping/map")
public interface MappingMapClient {
    /**
     * 新增
     *
     * @param mapDto
     * @return
     */
    @PostMapping
    MappingMapDto save(@RequestBody MappingMapDto mapDto);

    /**
     * 更新
     *
     * @param id
     * @param mapDto
     * @return
     */
    @PutMapping("/{id}")
    MappingMapDto update(@PathVariable(name = "id") String id, @RequestBody MappingMapDto mapDto);

    /**
     * 按主键查询
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    MappingMapDto findById(@PathVariable(name = "id") String id);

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
     * @param pageable   分页参数
     * @param title      标题
     * @param isTemplate 是否模板
     * @return
     */
    @GetMapping("/page")
    LayPage<MappingMapDto> page(@RequestBody LayPageable pageable,
                                @RequestParam(name = "title", required = false) String title,
                                @RequestParam(name = "isTemplate", required = false) boolean isTemplate);

    /**
     * 分页查询公开地图/地图模板
     *
     * @param pageable   分页参数
     * @param title      标题
     * @param isTemplate 是否模板
     * @return 分页
     */
    @GetMapping("/public/page")
    LayPage<MappingMapDto> pageOfPublic(@RequestBody LayPageable pageable,
                                        @RequestParam(name = "title", required = false) String title,
                                        @RequestParam(name = "isTemplate", required = false) boolean isTemplate);


    /**
     * 根据ID 克隆地图
     *
     * @param id            id
     * @param permission    权限信息
     * @param isFromTemplate 是否来自地图模板
     * @return 克隆生成地图
     */
    @PostMapping("/clone/{id}")
    MappingMapDto cloneMap(@PathVariable(name = "id") String id,
                           @RequestParam(name = "permission") int permission,
                           @RequestParam(name = "isFromTemplate") boolean isFromTemplate);


    /**
     * 首页获取独立地图资源个数，即"孤岛图"
     *
     * @return
     */
    @GetMapping("/mapping/map/count")
    MappingMapCountDto getMappingMapCount();

    /**
     * 统计某个创建者创建地图的个数及创建日期
     *
     * @return
     */
    @GetMapping("/all/map/count/group/creator")
    List<MappingMapCountDto> getAllMapCountGroupByCreator();

    /**
     * 统计对应创建日期下孤岛图的个数
     *
     * @return
     */
    @GetMapping("/all/map/count/group/date")
    List<MappingMapCountDto> getAllMapCountGroupByDate();

    /**
     * 搜索地图/图层/孤岛
     *
     * @param queryDto 搜索条件
     * @return 地图/图层/孤岛
     */
    @GetMapping("/resources/conditions")
    PageDataDto getMapResourceByConditions(@RequestBody MappingQueryDto queryDto);
}
