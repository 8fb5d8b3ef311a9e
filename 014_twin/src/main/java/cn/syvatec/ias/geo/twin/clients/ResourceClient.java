/*
 * Declares a Spring Cloud OpenFeign client for the resource endpoints of the twin service. Each
 * abstract method becomes a remote call whose path is the class-level prefix plus the method's own
 * mapping. Arguments are bound to query parameters, path segments or a JSON body according to
 * their annotations. The calls cover themes, resource records, access applications and their
 * review status, authority levels, tokens, and access, download and registration statistics. The
 * interface keeps no state and needs no call order, and each result is the remote reply
 * deserialised into the declared type. Many paging lookups carry a LayPageable as the request body
 * even on GET mappings, so the service must read a body on those GETs.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.bean.ResourceAccessBean;
import cn.syvatec.ias.geo.twin.bean.ResourceBean;
import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceApplyDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceCountDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceQueryDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceTokenRefDto;
import cn.syvatec.ias.geo.twin.domain.dto.ServiceAuthorityDto;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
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
 * The service name and the path prefix both come from application properties, so this interface
 * reaches whatever service and context path those keys resolve to; every method path below is
 * appended after that prefix plus /resource/resource.
 */
@FeignClient("${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/resource/resource")
public interface ResourceClient {



    /**
     * themeId travels as a query parameter rather than a path segment, so a call with id t1
     * becomes GET .../getThemeById?themeId=t1.
     */
    @GetMapping("/getThemeById")
        ThemeDto getThemeDtoById(@RequestParam(value = "themeId") String themeId);

    /**
     * The whole ResourceDto is posted as JSON, and the returned ResourceDto is what the service
     * sends back, so callers should use it rather than their argument for any fields the service
     * fills in.
     */
    @PostMapping("/saveResourceDto")
        ResourceDto saveResourceDto( @RequestBody ResourceDto resourceDto);

    @PostMapping("/saveTheme")
        ThemeDto saveTheme(@RequestBody ThemeDto themeDto);

    @PostMapping("/saveResourceApply")
        ResourceApplyDto saveResourceApply(@RequestBody ResourceApplyDto resourceApplyDto);

    /**
     * page and rows are Strings copied verbatim into the query, for example page "2" and rows "10"
     * give ?page=2&rows=10; the reply is the untyped PageDataDto rather than the LayPage used by
     * the newer paging calls.
     */
    @GetMapping("/themeGrid")
        PageDataDto getThemeListForPage(@RequestParam("page") String page, @RequestParam("rows") String rows);

    /**
     * Deletion here posts the entire ThemeDto, whereas deleteThemeById further down sends only the
     * id with an HTTP DELETE; both reach the same service under different paths.
     */
    @PostMapping("/deleteTheme")
        void deleteThemeDto(@RequestBody ThemeDto themeDto);

    /**
     * This overload and the one two methods below share a name but differ in parameters, path and
     * return type; Java picks this one for the two String arguments.
     */
    @GetMapping("/resourceApplyGrid")
        PageDataDto getResourceApplyForPage(@RequestParam("page") String page, @RequestParam("rows") String rows);

    /**
     * The theme to change and its new status both ride in the posted ThemeDto; the int result is
     * passed back unchanged from the service.
     */
    @PostMapping("/updateThemeStatus")
        int updateThemeStatusByThemeId(@RequestBody ThemeDto themeDto);

    /**
     * Pageable goes in the body while isAdmin and userName are query parameters, so GET
     * .../examine/page?isAdmin=false&userName=u carries a JSON page request as its body.
     */
    @GetMapping("/examine/page")
        LayPage<ResourceApplyDto> getResourceApplyForPage(@RequestBody LayPageable layPageable, @RequestParam("isAdmin") boolean isAdmin,  @RequestParam("userName") String userName);

    @GetMapping("/theme/page")
        LayPage<ThemeDto> themePage(@RequestBody LayPageable layPageable);

    /**
     * The new status is a path segment and the affected application ids a JSON array body, so
     * status S with ids a and b becomes PATCH .../examine/S with body ["a","b"].
     */
    @PatchMapping("/examine/{status}")
        void updateResourceApplyStatus(@PathVariable(name = "status") String status, @RequestBody List<String> resourceAccessIds);

    @GetMapping("/resource/{id}")
    ResourceDto getResourceDtoById(@PathVariable(name = "id") String id);

    /**
     * Both username and status are path segments, so this path has two segments after /resource
     * where getResourceDtoById has one.
     */
    @GetMapping("/resource/{username}/{status}")
    LayPage<ResourceApplyDto> findResourceApplyForPage(@RequestBody LayPageable layPageable, @PathVariable(name = "username") String username, @PathVariable(name = "status") String status);

