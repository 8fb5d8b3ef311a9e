/*
 * Exposes resource, theme and resource-application operations over REST under
 * /rest/feign/resource. Nearly every endpoint binds path, query and body values and hands them
 * straight to ResourceService, returning its result unchanged. Only a few endpoints do work here.
 * The access-and-apply statistics endpoint pages resources, queries two counts per row and repacks
 * them into a new page. The name lookup builds id/name maps. The date-range endpoints cut both
 * dates back to midnight before delegating. The single-resource lookup also resolves the caller
 * through UserService. The controller keeps no state besides the two injected services.
 */
package cn.syvatec.ias.geo.twin.platform.web.rest;

import cn.syvatec.ias.basic.client.starter.common.BaseController;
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
import cn.syvatec.ias.geo.twin.platform.service.ResourceService;
import cn.syvatec.ias.geo.twin.platform.service.UserService;
import cn.syvatec.ias.geo.twin.platform.util.SyvatecDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 资源控制类
 *
 */
@RestController
@RequestMapping("/rest/feign/resource")
public class ResourceController extends BaseController {

    /**
     * Every endpoint in the class delegates to this service for its queries and updates.
     */
    @Autowired
    private ResourceService resourceService;

    /**
     * Package-private, and used only by getResourceDtoById to turn the caller's username into the
     * user object that the resource lookup needs.
     */
    @Autowired
    UserService userService;

    @GetMapping("/getThemeById")
    public ThemeDto getThemeDtoById(@RequestParam(name = "themeId") String themeId) {
        // themeId is a required query parameter, so Spring rejects a request without it before the
        // service is reached.
        return this.resourceService.getThemeDtoByThemeId(themeId);
    }


    @PostMapping("/saveResourceDto")
    public ResourceDto saveResourceDto(@RequestBody ResourceDto resourceDto) {
        // Responds with the DTO the service returns from the save, not with the request body as
        // received.
        return resourceService.saveResource(resourceDto);
    }

    @PostMapping("/saveTheme")
    public ThemeDto saveTheme(@RequestBody ThemeDto themeDto) {
        return resourceService.saveTheme(themeDto);
    }

    @PostMapping("/saveResourceApply")
    public ResourceApplyDto saveResourceApply(@RequestBody ResourceApplyDto resourceApply) {
        return resourceService.saveResourceApply(resourceApply);
    }


    @PostMapping("/deleteTheme")
    public void deleteThemeDto(@RequestBody ThemeDto themeDto) {
        // Nothing is returned, so a successful call yields an empty response body.
        resourceService.deleteTheme(themeDto);
    }

    @PostMapping("/updateThemeStatus")
    public int updateThemeStatus(@RequestBody ThemeDto themeDto) {
        // The int produced by the service is passed to the client untouched.
        return resourceService.updateThemeStatusByThemeId(themeDto);
    }

    @GetMapping("/examine/page")
    public LayPage<ResourceApplyDto> getResourceApplyForPage(@RequestBody LayPageable layPageable, boolean isAdmin, String userName) {
        // isAdmin and userName carry no annotation, so Spring binds them from same-named request
        // parameters. A missing isAdmin binds as false and a missing userName as null. The paging
        // arguments come from the JSON body even on this GET route, so callers must send one.
        return resourceService.getResourceApplyForPage(layPageable, isAdmin, userName);
    }


    /**
     * 获取主题分页信息
     *
     * @param layPageable 分页参数
     * @return 主题分页实体
     */
    @GetMapping("/theme/page")
    public LayPage<ThemeDto> page(@RequestBody LayPageable layPageable) {
        // The paging arguments are read from the request body, so a GET without a JSON body cannot
        // bind layPageable.
        return resourceService.themePage(layPageable);
    }

    /**
     * 判断主题是否已存在
     *
     * @param themeName 主题名称
     * @return 判断结果
     */
    @GetMapping("/judge/repeat/theme/{themeName}")
    public int judgeRepeatTheme(@PathVariable(name = "themeName") String themeName) {
        // The theme name arrives as a path segment, so a name containing '/' would not match this
        // route.
        return resourceService.judgeRepeatTheme(themeName);
    }


