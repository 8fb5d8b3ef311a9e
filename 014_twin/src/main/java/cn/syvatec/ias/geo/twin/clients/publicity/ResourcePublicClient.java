package cn.syvatec.ias.geo.twin.clients.publicity;

import cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceTokenRefDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceTypeDto;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.pojo.ResourceInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Public resource endpoints of the twin service. The date on the access lookup travels as a query
 * parameter in the form yyyy-MM-dd, which the server parses. useAble, the counts and the access
 * totals return primitives, so callers get a number rather than null.
 */
@FeignClient(value = "${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/public/resource/resource")
public interface ResourcePublicClient {
    /**
     * 获取所有分类
     *
     * @return
     */
    @GetMapping("/theme/list")
    List<ThemeDto> getThemeDtoList();

    /**
     * 根据目录信息获取资源分类信息
     *
     * @param typeStyle
     * @return
     */
    @GetMapping("/type")
    List<ResourceTypeDto> getResourceTypeDtoListByStyle(@RequestParam(name = "typeStyle") String typeStyle);

    /**
     * 查询全部目录信息
     *
     * @return
     */
    @GetMapping("/all/type")
    List<ResourceTypeDto> getResourceTypeDtoList();

    /**
     * 分页 查询所有资源信息
     *
     * @param pageable
     * @return
     */
    @GetMapping("/all/resource")
    LayPage<ResourceDto> findAllResource(@RequestBody LayPageable pageable,@RequestParam(name = "instanceType") String instanceType,@RequestParam(name = "typeId") String typeId);

    /**
     * 根据id获取资源信息
     *
     * @param id
     * @return
     */
    @GetMapping("/resource/{id}")
    ResourceDto getResourceDtoById(@PathVariable(name = "id") String id);

    /**
     * 判断是否可以申请
     *
     * @param userName
     * @param id
     * @return
     */
    @GetMapping("/resource/useAble")
    int useAble(@RequestParam(name = "userName") String userName, @RequestParam(name = "id") String id);

    /**
     * 可看权限
     *
     * @param id
     * @param userName
     * @param orgId
     * @return
     */
    @GetMapping("/resource/user/{id}")
    ResourceDto getResourceDtoByIdAndUser(@PathVariable(name = "id") String id, @RequestParam(name = "userName") String userName, @RequestParam(name = "orgId") String orgId);

    /**
     * 根据关键字获取资源数量
     *
     * @param keyword
     * @return
     */
    @GetMapping("/count")
    long getResourceCountByKeyWord(@RequestParam(name = "keyword") String keyword);

    /**
     * 关键字查询资源 分页形式返回
     *
     * @param pageable
     * @param keyword
     * @return
     */
    @GetMapping("/findByKeyWord")
    LayPage<ResourceDto> findByKeyWord(@RequestBody LayPageable pageable, @RequestParam(name = "keyword") String keyword);

    /**
     * 资源总数
     *
     * @return
     */
    @GetMapping("/all/count")
    long getResourceAllCounts();

    /**
     * 资源服务访问次数
     * @return
     */
    @GetMapping("/all/access/count")
    long getAllResourceAccessCounts();

    /**
     * 资源服务主页统计
     *
     * @return
     */
    @GetMapping("/index/count")
    List<Map> getIndexCounts();

    /**
     * 根据请求路径返回资源
     *
     * @param requestUrl
     * @param deleted
     * @return
     */
    @GetMapping("/request/url")
    public ResourceDto getResourceByRequestUrl(@RequestParam(name = "requestUrl") String requestUrl, @RequestParam(name = "deleted") String deleted);


    /**
     * 根据资源id 日期查询调用次数
     *
     * @param resourceid
     * @param date
     * @return
     */
    @GetMapping("/access/date")
    public ResourceAccessDto findByResourceEntityAndAccessTime(@RequestParam(name = "resourceid") String resourceid, @RequestParam(name = "date") @DateTimeFormat(pattern = "yyyy-MM-dd") Date date);

    /**
     * 插入或更新调用次数
     *
     * @param resourceAccessDto
     * @return
     */
    @PostMapping("/access/save")
    ResourceAccessDto saveResourcAccess(@RequestBody ResourceAccessDto resourceAccessDto);

    /**
     * 主页 资源服务调用量统计
     * @return
     */
    @GetMapping(value = "/index/access/statis")
    List<Map> getIndexResourceAccessStatis();

    /**
     * 主页 资源服务申请量统计
     * @return
     */
    @GetMapping(value = "/index/apply")
    List<Map> getIndexResourceApply();

    /**
     * 资源服务调用次数
     * @return
     */
    @GetMapping(value = "/index/access")
    List<Map> getIndexResourceAccess();

    /**
     * Finds the link between a token and one resource by resource id. The next method finds the
     * same kind of link by request path instead.
     */
    @GetMapping("/token/findByTokenAndResourceId")
    ResourceTokenRefDto getResourceTokenRefByTokenAndResourceId(@RequestParam("token")String token,@RequestParam("resourceId")String resourceId);

    /**
     * Same token link as above, keyed by request path rather than resource id.
     */
    @GetMapping("/token/findByTokenAndPath")
    ResourceTokenRefDto getResourceTokenRefByTokenAndPath(@RequestParam("token")String token,@RequestParam("path")String path);

    /**
     * 根据路径获取数据源签名
     * @param path
     * @return
     */
    @GetMapping("/findSourceTokenByPath")
    String getSourceTokenByPath(@RequestParam(name = "path") String path);

    /**
     * Returns the region id tied to a token as a plain string. The GeoJSON for a region id is
     * fetched through ResourceRegionPublicClient.
     */
    @GetMapping("/findRegionIdByToken")
    String findRegionIdByToken(@RequestParam(name = "token") String token);

    /**
     * 根据路径查询资源信息
     * @param path
     * @return
     */
    @GetMapping("/findResourceInfoByPath")
    ResourceInfo findResourceInfoByPath(@RequestParam("path") String path);

    /**
     * Looks up a resource by database and table name, next to the path-based
     * findResourceInfoByPath.
     */
    @GetMapping("/findResourceInfoByDatabaseAndTableName")
    ResourceInfo findResourceInfoByDatabaseAndTableName(@RequestParam("database") String database, @RequestParam("tableName") String tableName);
}