    @GetMapping("/getResourceCount")
    ResourceCountDto getResourceCounts();

    /**
     * Lists a user's resources one page at a time, with the page request in the body and the user
     * in the path.
     */
    @GetMapping("/resource/all/{username}")
        LayPage<ResourceDto> findResourceForPage(@RequestBody LayPageable layPageable, @PathVariable(name = "username") String username);

    /**
     * Deletes a resource by id using HTTP PUT, unlike the theme deletion, which uses DELETE;
     * callers must keep this verb because the mapping is fixed here.
     */
    @PutMapping("/delete/{id}")
    void deleteById(@PathVariable("id") String id);

    @DeleteMapping("/theme/delete/{id}")
    void deleteThemeById(@PathVariable("id") String id);

    @GetMapping("/resourceApply/{id}")
    ResourceApplyDto getResourceApplyById(@PathVariable("id") String id);

    /**
     * Returns the list of ResourceAccessBean rows the service reports for this user; any per-row
     * counts live inside those beans.
     */
    @GetMapping("/applied/{username}")
    List<ResourceAccessBean> getAppliedCount(@PathVariable("username") String username);

    /**
     * Same lookup as the per-user variant but narrowed by resource type, both passed as query
     * parameters named username and resourcetype in lower case.
     */
    @GetMapping("/type/applied")
    List<ResourceAccessBean> getAppliedCountByResourceType(@RequestParam("username") String username,@RequestParam("resourcetype") String resourceType);

    /**
     * The count comes back as a boxed Long taken directly from the reply body.
     */
    @GetMapping("/applied/count/resourceId/{resourceId}")
    Long getAppliedCountByResourceId(@PathVariable("resourceId")String resourceId);
    /**
     * Two URL-count endpoints exist with different parameter names, resUrl here and resourceUrl in
     * the next method, so the name must match the path it is sent with.
     */
    @GetMapping("/getResourceCountsByUrl")
    int getResourceCountsByUrl(@RequestParam(value = "resUrl") String resUrl);

    @GetMapping("/resource/count/resourceUrl")
    int getResourceCountByResourceUrl(@RequestParam(value = "resourceUrl") String resourceUrl);

    @GetMapping("/count/{username}")
    List<ResourceBean> getResourceCountByUserName(@PathVariable("username") String userName);

    @GetMapping("/all/resource/count")
    List<ResourceBean> getAllResourceCount();

    @GetMapping("/all/resource/count/group/orgId")
    List<ResourceBean> getAllResourceCountGroupByOrgId();

    @GetMapping("/all/resource/count/group/theme")
    List<ResourceBean> getAllResourceCountGroupByTheme();

    /**
     * The id array is sent as a JSON body on a POST, and each raw Map in the reply is returned
     * without conversion into a typed bean.
     */
    @PostMapping("/get/name")
    List<Map> getNameById(@RequestBody String[] ids);

    /**
     * The theme name is placed in the path, and the int the service returns is handed straight to
     * the caller, who decides what value means a repeat.
     */
    @GetMapping("/judge/repeat/theme/{themeName}")
    int judgeRepeatTheme(@PathVariable("themeName") String themeName);

    /**
     * All three filters are required query parameters and the page request travels in the body;
     * findApplyForPage and findAllResource use the same instanceType and typeId pair.
     */
    @GetMapping("/resource/all")
    LayPage<ResourceDto> findResourceListForPage(@RequestBody LayPageable layPageable,@RequestParam("username")String username,@RequestParam(value = "instanceType") String instanceType,@RequestParam(value = "typeId")String typeId);

    @GetMapping("/apply/resource")
    LayPage<ResourceApplyDto> findApplyForPage(@RequestBody LayPageable layPageable,@RequestParam("username")String username,@RequestParam(value = "instanceType") String instanceType,@RequestParam(value = "typeId")String typeId);

    /**
     * The id in the path selects the record and the ResourceDto body carries the new values; the
     * updated record is returned.
     */
    @PutMapping("/update/supermap/rest/{id}")
    ResourceDto updateSupermapRestById(@PathVariable("id")String id, @RequestBody ResourceDto resourceDto);

    @GetMapping("/all/resource")
    LayPage<ResourceDto> findAllResource(@RequestBody LayPageable layPageable, @RequestParam(value = "instanceType") String instanceType, @RequestParam(value = "typeId") String typeId);

    @GetMapping("/visit/download/count")
    List<ResourceAccessBean> getAllVisitAndDownloadCount();

