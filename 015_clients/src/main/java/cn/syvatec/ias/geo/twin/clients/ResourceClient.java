/*
 * Declares a Spring Cloud OpenFeign client through which other modules reach the remote resource,
 * theme, apply and access-count endpoints by plain Java method calls. Feign builds the
 * implementation at runtime, and each method becomes one HTTP request. The request path is the
 * method's mapping appended to the configured prefix. Annotated arguments go into the query
 * string, the path or the JSON body, and the response body is decoded into the return type. The
 * interface holds no state, so its methods may be called independently and in any order.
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
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

import java.util.Date;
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
 * The target service name and the path prefix on the next line are both resolved from application
 * properties, so both keys must be defined for the placeholders to resolve when the client bean is
 * created.
 */
@FeignClient(name = "${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/resource/resource")
public interface ResourceClient {
    @GetMapping("/getThemeById")
    ThemeDto getThemeDtoById(@RequestParam("themeId") String themeId);

    @PostMapping("/saveResourceDto")
    ResourceDto saveResourceDto(@RequestBody ResourceDto resourceDto);

    @PostMapping("/saveTheme")
    ThemeDto saveTheme(@RequestBody ThemeDto themeDto);

    @PostMapping("/saveResourceApply")
    ResourceApplyDto saveResourceApply(@RequestBody ResourceApplyDto resourceApplyDto);

    /**
     * The page number and row count are sent as query-string text exactly as given, and nothing on
     * this side parses or checks them.
     */
    @GetMapping("/themeGrid")
    PageDataDto getThemeListForPage(@RequestParam("page") String page,
                                    @RequestParam("rows") String rows);

    /**
     * Deletion here is a POST carrying the whole ThemeDto as JSON, unlike deleteThemeById further
     * down, which sends only an id in the path of a DELETE request.
     */
    @PostMapping("/deleteTheme")
    void deleteThemeDto(@RequestBody ThemeDto themeDto);

    /**
     * Shares its name with the /examine/page method below. The two are Java overloads chosen by
     * argument types and reach different paths, so callers must pass the matching arguments to hit
     * the intended endpoint.
     */
    @GetMapping("/resourceApplyGrid")
    PageDataDto getResourceApplyForPage(@RequestParam("page") String page,
                                        @RequestParam("rows") String rows);

    /**
     * The int result is decoded directly from the response body.
     */
    @PostMapping("/updateThemeStatus")
    int updateThemeStatusByThemeId(@RequestBody ThemeDto themeDto);

    /**
     * A GET that still sends the pageable as a JSON body, while the admin flag and user name go in
     * the query string, with the flag written as true or false.
     */
    @GetMapping("/examine/page")
    LayPage<ResourceApplyDto> getResourceApplyForPage(@RequestBody LayPageable layPageable, @RequestParam("isAdmin") boolean isAdmin, @RequestParam("userName") String userName);

    @GetMapping("/theme/page")
    LayPage<ThemeDto> themePage(@RequestBody LayPageable layPageable);

    /**
     * Updates a batch in one PATCH request, with the new status as a path segment and the id list
     * as the JSON body. An empty list still sends the request.
     */
    @PatchMapping("/examine/{status}")
    void updateResourceApplyStatus(@PathVariable(name = "status") String status, @RequestBody List<String> ids);

    @GetMapping("/resource/{id}")
    ResourceDto getResourceDtoById(@PathVariable(name = "id")String id);

    /**
     * The pageable goes in the body, while the user name and status fill the two path segments
     * after /resource.
     */
    @GetMapping("/resource/{username}/{status}")
    LayPage<ResourceApplyDto> findResourceApplyForPage(@RequestBody LayPageable layPageable, @PathVariable(name = "username") String username, @PathVariable(name = "status") String status);

    @GetMapping("/getResourceCount")
    ResourceCountDto getResourceCounts();

    @GetMapping("/resource/all/{username}")
    LayPage<ResourceDto> findResourceForPage(@RequestBody LayPageable layPageable, @PathVariable(name = "username") String username);

    /**
     * Removal by id uses PUT rather than DELETE, so the verb declared here has to match the remote
     * mapping for /delete/{id}.
     */
    @PutMapping("/delete/{id}")
    void deleteById(@PathVariable(name = "id") String id);

