/*
 * Exposes public endpoints over resources, resource types, themes and access statistics, each
 * delegating straight to ResourceService with request values passed through unchanged. Paging
 * comes in two forms: PageDataDto, built from page and row numbers carried inside a query body,
 * and LayPage, built from a LayPageable body. A group of log-related endpoints lets a caller find
 * a resource by its request URL, read its access record for a date, and save an access record.
 */
package cn.syvatec.ias.geo.twin.platform.web.resource.publicity;

import cn.syvatec.ias.basic.domain.dto.LogParamDto;
import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceQueryDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceTypeDto;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.service.ResourceService;
import cn.syvatec.ias.geo.twin.platform.service.UserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/public/resource/resource")
public class ResourcePublicController {

    /**
     * Every endpoint in this controller delegates to this service.
     */
    @Autowired
    private ResourceService resourceService;

    @Autowired
    UserService userService;

    @GetMapping(value = "/theme/list")
    public List<ThemeDto> getThemeDtoList() {
        return resourceService.getThemeDtoList();
    }

    /**
     * 根据类型样式获取资源类型列表
     *
     * @param typeStyle 类型样式
     * @return 类型列表
     */
    @GetMapping(value = "/type")
    public List<ResourceTypeDto> getResourceTypeDtoListByStyle(@RequestParam(name = "typeStyle") String typeStyle) {
        return resourceService.getResourceTypeDtoListByStyle(typeStyle);
    }

    @GetMapping(value = "/all/type")
    public List<ResourceTypeDto> getResourceTypeDtoList() {
        // Lists all types through getResourceTypeEntityList, while the /type endpoint above
        // filters by typeStyle.
        return resourceService.getResourceTypeEntityList();
    }

    /**
     * 根条件查询获取资源列表(异步分页)
     *
     * @param resourceQueryDto
     * @return PageDataDto<ResourceDto>
     */
    @GetMapping(value = "/resources")
    public PageDataDto getResourceListForPage(@RequestBody ResourceQueryDto resourceQueryDto, @RequestParam(name = "groupIds", required = true) String[] groupIds) {
        // pageNumber and rowNumber are read from the body and parsed with Integer.valueOf, so a
        // missing or non-numeric value throws NumberFormatException before the service runs.
        // groupIds is required and arrives as a String array, either from repeated parameters or
        // from a comma-separated value.
        return resourceService.getResourceListForPage(resourceQueryDto, Integer.valueOf(resourceQueryDto.getPageNumber()), Integer.valueOf(resourceQueryDto.getRowNumber()), resourceQueryDto.getUserName(), groupIds);
    }

    /**
     * 根据实例类型+typeID获取
     * 目录树：all/resource?instanceType=["DIR"]&typeId=1111111
     * 非目录树：all/resource?instanceType=["RES"]
     *
     * @return LayPage<ResourceDto>
     */
    @GetMapping(value = "/all/resource")
    public LayPage<ResourceDto> allResource(@RequestBody LayPageable layPageable, @RequestParam(name = "instanceType") String instanceType, @RequestParam(name = "typeId") String typeId) {
        // instanceType and typeId are both required request parameters and go to the service as
        // raw strings, so a value such as ["DIR"] reaches it unparsed.
        return resourceService.findAllResource(layPageable, instanceType, typeId);
    }


    /**
     * 根据id查询资源详情
     *
     * @param id
     * @return ResourceDto
     */
    @RequestMapping(value = "/resource/{id}")
    public ResourceDto getResourceDtoById(@PathVariable(name = "id") String id) {
        // The mapping names no HTTP method, so any verb reaches it. The second argument is null,
        // whereas the overload on /resource/user/{id} calls a different service method with
        // userName and orgId.
        return resourceService.getResourceById(id, null);
    }

    /*
    根据userName判断权限
     */
    @GetMapping(value = "/resource/useAble")
    int useAble(@RequestParam(name = "userName") String userName, @RequestParam(name = "id") String id) {
        // Returns the service's int result for this userName and resource id unchanged.
        return resourceService.useAble(userName, id);

    }


    /**
     * 根据id，权限查询资源详情
     *
     * @param id
     * @return ResourceDto
     */
    @GetMapping(value = "/resource/user/{id}")
    public ResourceDto getResourceDtoById(@PathVariable(name = "id") String id, @RequestParam(name = "userName") String userName, @RequestParam(name = "orgId") String orgId) {
        // Shares its Java name with the method above but answers a different path, and all three
        // parameters are required.
        return resourceService.getResourceByIdAndUser(id, userName, orgId);
    }

    /**
     * 根据关键字查询资源列表数量
     *
     * @param keyword
     * @return long
     */
    @GetMapping(value = "/count")
    long getResourceCountByKeyWord(@RequestParam(name = "keyword") String keyword) {
        // Returns only the number of matches for keyword; findByKeyWord below returns the matching
        // page.
        return resourceService.getResourceCountByKeyWord(keyword);
    }

    /**
     * 根据关键字查询资源列表
     *
     * @param layPageable,keyword
     * @return LayPage<ResourceDto>
     */
    @GetMapping(value = "/findByKeyWord")
    public LayPage<ResourceDto> findByKeyWord(@RequestBody LayPageable layPageable, @RequestParam(name = "keyword") String keyword) {
        return resourceService.findByKeyWord(layPageable, keyword);
    }

    @GetMapping(value = "/all/count")
    long getResourceAllCounts() {
        // Total number of resources, with no filter.
        return resourceService.getAllResourceCounts();
    }

    @GetMapping(value = "/all/access/count")
    long getAllResourceAccessCounts() {
        // Total access count across all resources.
        return resourceService.getAllResourceAccessCounts();
    }

    @RequestMapping(value = "/request/url")
    public ResourceDto getResourceByRequestUrl(LogParamDto logParamDto) {
        // LogParamDto has no @RequestBody, so its fields bind from query or form parameters; only
        // requestUrl and deleted are forwarded.
        return resourceService.getResourceByRequestUrl(logParamDto.getRequestUrl(), logParamDto.getDeleted());
    }

    @RequestMapping(value = "/access/date")
    public ResourceAccessDto findByResourceEntityAndAccessTime(LogParamDto logParamDto) {
        // Forwards the resourceid and date fields, also bound from request parameters.
        return resourceService.findByResourceEntityAndAccessTime(logParamDto.getResourceid(), logParamDto.getDate());
    }

    @RequestMapping(value = "/access/save")
    public ResourceAccessDto saveResourcAccess(@RequestBody ResourceAccessDto resourceAccessDto) {
        // Unlike the two log lookups above, the access record here arrives as a JSON body.
        return resourceService.saveResourceAccess(resourceAccessDto);
    }
}