    /**
     * start and end are plain Strings passed verbatim, so their format is whatever the service
     * parses, unlike the Date-typed ranges below.
     */
    @GetMapping("/visit/download/count/date")
    List<ResourceAccessBean> getAllVisitAndDownloadCountByTime(@RequestParam(value = "start")String start,@RequestParam(value = "end")String end);
    @GetMapping("/type/visit/download/count")
    List<ResourceAccessBean> getAllVisitAndDownCountByResourceType(@RequestParam("resourceType")String resourceType);

    @GetMapping("/down/visit/{username}")
    List<ResourceAccessBean> getVisitAndDownloadCountByUserName(@PathVariable("username")String userName);

    @GetMapping("/type/down/visit")
    List<ResourceAccessBean> getVisitAndDownloadCountByUserNameAndType(@RequestParam("username")String userName,@RequestParam("resourceType") String resourceType);

    /**
     * type, startDate and endDate are all required query parameters; the Date values are turned
     * into query text by the client's parameter conversion, so both sides must agree on that
     * format.
     */
    @GetMapping("/access/count/date/resourceType")
    List<ResourceAccessBean> getResourceAccessCountByTypeAndDate(@RequestParam("type") String type,@RequestParam("startDate") Date startDate,@RequestParam("endDate")Date endDate);
    @GetMapping("/access/count/date")
    List<ResourceAccessBean> getAllAccessCountByDate(@RequestParam("startDate")Date startDate,@RequestParam("endDate")Date endDate);

    @GetMapping("/access/count/date/group/resourceType")
    List<ResourceAccessBean> getAllAccessCountByDateGroupByResourceType(@RequestParam("startDate")Date startDate,@RequestParam("endDate")Date endDate);

    /**
     * Same date-range access count as the type variant, but filtered by a model value instead of a
     * resource type.
     */
    @GetMapping("/access/count/date/modelId")
    List<ResourceAccessBean> getResourceAccessCountByModelAndDate(@RequestParam("model") String model,@RequestParam("startDate") Date startDate,@RequestParam("endDate")Date endDate);

    /**
     * Returns the total access count for one resource as a Long, with the id in the path.
     */
    @GetMapping("/access/count/resourceId/{resourceId}")
    Long getResourceAccessCountByResourceId(@PathVariable("resourceId")String resourceId);

    /**
     * Per-resource variant of the date-range access statistics, with the resource id as a query
     * parameter rather than a path segment.
     */
    @GetMapping("/date/access/count/resourceId")
    List<ResourceAccessBean> getResourceAccessCountByResourceIdAndDate(@RequestParam("resourceId") String resourceId,@RequestParam("startDate") Date startDate,@RequestParam("endDate")Date endDate);

    @GetMapping("/resource/id/name")
    List<ResourceBean> getResourceIdAndName();

    /**
     * The personal-scope methods below mirror these id-and-name lookups but add a username filter.
     */
    @GetMapping("/type/resource/id/name/{type}")
    List<ResourceBean> getResourceIdAndNameByResourceType(@PathVariable("type") String type);

    @GetMapping("/model/resource/id/name/{modelId}")
    List<ResourceBean> getResourceIdAndNameByModelId(@PathVariable("modelId") String modelId);

    /**
     * All four filters are required query parameters here, and the pageable's page and limit join
     * them.
     */
    @GetMapping("/resources/page")
    LayPage<ResourceAccessDto> getResourcesPage(@RequestParam("username") String userName,@RequestParam("type") String type, @RequestParam("model")String modelId,@RequestParam("resourceId")String resourceId,@SpringQueryMap LayPageable layPageable);

    @GetMapping("/personal/resource/id/name/{username}")
    List<ResourceBean> getResourcesResourceIdAndNameByUserName(@PathVariable("username") String userName );

    @GetMapping("/personal/type/resource/id/name")
    List<ResourceBean> getResourceResourceIdAndNameByUserNameAndResourceType(@RequestParam("username")String userName,@RequestParam("resourceType") String resourceType);

    @GetMapping("/personal/model/resource/id/name")
    List<ResourceBean> getResourceResourceIdAndNameByUserNameAndModelId(@RequestParam("username")String userName,@RequestParam("modelId") String modelId);

    /**
     * The whole query, including any paging it holds, is carried in a ResourceQueryDto body; the
     * reply is the untyped PageDataDto.
     */
    @GetMapping("/apply/resources")
    PageDataDto getApplyResourceListForPage(@RequestBody ResourceQueryDto resourceQueryDto);