    /**
     * 更新申请
     *
     * @param status 状态
     * @param ids 更新的范围（前条/批量）
     */
    @PatchMapping("/examine/{status}")
    public void updateResourceApplyStatus(@PathVariable(name = "status") String status,@RequestBody List<String> ids) {
        // The one status from the path is applied to every id in the body list, whether it holds a
        // single id or a batch.
        resourceService.updateResourceApplyStatusByApplyId(status,ids);
    }

    /**
     * 获取节点信息
     * @param id 节点id
     * @return 返回节点
     */
    @GetMapping("/resource/{id}")
    public ResourceDto getResourceDtoById(@PathVariable(name = "id") String id) {
        // The result depends on who is asking: the inherited getUsername supplies the caller's
        // name, userService maps it to a user, and both the id and that user go to the service.
        return resourceService.getResourceById(id, userService.findByUsername(getUsername()));
    }

    /**
     * 用户节点申请分页查询
     *
     * @param layPageable   分页参数
     * @param username      用户ID
     * @param status        申请状态
     * @return 用户节点申请分页信息
     */
    @GetMapping("/resource/{username}/{status}")
    public LayPage<ResourceApplyDto> page(@RequestBody LayPageable layPageable, @PathVariable(name = "username") String username, @PathVariable(name = "status") String status) {
        // Three methods in this class are named page. Spring tells them apart by their mapping
        // paths, not by Java overloading, so renaming one does not change its route.
        return resourceService.findResourceApplyForPage(layPageable, username, status);
    }

    /**
     * 查询各种资源数
     * @return 返回各种资源数
     */
    @GetMapping("/getResourceCount")
    public ResourceCountDto getResourceCounts() {
        // Takes no input; the service computes the counts.
        return resourceService.getResourceCount();
    }

    /**
     * 用户可以访问的节点分页查询
     * @param layPageable   分页参数
     * @param username      用户ID
     * @return 用户可以访问节点分页
     */
    @GetMapping("/resource/all/{username}")
    public LayPage<ResourceDto> page(@RequestBody LayPageable layPageable, @PathVariable(name = "username") String username) {
        // The username comes from the path, not from the logged-in caller, so the page reflects
        // whichever user the client names.
        return resourceService.findResourceForPage(layPageable, username);

    }

    /**
     * 模型访问统计接口
     *
     * @param username     姓名
     * @param resourceId   资源id
     * @param modelId      模型id
     * @param resourceType 资源类型
     * @param layPageable  分页参数
     * @return 返回模型访问量和申请量的数据
     */
    @GetMapping("/resource/access/apply")
    public LayPage<ResourceAccessBean> getResourceAccessAndApply(@RequestParam(name = "username", required = false) String username,
                                                                 @RequestParam(name = "resourceId", required = false) String resourceId,
                                                                 @RequestParam(name = "modelId", required = false) String modelId,
                                                                 @RequestParam(name = "resourceType", required = false) String resourceType,
                                                                 @RequestBody LayPageable layPageable) {


        // Filtering and paging are left to the service. All four filters are optional and reach it
        // as null when absent.
        LayPage<ResourceDto> resourceDtoLayPage = resourceService.findResources(username, resourceId, modelId, resourceType, layPageable);
        // Only the rows of the current page get counts, so the work done here grows with the page
        // size, not with the total number of resources.
        List<ResourceDto> resourceDtoList = resourceDtoLayPage.getData();
        List<ResourceAccessBean> resourceAccessBeanList = new ArrayList<>();

        // Declared outside the loop and reassigned on each pass, so every row starts from fresh
        // service results.
        Long applyCount;
        Long accessCount;
        for (int i = 0; i < resourceDtoList.size(); i++) {
            // Each row costs two service calls, one for applications and one for accesses. For
            // example, a page of 10 resources makes 20 calls.
            applyCount = resourceService.getAccessApplyCount(resourceDtoList.get(i).getResourceId());
            accessCount = resourceService.getAccessCount(resourceDtoList.get(i).getResourceId());
            ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
            //申请量
            if (applyCount == null) {
                // A null count is treated as no records and normalised to 0, so the bean never
                // carries a null count.
                applyCount = 0L;
            }
            //访问量
            if (accessCount == null) {
                accessCount = 0L;
            }
            // The counts are boxed Longs and are at least 0 after the null checks above.
            resourceAccessBean.setApplyCount(applyCount);
            resourceAccessBean.setAccessCount(accessCount);
            //资源id
            resourceAccessBean.setResourceId(resourceDtoList.get(i).getResourceId());
            //资源名称
            resourceAccessBean.setResourceName(resourceDtoList.get(i).getResourceName());
            //模型id
            resourceAccessBean.setResourceModelId(resourceDtoList.get(i).getResourceModelId());
            //资源类型
            resourceAccessBean.setResourceType(resourceDtoList.get(i).getResourceType());
            //资源格式
            resourceAccessBean.setResourceStyle(resourceDtoList.get(i).getResourceStyle());

            // Rows are appended in the order the service returned them, so the page order is
            // preserved.
            resourceAccessBeanList.add(resourceAccessBean);
        }
        // The new page copies code, count and msg from the resource page and replaces only the
        // data. count therefore still reports the total number of matching resources, while data
        // holds just this page's entries.
        LayPage<ResourceAccessBean> resourceAccessBeanLayPage = new LayPage<>();
        resourceAccessBeanLayPage.setData(resourceAccessBeanList);
        resourceAccessBeanLayPage.setCode(resourceDtoLayPage.getCode());
        resourceAccessBeanLayPage.setCount(resourceDtoLayPage.getCount());
        resourceAccessBeanLayPage.setMsg(resourceDtoLayPage.getMsg());
        return resourceAccessBeanLayPage;
    }