    @DeleteMapping("/theme/delete/{id}")
    void deleteThemeById(@PathVariable(name = "id") String id);

    @GetMapping("/resourceApply/{id}")
    ResourceApplyDto getResourceApplyById(@PathVariable(name = "id") String id);

    @GetMapping("/applied/{username}")
    List<ResourceAccessBean> getAppliedCount(@PathVariable(name = "username") String username);

    /**
     * Query names are sent exactly as written, so this method uses the lower-case resourcetype
     * while later methods use resourceType.
     */
    @GetMapping("/type/applied")
    List<ResourceAccessBean> getAppliedCountByResourceType(@RequestParam(name = "username")String username,@RequestParam(name = "resourcetype") String resourceType);

    @GetMapping("/getResourceCountsByUrl")
    int getResourceCountsByUrl(@RequestParam(name = "resUrl") String resUrl);

    @GetMapping("/count/{username}")
    List<ResourceBean> getResourceCountByUserName(@PathVariable(name = "username") String username);

    @GetMapping("/all/resource/count")
    List<ResourceBean> getAllResourceCount();

    /**
     * Posts the id array as a JSON array and gets back untyped maps, so callers read keys without
     * compile-time checks.
     */
    @PostMapping("/get/name")
    List<Map> getNameById(@RequestBody String[] resourceIds);

    @GetMapping("/judge/repeat/theme/{themeName}")
    int judgeRepeatTheme(@PathVariable(name ="themeName") String themeName);

    /**
     * The path ends at /resource/all with filters in the query string, while findResourceForPage
     * adds the user name as a further path segment after /resource/all.
     */
    @GetMapping("/resource/all")
    LayPage<ResourceDto> findResourceListForPage(@RequestBody LayPageable layPageable, @RequestParam(name = "username")String username, @RequestParam(name = "instanceType") String instanceType, @RequestParam(name = "typeId") String typeId);

    @GetMapping("/apply/resource")
    LayPage<ResourceApplyDto> findApplyForPage(@RequestBody LayPageable layPageable, @RequestParam(name = "username")String username, @RequestParam(name = "instanceType") String instanceType, @RequestParam(name = "typeId") String typeId);

    @DeleteMapping("/res/delete/{id}")
    void deleteResByThemeId(@PathVariable(name = "id") String id);

    /**
     * The id travels in the path and the updated fields in the body, and the returned ResourceDto
     * is decoded from the response.
     */
    @PutMapping("/update/supermap/rest/{id}")
    ResourceDto updateSupermapRestById(@PathVariable(name = "id") String id, @RequestBody ResourceDto resourceDto);

    @GetMapping("/all/resource")
    LayPage<ResourceDto> findAllResource(@RequestBody LayPageable layPageable, @RequestParam(name = "instanceType") String instanceType, @RequestParam(name = "typeId") String typeId);

    @GetMapping("/visit/download/count")
    List<ResourceAccessBean> getAllVisitAndDownloadCount();

    @GetMapping("/type/visit/download/count")
    List<ResourceAccessBean> getAllVisitAndDownCountByResourceType(@RequestParam(name = "resourceType") String resourceType);

    @GetMapping("/down/visit/{username}")
    List<ResourceAccessBean> getVisitAndDownloadCountByUserName(@PathVariable( name = "username") String username);

    @GetMapping("/type/down/visit")
    List<ResourceAccessBean> getVisitAndDownloadCountByUserNameAndType(@RequestParam(name = "username") String username, @RequestParam(name = "resourceType") String resourceType);

    /**
     * Date arguments are turned into text for the query string by the client's parameter
     * conversion, so the format sent depends on how that conversion is configured.
     */
    @GetMapping("/access/count/date/resourceType")
    List<ResourceAccessBean> getResourceAccessCountByTypeAndDate(@RequestParam(name = "type") String type, @RequestParam(name = "startDate") Date startDate, @RequestParam(name = "endDate") Date endDate);

    @GetMapping("/access/count/date")
    List<ResourceAccessBean>getAllAccessCountByDate(@RequestParam(name = "startDate") Date startDate, @RequestParam(name = "endDate") Date endDate);