    @GetMapping("/all/resources/page")
    PageDataDto getAllResourceListForPage(@RequestBody ResourceQueryDto resourceQueryDto);

    @GetMapping("/resource/fullTextSearch")
    LayPage<ResourceDto> getFullTextSearchResourceListForPage(@RequestBody LayPageable layPageable, @RequestParam("searchContent")String searchContent);

    /**
     * groupIds is required while userName and orgId may be omitted; hasAllPermission is a
     * primitive boolean and so is always sent, defaulting to false in the caller only if it passes
     * false.
     */
    @GetMapping("/resources")
    PageDataDto getResourceListForPage(@RequestBody ResourceQueryDto resourceQueryDto, @RequestParam(value = "groupIds"  ,required = true) String[] groupIds, @RequestParam(value = "userName" ,required = false) String userName, @RequestParam(value = "orgId" ,required = false) String orgId, @RequestParam(value="hasAllPermission") boolean hasAllPermission);

    @GetMapping("/type/and/model/{resourceId}")
    List<ResourceBean> getResourceTypeAndModelIdByResourceId(@PathVariable("resourceId")String resourceId);
    /**
     * username is optional, so a null value leaves the filter off and the service decides the
     * scope; the page request travels in the body.
     */
    @GetMapping("/resource/access/apply/page")
    LayPage<ResourceAccessBean> getResourceAccessAndApplyPageByUserName(@RequestParam(value="username",required = false)String userName,@RequestBody LayPageable layPageable);

    @GetMapping("/resource/access/apply/id/page")
    LayPage<ResourceAccessBean> getResourceAccessAndApplyPageByUserNameAndResourceId(@RequestParam(value="username",required = false)String userName,@RequestParam(value="resourceId",required = false)String resourceId,@RequestBody LayPageable layPageable);

    @GetMapping("/resource/access/apply/model/page")
    LayPage<ResourceAccessBean> getResourceAccessAndApplyPageByUserNameAndResourceModelId(@RequestParam(value="username",required = false)String userName,@RequestParam(value="modelId",required = false)String modelId,@RequestBody LayPageable layPageable);

    /**
     * All four filters are optional query parameters and the page request is the body, so any
     * combination of username, resourceId, modelId and resourceType can be applied.
     */
    @GetMapping("/resource/access/apply")
    LayPage<ResourceAccessBean> getResourceAccessAndApply(@RequestParam(value="username",required = false)String userName,@RequestParam(value="resourceId",required = false)String resourceId,@RequestParam(value="modelId",required = false)String modelId,@RequestParam(value="resourceType",required = false)String resourceType,@RequestBody LayPageable layPageable);

    /**
     * The date range is given as two Strings and the reply is one ResourceAccessBean per row the
     * service groups by date.
     */
    @GetMapping("/resource/access/apply/count/group/date")
    List<ResourceAccessBean> getAccessCountAndApplyCountByDate(@RequestParam("startDate")String startDate,@RequestParam("endDate")String endDate);

    /**
     * Same date-range grouping, but access is replaced by application and registration counts, and
     * each row comes back as a raw map keyed by the service's column names.
     */
    @GetMapping("/resource/apply/register/count/group/date")
    List<Map<String,Object>> getApplyCountAndRegisterCountByDate(@RequestParam("startDate")String startDate,@RequestParam("endDate")String endDate);


    /**
     * @description 按条件获取资源申请列表
     * @param resourceQueryDto
     * @return cn.syvatec.ias.geo.twin.domain.dto.PageDataDto
     */
    @GetMapping("/new/examine/page")
    PageDataDto newExaminePage(@RequestBody ResourceQueryDto resourceQueryDto);


    /**
     * Looks up one application by the applicant's user name and a table name, both required query
     * parameters.
     */
    @GetMapping("/resource/data")
    ResourceApplyDto getResourceApplyByUserAndTableName(@RequestParam(value = "userName")String userName,@RequestParam(value = "tableName")String tableName);

    /**
    * @description 通过关键字获取资源数量
    * @param keyword
    * @return long
    */
    @GetMapping("/count")
    long getResourceCountByKeyWord(@RequestParam(value = "keyword") String keyword);
    /**
    * @description 根据关键字获取数据
    * @param layPageable
    * @param keyword
    * @return cn.syvatec.ias.geo.twin.domain.dto.page.LayPage<cn.syvatec.ias.geo.twin.domain.dto.ResourceDto>
    */
    @GetMapping("/findByKeyWord")
    LayPage<ResourceDto> findByKeyWord(@RequestBody LayPageable layPageable, @RequestParam(value = "keyword") String keyword);