    /**
     * 节点查询（条件查询）
     * @param layPageable 分页参数
     * @param username 用户姓名
     * @param instanceType 地市id
     * @param typeId 主题id
     * @return 返回资源节点信息
     */
    @GetMapping("/resource/all")
    public LayPage<ResourceDto> ResourcePage(@RequestBody LayPageable layPageable, @RequestParam(name = "username") String username,
                                             @RequestParam(name = "instanceType") String instanceType,
                                             @RequestParam(name = "typeId") String typeId) {


        // Unlike the statistics endpoint above, all three filters here are required query
        // parameters, so an omitted one is rejected by Spring.
        return resourceService.findResourceListForPage(layPageable, username, instanceType, typeId);
    }

    /**
     * 查询所有节点列表（不做权限受限）
     * @return 返回资源节点信息
     */
    @GetMapping("/all/resource")
    public LayPage<ResourceDto> allResource(@RequestBody LayPageable layPageable,
                                            @RequestParam(name = "instanceType") String instanceType,
                                            @RequestParam(name = "typeId") String typeId) {

        // Takes no username, unlike /resource/all, so nothing is narrowed to a user at this layer.
        return resourceService.findAllResource(layPageable, instanceType, typeId);
    }

    /**
     * 获取所有的资源列表数据
     *
     * @param resourceQueryDto 资源查询条件dto
     * @return 返回查询到的分页数据
     */
    @GetMapping("/all/resources/page")
    PageDataDto getAllResourceListForPage(@RequestBody ResourceQueryDto resourceQueryDto) {
        // pageNumber and rowNumber arrive as strings and are converted with Integer.valueOf. A
        // null or non-numeric value throws NumberFormatException before the service is called.
        return resourceService.getAllResourceListForPage(resourceQueryDto, Integer.valueOf(resourceQueryDto.getPageNumber()), Integer.valueOf(resourceQueryDto.getRowNumber()), resourceQueryDto.getUserName());
    }

    /**
     * 查询资源申请结果
     * @param layPageable 分页查询
     * @param username 用户名
     * @param instanceType 属地
     * @param typeId 主题id
     */
    @GetMapping("/apply/resource")
    public LayPage<ResourceApplyDto> ApplyPage(@RequestBody LayPageable layPageable,
                                               @RequestParam(name = "username") String username,
                                               @RequestParam(name = "instanceType") String instanceType,
                                               @RequestParam(name = "typeId") String typeId) {

        // username, instanceType and typeId are all required query parameters, while the paging
        // arguments come from the body.
        return resourceService.findApplyForPage(layPageable, username, instanceType, typeId);
    }