    /**
     * The Java parameter modelId is sent under the query name model.
     */
    @GetMapping("/access/count/date/modelId")
    List<ResourceAccessBean> getResourceAccessCountByModelAndDate(@RequestParam(name = "model") String modelId, @RequestParam(name = "startDate") Date startDate, @RequestParam(name = "endDate") Date endDate);

    @GetMapping("/date/access/count/resourceId")
    List<ResourceAccessBean> getResourceAccessCountByResourceIdAndDate(@RequestParam(name = "resourceId") String resourceId,@RequestParam(name = "startDate") Date startDate, @RequestParam(name = "endDate") Date endDate);

    @GetMapping("/resource/id/name")
    List<ResourceBean> getResourceIdAndName();

    @GetMapping("/type/resource/id/name/{type}")
    List<ResourceBean> getResourceIdAndNameByResourceType(@PathVariable( name="type") String type);

    @GetMapping("/model/resource/id/name/{modelId}")
    List<ResourceBean> getResourceIdAndNameByModelId(@PathVariable( name = "modelId") String modelId);

    /**
     * The filters go in the query string and the paging settings in the JSON body of this GET.
     */
    @GetMapping("/resources/page")
    LayPage<ResourceAccessDto> getResourcesPage(@RequestParam(name = "username") String username, @RequestParam(name = "type") String type, @RequestParam(name = "model") String model, @RequestParam("resourceId") String resourceId, @RequestBody LayPageable layPageable);

    @GetMapping("/personal/resource/id/name/{username}")
    List<ResourceBean> getResourcesResourceIdAndNameByUserName(@PathVariable(name = "username") String username);

    @GetMapping("/personal/type/resource/id/name")
    List<ResourceBean> getResourceResourceIdAndNameByUserNameAndResourceType(@RequestParam(name = "username") String username, @RequestParam(name = "resourceType") String resourceType);

    @GetMapping("/personal/model/resource/id/name")
    List<ResourceBean> getResourceResourceIdAndNameByUserNameAndModelId(@RequestParam(name = "username") String username,@RequestParam(name = "modelId") String modelId);

    @GetMapping("/apply/resources")
    PageDataDto getApplyResourceListForPage(@RequestBody ResourceQueryDto resourceQueryDto);

    @GetMapping("/all/resources/page")
    PageDataDto getAllResourceListForPage(@RequestBody ResourceQueryDto resourceQueryDto);

    @GetMapping("/type/and/model/{resourceId}")
    List<ResourceBean> getResourceTypeAndModelIdByResourceId(@PathVariable("resourceId") String resourceId);

    /**
     * required = false lets callers pass null for the user name.
     */
    @GetMapping("/resource/access/apply/page")
    LayPage<ResourceAccessBean> getResourceAccessAndApplyPageByUserName(@RequestParam(name = "username",required = false) String userName, @RequestBody LayPageable layPageable);

    @GetMapping("/resource/access/apply/id/page")
    LayPage<ResourceAccessBean> getResourceAccessAndApplyPageByUserNameAndResourceId(@RequestParam(name = "username",required = false) String userName, @RequestParam(name = "resourceId", required = false) String resourceId, @RequestBody LayPageable layPageable);

    /**
     * The Java parameter called resourceId is sent as the modelId query parameter, so callers pass
     * a model id here.
     */
    @GetMapping("/resource/access/apply/model/page")
    LayPage<ResourceAccessBean> getResourceAccessAndApplyPageByUserNameAndResourceModelId(@RequestParam(name = "username",required = false) String userName, @RequestParam(name = "modelId", required = false) String resourceId, @RequestBody LayPageable layPageable);

    /**
     * Combines the filters of the three methods above, and every filter is optional. The Java
     * parameter resourceModelId is sent as the modelId query parameter.
     */
    @GetMapping("/resource/access/apply")
    LayPage<ResourceAccessBean> getResourceAccessAndApply(@RequestParam(name = "username",required = false) String userName, @RequestParam(name = "resourceId", required = false) String resourceId, @RequestParam(name = "modelId", required = false) String resourceModelId, @RequestParam(name = "resourceType", required = false) String resourceType, @RequestBody LayPageable layPageable);

    /**
     * Another GET that sends its whole query object as the JSON body.
     */
    @GetMapping("/new/examine/page")
    PageDataDto newExaminePage(@RequestBody ResourceQueryDto resourceQueryDto);
}