    /**
     * Fetches every resource in one unpaged list, so the reply size grows with the whole
     * catalogue.
     */
    @GetMapping("/all/list")
    List<ResourceDto> getAllResource();

    /**
    * @description 获取资源授权分页信息
    * @param layPageable
    * @param orgId
    * @param keyword
    * @return cn.syvatec.ias.geo.twin.domain.dto.page.LayPage<cn.syvatec.ias.geo.twin.domain.dto.ResourceDto>
    */
    @GetMapping("/authority/page")
    LayPage<ResourceDto> authorityPage(@RequestBody LayPageable layPageable, @RequestParam(value = "orgId", required = false) String orgId,
                                       @RequestParam(value = "keyword", required = false) String keyword);

    /**
     * resourceId and level are both required query parameters on a POST with no body; level is a
     * primitive int and is always sent.
     */
    @PostMapping("/authority/updateLevel")
    int updateLevel(@RequestParam(value = "resourceId", required = true) String resourceId,
                    @RequestParam(value = "level", required = true) int level);

    /**
     * Sets the level for one department on one resource and returns the resulting
     * ServiceAuthorityDto from the service.
     */
    @PostMapping("/authority/department/updateLevel")
    ServiceAuthorityDto updateDeparmentLevel(@RequestParam(value = "resourceId", required = true) String resourceId,
                                             @RequestParam(value = "orgId", required = true) String orgId,
                                             @RequestParam(value = "level", required = true) int level);

    /**
     * open is an int flag sent as a query parameter on a PUT, alongside the resourceId it applies
     * to.
     */
    @PutMapping("/authority/open")
    int open(@RequestParam(value = "resourceId", required = true) String resourceId,
             @RequestParam(value = "open", required = true) int open);


    /**
     * resourceId is required and orgId optional; each row of the page is returned as a raw Map
     * rather than a typed bean.
     */
    @GetMapping("/department/page")
    LayPage<Map> departmentPage(@RequestBody LayPageable layPageable,
                                        @RequestParam(value = "resourceId", required = true) String resourceId,
                                        @RequestParam(value = "orgId", required = false) String orgId);

    /**
    * @description 根据条件获取单个申请信息
    * @param id
    * @return cn.syvatec.ias.geo.twin.domain.dto.ResourceApplyDto
    */
    @GetMapping("/apply/findByApplyId")
    ResourceApplyDto findApplyByApplyId(@RequestParam(value = "id") String id);
    /**
    * @description 按权限获取资源
    * @param id
    * @return cn.syvatec.ias.geo.twin.domain.dto.ResourceDto
    */
    @GetMapping("/resource/auth/{id}")
    ResourceDto getResourceByIdForAuth(@PathVariable(name = "id") String id ,@RequestParam(value = "orgId") String orgId, @RequestParam(value="username")String username
                                                        , @RequestParam(value = "hasAllPermission") boolean hasAllPermission);

    /**
    * @description 根据条件获取单个资源token
    * @param username
    * @param resourceId
    * @return cn.syvatec.ias.geo.twin.domain.dto.ResourceTokenRefDto
    */
    @GetMapping("/token/findByUsernameAndResourceId")
    ResourceTokenRefDto getResourceTokenByUsernameAndResourceId(@RequestParam(value = "username")String username,
                                                                @RequestParam(value = "resourceId")String resourceId);

    /**
    * @description 根据条件获取单个资源申请
    * @param resourceId, applyUserName
    * @return cn.syvatec.ias.geo.twin.domain.dto.ResourceApplyDto
    */
    @GetMapping("/apply/{resourceId}")
    ResourceApplyDto getResourceApplyByResourceIdAndApplyUserName(@PathVariable("resourceId")String resourceId,@RequestParam("applyUserName") String applyUserName);


    /**
     * The new status is given as text in statusText, and the updated ResourceDto is returned.
     */
    @PostMapping("/change/status")
    ResourceDto changeResourceStatusByResourceIdAndText(@RequestParam("resourceId") String resourceId, @RequestParam("statusText") String statusText);
    /**
    * @description 批量鉴权
    * @param orgId, resourceIds
    * @return java.util.Map<java.lang.String, java.lang.Boolean>
    */
    @PostMapping("/checkPermissions")
    Map<String, Boolean> checkPermissions(@RequestParam("orgId") String orgId,@RequestBody String[] resourceIds);

    /**
     * Counts resources matching both a data source and a data name, each a required query
     * parameter.
     */
    @GetMapping("/resource/count/customDataService")
    int getResourceCountOfCustomDataService(@RequestParam(value = "dataSource") String dataSource, @RequestParam(value = "dataName") String dataName);
}