    /**
     * 获取申请资源列表信息
     *
     * @param resourceQueryDto 订阅资源查询dto
     * @return 返回查询到的分页数据
     */
    @GetMapping("/apply/resources")
    public PageDataDto getApplyResourceListForPage(@RequestBody ResourceQueryDto resourceQueryDto) {
        // Uses the same string-to-int conversion of pageNumber and rowNumber as
        // getAllResourceListForPage, with the same failure on bad input.
        return resourceService.getApplyResourceListForPage(resourceQueryDto, Integer.valueOf(resourceQueryDto.getPageNumber()), Integer.valueOf(resourceQueryDto.getRowNumber()), resourceQueryDto.getUserName());
    }

    /**
     * 新版查询自己审核的资源申请列表
     *
     * @param resourceQueryDto 资源查询dto
     * @return 返回查询到的分页数据
     */
    @GetMapping("/new/examine/page")
    public PageDataDto newExaminePage(@RequestBody ResourceQueryDto resourceQueryDto) {
        // The reviewer is taken from userName inside the body DTO, not from the logged-in caller.
        // Paging values are converted as in the endpoints above.
        return resourceService.newExaminePage(resourceQueryDto, Integer.valueOf(resourceQueryDto.getPageNumber()), Integer.valueOf(resourceQueryDto.getRowNumber()), resourceQueryDto.getUserName());
    }

    /**
     * 通过传输的节点的id来删除相关节点资源
     *
     * @param id 节点id
     */
    @PutMapping("/delete/{id}")
    public void deleteById(@PathVariable(name = "id") String id) {
        // Although it deletes, this is mapped to PUT, so clients must send PUT for the route to
        // match.
        resourceService.deleteById(id);
    }

    /**
     * 通过主题id来集成删除该主题下所有的子节点以及自己
     *
     * @param id 主题id
     */
    @DeleteMapping("/theme/delete/{id}")
    public void deleteThemeById(@PathVariable(name = "id") String id) {
        // Differs from deleteResById only in calling the service's deleteThemeById instead of
        // deleteResByThemeId. Both take the same theme id.
        resourceService.deleteThemeById(id);
    }

    /**
     * 通过主题id来集成删除所有下辖节点
     *
     * @param id 主题id
     */
    @DeleteMapping("/res/delete/{id}")
    public void deleteResById(@PathVariable(name = "id") String id) {
        // Routed under /res/delete and calls deleteResByThemeId, so the id passed in is a theme
        // id, not a resource id.
        resourceService.deleteResByThemeId(id);
    }

    /**
     * 通过当前选择的节点申请id来查询获取其中的信息
     *
     * @param id 节点申请id
     * @return 节点申请信息
     */
    @GetMapping("/resourceApply/{id}")
    public ResourceApplyDto getResourceApplyById(@PathVariable(name = "id") String id) {

        // The id is an application id, not a resource id.
        return resourceService.getResourceApplyById(id);
    }

    /**
     * 查询所有的节点数据，排除主题以及其他类型资源只查询影像、倾斜类型
     *
     * @return 返回所有节点数据
     */
    @GetMapping("/all/resource/count")
    public List<ResourceBean> getAllResourceCount() {
        // Returns a plain list with no paging, so the whole result is sent in one response.
        return resourceService.getAllResourceCount();
    }

    /**
     * 通过返回的访问接口访问的用户数据，查询出访问用户所对应的所有的节点
     *
     * @param username 资源访问用户名
     * @return 资源访问用户所能查看到的所有资源
     */
    @GetMapping("/count/{username}")
    public List<ResourceBean> getResourceCountByUserName(@PathVariable(name = "username") String username) {

        // The username in the path selects the user. It is not checked against the caller at this
        // layer.
        return resourceService.getResourceCountByUserName(username);
    }

    /**
     * 根据指定的用户名查询申请量
     *
     * @param username 资源访问用户名
     * @return 申请量数据
     */
    @GetMapping("/applied/{username}")
    public List<ResourceAccessBean> getAppliedCount(@PathVariable(name = "username") String username) {
        return resourceService.getAppliedCount(username);
    }

