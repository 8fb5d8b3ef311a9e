/*
 * Declares the HTTP calls this module makes to the cim service's resource REST endpoints, and
 * Spring Cloud OpenFeign builds the implementation at runtime. Each method is one request. Path
 * variables fill URI segments, request params become query parameters, @SpringQueryMap objects
 * spread their fields into the query, and @RequestBody arguments go out as JSON. Responses are
 * decoded into the declared return type, so methods typed Object or Map hand back generic JSON
 * structures that the caller must unpack. The methods share no state and need no call order, and
 * each is an independent remote call covering themes, resources, access applications, usage
 * statistics and service authority.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.cim.domain.dto.AppCountDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.cim.exception.SyvatecDBException;
import cn.syvatec.ias.geo.twin.bean.ResourceAccessBean;
import cn.syvatec.ias.geo.twin.bean.ResourceBean;
import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceApplyDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceQueryDto;
import cn.syvatec.ias.geo.twin.domain.dto.ServiceAuthorityDto;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.format.annotation.DateTimeFormat;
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
 * The target service name and the path prefix both come from application properties, so every path
 * below is resolved against the cim context path plus /rest/resource.
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/resource")
public interface ResourceDataClient {

    /**
     * page and rows go out as query strings exactly as passed. The raw response body comes back as
     * a String, and the caller must parse it.
     */
    @GetMapping(value = "/themeGrid")
    public String getThemeGrid(@RequestParam(name = "page") String page, @RequestParam(name = "rows") String rows) ;

    /**
     * The server binds the pageable from the query, so @SpringQueryMap sends it as page and limit
     * parameters. The same applies to every pageable or query DTO marked so below.
     */
    @GetMapping(value = "/theme/page")
    public LayPage<ThemeDto> themePage(@SpringQueryMap LayPageable pageable) ;

    /**
     * The theme name becomes a path segment. The int result is decoded from the response body.
     */
    @GetMapping(value = "/judge/repeat/theme/{themeName}")
    public int judgeRepeatTheme(@PathVariable(name = "themeName") String themeName) ;

    /**
     * With an Object return type, the JSON decoder yields plain maps, lists or scalars rather than
     * typed DTOs.
     */
    @GetMapping(value = "/public/type/{typeStyle}")
    public Object getTypeByStyle(@PathVariable(name = "typeStyle") String typeStyle) ;

    /**
     * Takes no arguments, and the result is an untyped decoded JSON value.
     */
    @GetMapping(value = "/public/themeList")
    public Object getThemeForSelect() ;

    /**
     * The whole ResourceDto is serialized as the JSON request body. What comes back is decoded
     * untyped.
     */
    @PostMapping(value = "/resource")
    public Object saveResource(@RequestBody ResourceDto resourceDto) ;

    /**
     * Another untyped lookup with no parameters. Callers cast the decoded structure themselves.
     */
    @GetMapping(value = "/public/allType")
    public Object getAllTypes() ;

    /**
     * Every non-null field of ResourceQueryDto becomes a query parameter, and the paged result is
     * decoded into PageDataDto.
     */
    @GetMapping(value = "/public/resources")
    public PageDataDto getResourceListForPage(@SpringQueryMap ResourceQueryDto resourceQueryDto) ;

    /**
     * Uses the same query expansion as the method above, but against the /authen path rather than
     * /public.
     */
    @GetMapping(value = "/authen/resources")
    public PageDataDto getAuthenResourceListForPage(@SpringQueryMap ResourceQueryDto resourceQueryDto) ;

    /**
     * Sends the same ResourceQueryDto expansion to the all-resources page path.
     */
    @GetMapping(value = "/all/resources/page")
    public PageDataDto getAllResourcePage(@SpringQueryMap ResourceQueryDto resourceQueryDto) ;

    /**
     * Sends the same query object, aimed at the /mine variant of the published-resource page.
     */
    @GetMapping(value = "/all/publish/resources/mine/page")
    public PageDataDto getAllMyResourcePage(@SpringQueryMap ResourceQueryDto resourceQueryDto) ;

    /**
     * Applications page, filled from the ResourceQueryDto fields in the query string.
     */
    @GetMapping(value = "/all/apply/resources/page")
    public PageDataDto getAllApplyResourcePage(@SpringQueryMap ResourceQueryDto resourceQueryDto) ;

    /**
     * Same as the method above, but calls the /mine variant.
     */
    @GetMapping(value = "/all/apply/resources/mine/page")
    public PageDataDto getAllMyApplyResourcePage(@SpringQueryMap ResourceQueryDto resourceQueryDto) ;

    /**
     * Review page; the query DTO is expanded the same way.
     */
    @GetMapping(value = "/new/examine/page")
    public PageDataDto newExaminePage(@SpringQueryMap ResourceQueryDto resourceQueryDto) ;

    /**
     * 我的申请
     *
     * @param pageable
     * @return
     */
    @GetMapping(value = "/examine/page")
    public LayPage<ResourceApplyDto> getresourceApplyGrid(@SpringQueryMap LayPageable pageable) ;


    /**
     * status picks the path segment and the id list travels as a JSON array body. For example,
     * status "1" with ids a and b sends PATCH .../examine/1 with body ["a","b"].
     */
    @PatchMapping(value = "/examine/{status}")
    public Object updateResourceApplyStatus(@PathVariable(name = "status") String status, @RequestBody List<String> applyIds) ;

    /**
     * pageable goes in the query, and username and status each fill one path segment.
     */
    @GetMapping(value = "/resource/{username}/{status}")
    public LayPage<ResourceApplyDto> findResourceApplyForPage(@SpringQueryMap LayPageable pageable, @PathVariable(name = "username") String username, @PathVariable(name = "status") String status) ;


    /**
     * All three query parameters are sent by name, and pageable's page and limit join them.
     */
    @GetMapping(value = "/apply/resource")
    public LayPage<ResourceApplyDto> findApplyForPage(@SpringQueryMap LayPageable pageable, @RequestParam(name = "username") String username,
                                                      @RequestParam(name = "instanceType") String instanceType, @RequestParam(name = "typeId") String typeId) ;

    /**
     * Only username goes in the path here, while the paging fields travel in the query.
     */
    @GetMapping(value = "/resource/all/{username}")
    public LayPage<ResourceDto> findResourceForPage(@SpringQueryMap LayPageable pageable,
                                                    @PathVariable(name = "username") String username) ;

    /**
     * Unlike the method above, username is a query parameter, joined by instanceType and typeId.
     */
    @GetMapping(value = "/resource/all")
    public LayPage<ResourceDto> findResourceListForPage(@SpringQueryMap LayPageable pageable,
                                                        @RequestParam(name = "username") String username, @RequestParam(name = "instanceType") String instanceType,
                                                        @RequestParam(name = "typeId") String typeId) ;

    /**
     * Has the same filters as findResourceListForPage but no username.
     */
    @GetMapping(value = "/all/resource")
    public LayPage<ResourceDto> allResource(@SpringQueryMap LayPageable pageable,
                                            @RequestParam(name = "instanceType") String instanceType, @RequestParam(name = "typeId") String typeId) ;

    /**
     * searchContent is sent as one query value along with the paging fields.
     */
    @GetMapping(value = "/resource/fullTextSearch")
    public LayPage<ResourceDto> getFullTextSearchResourceListForPage(@SpringQueryMap LayPageable pageable,
                                                                     @RequestParam(name = "searchContent") String searchContent) ;

    /**
     * The ThemeDto is posted as the JSON body, and the result is decoded untyped.
     */
    @PostMapping(value = "/theme")
    public Object addTheme(@RequestBody ThemeDto theme) ;

    /**
     * Both the theme id and the new status are path segments of a PATCH, and no body is sent.
     */
    @PatchMapping(value = "/theme/{themeId}/{status}")
    public Object updateThemeStatus(@PathVariable(name = "themeId") String themeId, @PathVariable(name = "status") String status) ;

    /**
     * Both values travel as query parameters of the POST rather than in a body.
     */
    @PostMapping(value = "/apply")
    public Object addResourceApply(@RequestParam(name = "resourceId") String resourceId, @RequestParam(name = "applyExplain") String applyExplain) ;

    /**
     * username is a path segment; the JSON array is decoded into ResourceAccessBean items.
     */
    @GetMapping(value = "/applied/{username}")
    public List<ResourceAccessBean> getAppliedCount(@PathVariable(name = "username") String username) ;

    /**
     * The query name here is the all-lowercase "resourcetype", unlike "resourceType" elsewhere, so
     * the server must read exactly that spelling.
     */
    @GetMapping(value = "/type/applied")
    public List<ResourceAccessBean> getAppliedCountByResourceType(@RequestParam(name = "username") String username, @RequestParam(name = "resourcetype") String resourceType) ;

    /**
     * Returns a single boxed Long decoded from the body.
     */
    @GetMapping(value = "/applied/count/resourceId/{resourceId}")
    public Long getAppliedCountByResourceId(@PathVariable(name = "resourceId") String resourceId);

    /**
     * username goes in the path, and the response list is decoded into ResourceBean.
     */
    @GetMapping(value = "/count/{username}")
    public List<ResourceBean> getResourceByName(@PathVariable(name = "username") String username);


    /**
     * Fetches the global counts with no filters.
     */
    @GetMapping(value = "/all/resource/count")
    public List<ResourceBean> getAllResourceCount();

    /**
     * Same count, with results grouped per organisation by the server.
     */
    @GetMapping(value = "/all/resource/count/group/orgId")
    public List<ResourceBean> getAllResourceCountGroupByOrgId();


    /**
     * Same count, grouped by theme.
     */
    @GetMapping(value = "/all/resource/count/group/theme")
    public List<ResourceBean> getAllResourceCountGroupByTheme();


    /**
     * Gets visit and download totals with no filter.
     */
    @GetMapping(value = "/visit/download/count")
    public List<ResourceAccessBean> allVisitAndDownloadCount();

    /**
     * start and end are plain strings passed through unformatted, so the caller must supply the
     * form the server expects.
     */
    @GetMapping(value = "/visit/download/count/date")
    public List<ResourceAccessBean> getAllVisitAndDownloadCountByTime(@RequestParam(name = "start") String start, @RequestParam(name = "end") String end);


    /**
     * resourceType is the only filter and is sent in the query.
     */
    @GetMapping(value = "/type/visit/download/count")
    public List<ResourceAccessBean> visitAndDownloadCountByType(@RequestParam(name = "resourceType") String resourceType);


    /**
     * User filter carried as a path segment.
     */
    @GetMapping(value = "/down/visit/{username}")
    public List<ResourceAccessBean> getVisitAndDownloadCountByUser(@PathVariable(name = "username") String username);

    /**
     * Sends both user and type as query parameters, in contrast to the path form above.
     */
    @GetMapping(value = "/type/down/visit")
    public List<ResourceAccessBean> getVisitAndDownloadCountByUserAndType(@RequestParam(name = "username") String username, @RequestParam(name = "resourceType") String resourceType);


    /**
     * The name array is posted as a JSON array body. Each result row is decoded into a raw Map.
     */
    @PostMapping(value = "/get/name")
    public List<Map> getResourceAccessCountByDate(@RequestBody String[] name);


    /**
     * Untyped count result with no parameters.
     */
    @GetMapping(value = "/resCount")
    public Object getResCount();

    /**
     * resUrl is sent as a query value, which the request URL-encodes.
     */
    @GetMapping(value = "/resCountByUrl")
    public int getResCountByUrl(@RequestParam(name = "resUrl") String resUrl);

    /**
     * Has the same shape as getResCountByUrl, but uses a different path and the parameter name
     * resourceUrl.
     */
    @GetMapping(value = "/resource/count/resourceUrl")
    public int getResourceCountByResourceUrl(@RequestParam(name = "resourceUrl") String resourceUrl);

    /**
     * An HTTP DELETE with the theme id in the path and no response body expected.
     */
    @DeleteMapping(value = "/theme/delete/{id}")
    public void deleteTheme(@PathVariable(name = "id") String id);

    /**
     * Despite the name, this is a PUT to /delete/{id} and not an HTTP DELETE.
     */
    @PutMapping(value = "/delete/{id}")
    public void delete(@PathVariable(name = "id") String id);

    /**
     * The ids go as a JSON array body on a PATCH, and there is no return value.
     */
    @PatchMapping(value = "/disabled")
    public void updateResourceStatus(@RequestBody List<String> ids);

    /**
     * With no path of its own, this DELETE targets the bare /rest/resource base, and the id list
     * travels as the body. It overloads delete(String) by parameter type.
     */
    @DeleteMapping()
    public void delete(@RequestBody List<String> ids);

    /**
     * id goes in the path and the edited DTO in the body. The server's stored version is decoded
     * back.
     */
    @PutMapping(value = "/update/supermap/rest/{id}")
    public ResourceDto updateSupermapRest(@PathVariable(name = "id") String id, @RequestBody ResourceDto resourceDto);

    /**
     * Returns id and name pairs for all resources as ResourceBean.
     */
    @GetMapping(value = "/resource/id/name")
    public List<ResourceBean> resourceIdAndName();

    /**
     * Filters the id and name list by a type path segment.
     */
    @GetMapping(value = "/type/resource/id/name/{type}")
    public List<ResourceBean> resourceIdAndNameByResourceType(@PathVariable(name = "type") String type);

    /**
     * Filters the same list by a modelId path segment.
     */
    @GetMapping(value = "/model/resource/id/name/{modelId}")
    public List<ResourceBean> resourceIdAndNameByModelId(@PathVariable(name = "modelId") String modelId);

    /**
     * The Java parameter is userName, but only the annotation's name "username" reaches the URL.
     */
    @GetMapping(value = "/personal/resource/id/name/{username}")
    public List<ResourceBean> resourceIdAndNameByUserName(@PathVariable(name = "username") String userName);

    /**
     * Same personal list, with both filters sent as query parameters.
     */
    @GetMapping(value = "/personal/type/resource/id/name")
    public List<ResourceBean> resourceIdAndNameByUserNameAndResourceType(@RequestParam(name = "username") String userName, @RequestParam(name = "resourceType") String resourceType);

    /**
     * Personal list narrowed by modelId, both values sent in the query.
     */
    @GetMapping(value = "/personal/model/resource/id/name")
    public List<ResourceBean> resourceIdAndNameByUserNameAndModelId(@RequestParam(name = "username") String userName, @RequestParam(name = "modelId") String modelId);

    /**
     * Four required query parameters are sent, with pageable's page and limit. The parameter order
     * here does not affect the request.
     */
    @GetMapping(value = "/resources/page")
    public LayPage<ResourceAccessDto> getResourcesPage(@RequestParam(name = "username") String username, @RequestParam(name = "type") String type, @RequestParam(name = "model") String model, @RequestParam(name = "resourceId") String resourceId, @SpringQueryMap LayPageable pageable);

    /**
     * startDate and endDate are Date objects, sent as yyyy-MM-dd, the form the server's date binder
     * parses.
     */
    @GetMapping(value = "/access/count/date")
    public List<ResourceAccessBean> getAllAccessCountByDate(@RequestParam(name = "startDate") @DateTimeFormat(pattern = "yyyy-MM-dd") Date startDate, @RequestParam(name = "endDate") @DateTimeFormat(pattern = "yyyy-MM-dd") Date endDate);

    /**
     * Dates are encoded as in the method above, and the server groups the counts by resource type.
     */
    @GetMapping(value = "/access/count/date/group/resourceType")
    public List<ResourceAccessBean> getAllAccessCountByDateGroupByResourceType(@RequestParam(name = "startDate") @DateTimeFormat(pattern = "yyyy-MM-dd") Date startDate, @RequestParam(name = "endDate") @DateTimeFormat(pattern = "yyyy-MM-dd") Date endDate);

    /**
     * The Java name is type, but the query key is resourceType. Both dates are formatted as
     * yyyy-MM-dd.
     */
    @GetMapping(value = "/access/count/date/resourceType")
    public List<ResourceAccessBean> getResourceAccessCountByTypeAndDate(@RequestParam(name = "resourceType") String type, @RequestParam(name = "startDate") @DateTimeFormat(pattern = "yyyy-MM-dd") Date startDate, @RequestParam(name = "endDate") @DateTimeFormat(pattern = "yyyy-MM-dd") Date endDate);

    /**
     * The model argument is sent under the query key modelId.
     */
    @GetMapping(value = "/access/count/date/modelId")
    public List<ResourceAccessBean> getResourceAccessCountByModelAndDate(@RequestParam(name = "modelId") String model, @RequestParam(name = "startDate") @DateTimeFormat(pattern = "yyyy-MM-dd") Date startDate, @RequestParam(name = "endDate") @DateTimeFormat(pattern = "yyyy-MM-dd") Date endDate);

    /**
     * One resource id plus a date range, with all three values in the query.
     */
    @GetMapping(value = "/date/access/count/resourceId")
    public List<ResourceAccessBean> getResourceAccessCountByResourceIdAndDate(@RequestParam(name = "resourceId") String resourceId, @RequestParam(name = "startDate") @DateTimeFormat(pattern = "yyyy-MM-dd") Date startDate, @RequestParam(name = "endDate") @DateTimeFormat(pattern = "yyyy-MM-dd") Date endDate);

    /**
     * The resource id goes in the path, and the total comes back as a boxed Long.
     */
    @GetMapping(value = "/access/count/resourceId/{resourceId}")
    public Long getResourceAccessCountByResourceId(@PathVariable(name = "resourceId") String resourceId);


    /**
     * Only the path id is sent, and the matching type and model rows are decoded into
     * ResourceBean.
     */
    @GetMapping(value = "/type/and/model/{resourceId}")
    public List<ResourceBean> getResourceTypeAndModelId(@PathVariable("resourceId") String resourceId);


    /**
     * All four filters are optional. A null one is dropped from the query string instead of being
     * sent empty. pageable's page and limit go in the query.
     */
    @GetMapping("/resource/access/apply")
    LayPage<ResourceAccessBean> resourceAccessAndApply(@RequestParam(name = "username", required = false) String userName, @RequestParam(name = "resourceId", required = false) String resourceId, @RequestParam(name = "modelId", required = false) String modelId, @RequestParam(name = "resourceType", required = false) String resourceType, @SpringQueryMap LayPageable pageable);

    /**
     * These dates are raw strings, not Date objects, so no yyyy-MM-dd formatting is applied and
     * the caller supplies the text.
     */
    @GetMapping("/resource/access/apply/count/group/date")
    public List<ResourceAccessBean> getAccessCountAndApplyCountByDate(@RequestParam(name = "startDate") String startDate, @RequestParam(name = "endDate") String endDate);


    /**
     * Takes the same raw-string date range. Each row comes back as a String-keyed map.
     */
    @GetMapping("/resource/apply/register/count/group/date")
    public List<Map<String, Object>> getApplyCountAndRegisterCountByDate(@RequestParam(name = "startDate") String startDate, @RequestParam(name = "endDate") String endDate);


    /**
     * 音视频
     *
     * @param limit
     * @param offset
     * @param keyWord
     * @return
     */
    @GetMapping("/public/service")
    LayPage<ResourceDto> queryServices(@RequestParam(name = "limit", required = true) int limit,
                                       @RequestParam(name = "offset", required = true) int offset,
                                       @RequestParam(name = "keyWord", required = false) String keyWord) throws SyvatecDBException;

    /**
     * The UserDto is the JSON body and id is a query parameter. The Integer result is decoded from
     * the response.
     */
    @PostMapping("/public/useAble")
    Integer useAble(@RequestBody UserDto userDto, @RequestParam(name = "id") String id) throws SyvatecDBException;

    /**
     * Same pairing as useAble, but userName is the query value here.
     */
    @PostMapping("/public/useAble1")
    Integer useAble1(@RequestParam(name = "userName") String userName, @RequestBody UserDto userDto) throws SyvatecDBException;

    /**
     * 服务权限表
     *
     * @param pageable
     * @param orgId
     * @param keyword
     * @return
     */
    @GetMapping("/authority/page")
    LayPage<ResourceDto> authorityPage(@SpringQueryMap LayPageable pageable,
                                       @RequestParam(name = "orgId", required = false) String orgId,
                                       @RequestParam(name = "keyword", required = false) String keyword) throws SyvatecDBException;


    /**
     * resourceId and level are both query parameters of the POST, and the int result comes from
     * the body.
     */
    @PostMapping("/authority/updateLevel")
    int updateLevel(@RequestParam(name = "resourceId", required = true) String id,
                    @RequestParam(name = "level", required = true) int level);

    /**
     * Adds orgId beside the resource and level, and returns the updated ServiceAuthorityDto.
     */
    @PostMapping("/authority/department/updateLevel")
    ServiceAuthorityDto updateDeparmentLevel(@RequestParam(name = "resourceId", required = true) String id,
                                             @RequestParam(name = "orgId", required = true) String orgId,
                                             @RequestParam(name = "level", required = true) int level);

    /**
     * 对外开放或取消
     *
     * @param id
     * @param open 1:开放，0:取消
     * @return
     */
    @PutMapping("/authority/open")
    int open(@RequestParam(name = "resourceId") String id,
             @RequestParam(name = "open") int open);

    /**
     * 查询未接入部门列表
     *
     * @param pageable
     * @param serviceId
     * @param orgId
     * @return
     */
    @GetMapping("/department/page")
    LayPage<Map> departmentPage(@SpringQueryMap LayPageable pageable,
                                @RequestParam(name = "resourceId", required = true) String serviceId,
                                @RequestParam(name = "orgId", required = false) String orgId);

    /**
     * user fills the only path segment, and each row is decoded into a raw Map.
     */
    @GetMapping("/queryTest/{user}")
    List<Map> queryTest(@PathVariable(name = "user", required = true) String user);


    /**
     * A single AppCountDto is decoded from a parameterless GET.
     */
    @GetMapping("/public/count")
    AppCountDto getResourceCout();

    /**
     * 随机获取一条资源预览列表
     *
     * @param id
     * @return
     */
    @GetMapping(value = "/public/resource")
    Map getPreviewResource(@RequestParam(name = "id") String id);

    /**
     * A bare /{id} path, so the id becomes the single segment right after /rest/resource. The
     * result is a raw Map.
     */
    @GetMapping(value = "/{id}")
    Map getResourceById(@PathVariable(name = "id") String id);

    /**
     * resourceIds is sent as one string query value, not as a list.
     */
    @PostMapping(value = "/apply/batch")
    Object addBatchResourceApply(@RequestParam(name = "resourceIds") String resourceIds, @RequestParam(name = "applyExplain") String applyExplain);

    /**
     * 根据id查询 申请对象
     *
     * @param id
     * @return
     */
    @GetMapping(value = "/apply/findByApplyId")
    ResourceApplyDto findApplyByApplyId(@RequestParam(name = "id") String id);

}