    /**
     * 根据指定的username和resourcetype查询申请量
     *
     * @param username 用户名
     * @param resourcetype 资源类型
     * @return 申请量数据
     */
    @GetMapping("/type/applied")
    public List<ResourceAccessBean> getAppliedCountByResourceType(@RequestParam(name = "username") String username, @RequestParam(name = "resourcetype") String resourcetype) {
        // The query parameter is spelled resourcetype in lower case here, unlike resourceType on
        // the other endpoints.
        return resourceService.getAppliedCountByResourceType(username, resourcetype);
    }

    /**
     * 获取所有的访问量以及下载量
     *
     * @return 访问量以及下载量
     */
    @GetMapping("/visit/download/count")
    public List<ResourceAccessBean> getVisitAndDownloadCount() {
        return resourceService.getAllVisitAndDownloadCount();
    }

    /**
     * 通过页面获取到的资源条件，来查询指定类型资源下面所有的访问量以及下载量
     *
     * @param resourceType 资源类型
     * @return 访问量以及下载量
     */
    @GetMapping("/type/visit/download/count")
    public List<ResourceAccessBean> getVisitAndDownCountByType(@RequestParam(name = "resourceType") String resourceType) {
        return resourceService.getAllVisitAndDownCountByResourceType(resourceType);
    }

    /**
     * 根据传回的用户名进行查询，查看访问量以及下载量
     *
     * @param username 用户名
     * @return 访问量以及下载量
     */
    @GetMapping("/down/visit/{username}")
    public List<ResourceAccessBean> getVisitAndDownloadCountByUser(@PathVariable(name = "username") String username) {
        return resourceService.getVisitAndDownloadCountByUserName(username);
    }

    /**
     * 通过用户名跟接收的条件来返回指定的访问量以及下载量
     *
     * @param username 用户名
     * @param resourceType 资源类型
     * @return 访问量以及下载量
     */
    @GetMapping("/type/down/visit")
    public List<ResourceAccessBean> getVisitAndDownloadCountByUserAndType(@RequestParam(name = "username") String username, @RequestParam(name = "resourceType") String resourceType) {
        return resourceService.getVisitAndDownloadCountByUserNameAndType(username, resourceType);
    }

    /**
     * 根据接口路径查询资源数量
     * @param resUrl 接口路径
     * @return 资源数量
     */
    @GetMapping("/getResourceCountsByUrl")
    public int getResourceCountsByUrl(@RequestParam(name = "resUrl") String resUrl) {
        // The interface path travels as a query parameter, so clients must URL-encode characters
        // such as '/' or '?'.
        return resourceService.getResourceCountsByUrl(resUrl);
    }

    /**
     * 通过资源id来回显名称
     */
    @PostMapping("/get/name")
    public List<Map> getNameById(@RequestBody String[] Ids) {
        // A null or empty id array yields an empty list, not an error.
        List<Map> list = new ArrayList<>();
        if (Ids != null && Ids.length > 0) {
            for (int i = 0; i < Ids.length; i++) {
                // One service call per id, in input order. A duplicate id produces a duplicate
                // entry.
                String resourceName = resourceService.getResourceNameById(Ids[i]);
                // Each entry is a raw map with the keys resourceId and resourceName. The name is
                // whatever the service returns for that id.
                Map map = new HashMap<>();
                map.put("resourceId", Ids[i]);
                map.put("resourceName", resourceName);
                list.add(map);
            }
        }
        return list;
    }


    /**
     * 根据资源格式获取指定的下载量数据
     *
     * @param username 用户名
     * @param resourceStyle 资源格式
     * @return 下载量数据
     */
    @GetMapping("/download/data")
    public List<Object> getDownloadData(@RequestParam(name = "username") String username, @RequestParam(name = "resourceStyle") String resourceStyle) {
        // Both parameters are required and are passed to the service as given.
        return resourceService.getDownloadDataByUsername(username, resourceStyle);
    }

    /**
     * 修改supermap地址
     *
     * @param id 资源id
     * @param resourceDto 资源dto
     * @return 修改后的资源
     */
    @PutMapping("/update/supermap/rest/{id}")
    public ResourceDto updateSupermapRest(@PathVariable(name = "id") String id, @RequestBody ResourceDto resourceDto) {
        // Both the path id and the body DTO go to the service, which decides how they combine.
        return resourceService.updateSupermapRestById(id, resourceDto);
    }

    /**
     * 查询所有模型id和name
     * @return 模型id和name
     */
    @GetMapping("/resource/id/name")
    public List<ResourceBean> resourceIdAndName() {
        return resourceService.getResourceIdAndName();
    }

    /**
     * 查询指定类型下的所有资源的id和name，主要为影像、倾斜等资源
     * @return 指定类型资源
     */
    @GetMapping("/type/resource/id/name/{type}")
    public List<ResourceBean> resourceIdAndNameByResourceType(@PathVariable(name = "type") String type) {
        return resourceService.getResourceIdAndNameByResourceType(type);
    }

    /**
     * 查询指定模型参数里面的资源id和name， 数字化改造模型申请和接入模型申请
     * @param modelId 模型id
     * @return 指定模型下的资源
     */
    @GetMapping("/model/resource/id/name/{modelId}")
    public List<ResourceBean> resourceIdAndNameByModelId(@PathVariable(name = "modelId") String modelId) {
        return resourceService.getResourceIdAndNameByModelId(modelId);
    }

    /**
     * 根据用户名、类型、模型、资源进行分页查询资源信息
     * @param username 用户名
     * @param type 资源类型（影像、倾斜等）
     * @param model 模型id
     * @param resourceId 资源id
     * @param layPageable 分页参数
     * @return 模型信息的分页信息
     */
    @GetMapping("/resources/page")
    public LayPage<ResourceAccessDto> getResourcesPage(@RequestParam(name = "username")String username, @RequestParam(name = "type")String type,
                                                       @RequestParam(name = "model")String model, @RequestParam(name = "resourceId")String resourceId,
                                                       LayPageable layPageable) {

        // layPageable has no @RequestBody here, unlike most endpoints in this class, so Spring
        // binds its fields from query parameters. All four filters are required.
        return resourceService.getResourcesPage(username, type, model, resourceId, layPageable);

    }

    /**
     * 根据模型类型和日期信息，查询某个时间段某种类型的模型统计数据
     * @param type  模型类型
     * @param startDate 起始日期
     * @param endDate 结束日期
     * @return  时间模型统计信息
     */
    @GetMapping("/access/count/date/resourceType")
    public List<ResourceAccessBean> getResourceAccessCountByTypeAndDate(@RequestParam(name = "type")String type,
                                                                 @RequestParam(name = "startDate")Date startDate,
                                                                 @RequestParam(name = "endDate")Date endDate){

        // Each bound is formatted to a day string, given a midnight time and parsed back, which
        // drops the time of day. A start value at 15:30 becomes 00:00:00 of that same day. The end
        // bound is likewise the start of its day, not its end.
        String start = SyvatecDateUtils.dateToStr(startDate, "yyyy-MM-dd") + " 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate, "yyyy-MM-dd")+ " 00:00:00";
        return resourceService.getResourceAccessCountByTypeAndDate(type,SyvatecDateUtils.strToDate(start, "yyyy-MM-dd HH:mm:ss"),
                SyvatecDateUtils.strToDate(end, "yyyy-MM-dd HH:mm:ss"));

    }

    /**
     * 根据日期信息，查询某个时间段所有节点的访问量
     * @param startDate 起始日期
     * @param endDate 结束日期
     * @return  时间模型统计信息
     */
    @GetMapping("/access/count/date")
    public List<ResourceAccessBean> getAllAccessCountByDate(@RequestParam(name = "startDate")Date startDate,
                                                                        @RequestParam(name = "endDate")Date endDate){

        // Both dates are cut back to midnight in the same way as in
        // getResourceAccessCountByTypeAndDate before the service is called.
        String start = SyvatecDateUtils.dateToStr(startDate, "yyyy-MM-dd") + " 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate, "yyyy-MM-dd")+ " 00:00:00";
        return resourceService.getAllAccessCountByDate(SyvatecDateUtils.strToDate(start, "yyyy-MM-dd HH:mm:ss"),
                SyvatecDateUtils.strToDate(end, "yyyy-MM-dd HH:mm:ss"));

    }

    /**
     * 根据模型id和日期信息，查询某个时间段某个模型的资源统计数据
     * @param model  模型id
     * @param startDate 起始日期
     * @param endDate 结束日期
     * @return  时间模型统计信息
     */
    @GetMapping("/access/count/date/modelId")
    public List<ResourceAccessBean> getResourceAccessCountByModelAndDate(@RequestParam(name = "model")String model,
                                                                                     @RequestParam(name = "startDate")Date startDate,
                                                                                     @RequestParam(name = "endDate")Date endDate){

        // Both dates are cut back to midnight, as in the endpoints above. The model id filters the
        // counts.
        String start = SyvatecDateUtils.dateToStr(startDate, "yyyy-MM-dd") + " 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate, "yyyy-MM-dd")+ " 00:00:00";
        return resourceService.getResourceAccessCountByModelAndDate(model,SyvatecDateUtils.strToDate(start, "yyyy-MM-dd HH:mm:ss"),
                SyvatecDateUtils.strToDate(end, "yyyy-MM-dd HH:mm:ss"));

    }

    /**
     * 根据id和日期信息，查询某个时间段的某个资源的访问统计数据
     * @param resourceId  资源id
     * @param startDate 起始日期
     * @param endDate 结束日期
     * @return  时间模型统计信息
     */
    @GetMapping("/date/access/count/resourceId")
    public List<ResourceAccessBean> getResourceAccessCountByResourceIdAndDate(@RequestParam(name = "resourceId")String resourceId,
                                                                       @RequestParam(name = "startDate")Date startDate,
                                                                       @RequestParam(name = "endDate")Date endDate){

        // Both dates are cut back to midnight, as in the endpoints above, and then scoped to a
        // single resource id.
        String start = SyvatecDateUtils.dateToStr(startDate, "yyyy-MM-dd") + " 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate, "yyyy-MM-dd")+ " 00:00:00";
        return resourceService.getResourceAccessCountByResourceIdAndDate(resourceId,SyvatecDateUtils.strToDate(start, "yyyy-MM-dd HH:mm:ss"),
                SyvatecDateUtils.strToDate(end, "yyyy-MM-dd HH:mm:ss"));

    }
    /**
     * 根据资源id查询资源的type和modelid
     * @param resourceId  资源id
     * @return  资源信息
     */
    @GetMapping("/type/and/model/{resourceId}")
    public List<ResourceBean> getResourceTypeAndModelId(@PathVariable("resourceId")String resourceId){
        // Returns a list even though it is looked up by a single resource id.
        return resourceService.getResourceTypeAndModelIdByResourceId(resourceId);
    }

    /**
     * 查询指定个人角色下的所有的资源, 主要为影像、倾斜等资源
     * @param username 用户名
     * @return 个人资源
     */
    @GetMapping("/personal/resource/id/name/{username}")
    public List<ResourceBean> resourceIdAndNameByUserName(@PathVariable(name = "username") String username) {
        // The username in the path selects the person whose resources are listed.
        return resourceService.getResourceIdAndNameByUserName(username);
    }

    /**
     * 查询指定个人角色、资源类型下的资源, 主要为影像、倾斜等资源
     * @param username 用户名
     * @param resourceType 资源类型(影像, 倾斜等)
     * @return 个人资源
     */
    @GetMapping("/personal/type/resource/id/name")
    public List<ResourceBean> resourceIdAndNameByUserNameAndResourceType(@RequestParam(name = "username") String username, @RequestParam(name = "resourceType") String resourceType) {
        // Both parameters are required, so a request missing either one is rejected before the
        // service runs.
        return resourceService.getResourceIdAndNameByUserNameAndResourceType(username, resourceType);
    }

    /**
     * 查询指定个人角色、模型下的资源, 主要为影像、倾斜等资源
     * @param username 用户名
     * @param modelId 模型id
     * @return 个人模型下的资源
     */
    @GetMapping("/personal/model/resource/id/name")
    public List<ResourceBean> resourceIdAndNameByUserNameAndModelId(@RequestParam(name = "username") String username, @RequestParam(name = "modelId") String modelId) {
        // Both parameters are required and go straight to the service.
        return resourceService.getResourceIdAndNameByUserNameAndModelId(username, modelId);

    }
}
