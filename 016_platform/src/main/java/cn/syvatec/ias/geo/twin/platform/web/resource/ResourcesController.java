/*
 * A REST controller under /resource/resource that exposes endpoints for themes, resources,
 * resource applications, access and download counts, and authority levels. Almost every handler
 * passes its request values straight to ResourceService and returns that result unchanged. Where
 * the result depends on who is calling, the handler takes the caller's name from
 * BaseController.getUsername, turns it into a UserDto through UserService, and passes that to the
 * service. Only a few handlers do work of their own: merging apply and access counts into a page
 * of beans, mapping ids to names, and cutting date ranges down to midnight.
 */
package cn.syvatec.ias.geo.twin.platform.web.resource;

import cn.syvatec.ias.basic.client.starter.common.BaseController;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.geo.twin.bean.ResourceAccessBean;
import cn.syvatec.ias.geo.twin.bean.ResourceBean;
import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceApplyDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceCountDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceQueryDto;
import cn.syvatec.ias.geo.twin.domain.dto.ServiceAuthorityDto;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.service.ResourceService;
import cn.syvatec.ias.geo.twin.platform.service.ServiceAuthorityService;
import cn.syvatec.ias.geo.twin.platform.service.UserService;
import cn.syvatec.ias.geo.twin.platform.util.SyvatecDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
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

@RestController
@RequestMapping("/resource/resource")
public class ResourcesController extends BaseController {
    /**
     * The service behind nearly every endpoint here; it takes all reads, saves, deletes and
     * counts.
     */
    @Autowired
    private ResourceService resourceService;
    /**
     * Used only to turn a user name into the UserDto that the user-aware service calls need,
     * mostly the caller's own name from getUsername.
     */
    @Autowired
    private UserService userService;
    /**
     * Used by a single handler, the department-level authority update; every other authority
     * change goes through resourceService.
     */
    @Autowired
    ServiceAuthorityService serviceAuthorityService;

    /**
     * Looks up a theme by the themeId query parameter and returns the service's ThemeDto as is.
     */
    @GetMapping("/getThemeById")
    public ThemeDto getThemeDtoById(@RequestParam("themeId") String themeId) {
        return resourceService.getThemeDtoByThemeId(themeId);
    }

    /**
     * Saves the resource given in the JSON body and returns the object the service hands back, not
     * the request body.
     */
    @PostMapping("/saveResourceDto")
    public ResourceDto saveResourceDto(@RequestBody ResourceDto resourceDto) {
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

    /**
     * Deletes by the whole ThemeDto from the body rather than by an id; deleteThemeById further
     * down does it by path id.
     */
    @PostMapping("/deleteTheme")
    public void deleteThemeDto(@RequestBody ThemeDto themeDto) {
        resourceService.deleteTheme(themeDto);
    }


    /**
     * Returns the service's int result, so the caller learns what the status update did as the
     * service reports it.
     */
    @PostMapping("/updateThemeStatus")
    public int updateThemeStatus(@RequestBody ThemeDto themeDto){
        return resourceService.updateThemeStatusByThemeId(themeDto);
    }

    /**
     * The paging comes from the request body, while isAdmin and userName have no annotation, so
     * Spring binds them from query parameters of the same names.
     */
    @GetMapping("/examine/page")
    public LayPage<ResourceApplyDto> getResourceApplyForPage(@RequestBody LayPageable layPageable, boolean isAdmin,String userName) {
        return resourceService.getResourceApplyForPage(layPageable,isAdmin,userName);
    }

    /**
     * Three handlers in this class share the Java name page; Spring routes by their mapping paths,
     * so the shared name plays no part in which one runs.
     */
    @GetMapping("/theme/page")
    public LayPage<ThemeDto> page(@RequestBody LayPageable layPageable) {
        return resourceService.themePage(layPageable);
    }


    /**
     * Passes the theme name from the path and returns the service's int result without reading it.
     */
    @GetMapping("/judge/repeat/theme/{themeName}")
    public int judgeRepeatTheme(@PathVariable("themeName") String themeName){
        return resourceService.judgeRepeatTheme(themeName);
    }

    /**
     * The single status from the path is applied to every application id in the body list in one
     * service call; an empty list is passed through as is.
     */
    @PatchMapping("/examine/{status}")
    public void updateResourceApplyStatus(@PathVariable("status") String status, @RequestBody List<String> ids) {
        resourceService.updateResourceApplyStatusByApplyId(status, ids);
    }

    /**
     * Several literal paths in this class also fit this pattern, such as /resource/all and
     * /resource/data. Spring prefers literal segments over variables, so those requests go to
     * their own handlers, and an id equal to one of those literals never gets here. The caller's
     * UserDto is looked up before the call and passed beside the id.
     */
    @GetMapping("/resource/{id}")
    public ResourceDto getResourceDtoById(@PathVariable("id") String id) {
        return resourceService.getResourceById(id, userService.findByUsername(getUsername()));
    }

    /**
     * Has the same two-segment shape as /resource/all/{username} and /resource/access/apply. The
     * literal mappings win, so a username of "all" or "access" cannot reach this handler.
     */
    @GetMapping("/resource/{username}/{status}")
    public LayPage<ResourceApplyDto> page(@RequestBody LayPageable layPageable, @PathVariable("username") String username, @PathVariable("status") String status) {
        return resourceService.findResourceApplyForPage(layPageable, username, status);
    }

    @GetMapping("/getResourceCount")
    public ResourceCountDto getResourceCounts() {
        return resourceService.getResourceCount();
    }

    /**
     * Pages the resources for the username in the path, with paging taken from the request body.
     */
    @GetMapping("/resource/all/{username}")
    public LayPage<ResourceDto> page(@RequestBody LayPageable layPageable, @PathVariable("username") String username) {
        return resourceService.findResourceForPage(layPageable, username);
    }


    /**
     * All four filters are optional and reach findResources as null when absent. The paging comes
     * from the body.
     */
    @GetMapping("/resource/access/apply")
    public LayPage<ResourceAccessBean> getResourceAccessAndApply(@RequestParam(value = "username",required = false) String username,
                                                                 @RequestParam(value = "resourceId",required = false) String resourceId,
                                                                 @RequestParam(value = "modelId",required = false) String modelId,
                                                                 @RequestParam(value = "resourceType",required = false) String resourceType,
                                                                 @RequestBody LayPageable layPageable

    ){
        // Fetches one page of resources first, so the count lookups below run only for the
        // resources on this page.
        LayPage<ResourceDto> resourceDtoLayPage=resourceService.findResources( username,  resourceId,  modelId,  resourceType,  layPageable);
        List<ResourceDto> resourceDtoList = resourceDtoLayPage.getData();
        List<ResourceAccessBean> resourceAccessBeanList = new ArrayList<>();
        // Each resource costs two more service calls, one for apply count and one for access
        // count, so a page of 10 resources makes 20 count calls after the page query.
        for (int i =0;i<resourceDtoList.size();i++){
            Long applyCount = resourceService.getAccessApplyCount(resourceDtoList.get(i).getResourceId());
            Long accessCount = resourceService.getAccessCount(resourceDtoList.get(i).getResourceId());
            ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
            // A null count, which the service may return when nothing has been recorded, is stored
            // as 0 so the bean never carries a null count.
            if(applyCount!=null){
                resourceAccessBean.setApplyCount(applyCount);
            }else{
                resourceAccessBean.setApplyCount(0L);
            }
            if(accessCount!=null){
                resourceAccessBean.setAccessCount(accessCount);
            }else{
                resourceAccessBean.setAccessCount(0L);
            }
            // Copies only id, name, model id, type and style from the resource; other ResourceDto
            // fields are not carried into the bean.
            resourceAccessBean.setResourceId(resourceDtoList.get(i).getResourceId());
            resourceAccessBean.setResourceName(resourceDtoList.get(i).getResourceName());
            resourceAccessBean.setResourceModelId(resourceDtoList.get(i).getResourceModelId());
            resourceAccessBean.setResourceType(resourceDtoList.get(i).getResourceType());
            resourceAccessBean.setResourceStyle(resourceDtoList.get(i).getResourceStyle());
            resourceAccessBeanList.add(resourceAccessBean);
        }
        // The new page takes code, count and msg from the resource page. Count is therefore the
        // total the resource query reported, and each bean lines up one-to-one with a resource on
        // this page.
        LayPage<ResourceAccessBean> resourceAccessBeanLayPage = new LayPage<>();
        resourceAccessBeanLayPage.setData(resourceAccessBeanList);
        resourceAccessBeanLayPage.setCode(resourceDtoLayPage.getCode());
        resourceAccessBeanLayPage.setCount(resourceDtoLayPage.getCount());
        resourceAccessBeanLayPage.setMsg(resourceDtoLayPage.getMsg());

        return resourceAccessBeanLayPage;
    }

    /**
     * Unlike allResource below, this one also filters by username; all three query parameters are
     * required.
     */
    @GetMapping("/resource/all")
    public LayPage<ResourceDto> ResourcePage(@RequestBody LayPageable layPageable, @RequestParam("username") String username, @RequestParam("instanceType") String instanceType, @RequestParam("typeId") String typeId) {
        return resourceService.findResourceListForPage(layPageable, username, instanceType, typeId);
    }



    /**
     * Same filters as the handler above but without a username, so it is not limited to one user.
     */
    @GetMapping("/all/resource")
    public LayPage<ResourceDto> allResource(@RequestBody LayPageable layPageable, @RequestParam("instanceType") String instanceType, @RequestParam("typeId") String typeId) {
        return resourceService.findAllResource(layPageable, instanceType, typeId);
    }

    /**
     * Page number, row count and user name are all read from the same ResourceQueryDto. The page
     * number and row count go through Integer.valueOf, and they are also passed again beside the
     * query object.
     */
    @GetMapping("/all/resources/page")
    PageDataDto getAllResourceListForPage(@RequestBody ResourceQueryDto resourceQueryDto){
        return resourceService.getAllResourceListForPage(resourceQueryDto,Integer.valueOf(resourceQueryDto.getPageNumber()),Integer.valueOf(resourceQueryDto.getRowNumber()),resourceQueryDto.getUserName());
    }

    /**
     * Pages applications rather than resources, filtered by username, instance type and type id.
     */
    @GetMapping("/apply/resource")
    public LayPage<ResourceApplyDto> ApplyPage(@RequestBody LayPageable layPageable, @RequestParam("username") String username, @RequestParam("instanceType") String instanceType, @RequestParam("typeId") String typeId) {
        return resourceService.findApplyForPage(layPageable, username, instanceType, typeId);
    }

    /**
     * Built the same way as getAllResourceListForPage, with paging and user taken from the query
     * object, but it asks the service for applied resources.
     */
    @GetMapping("/apply/resources")
    public PageDataDto getApplyResourceListForPage(@RequestBody ResourceQueryDto resourceQueryDto) {
        return resourceService.getApplyResourceListForPage(resourceQueryDto,Integer.valueOf(resourceQueryDto.getPageNumber()),Integer.valueOf(resourceQueryDto.getRowNumber()),resourceQueryDto.getUserName());
    }

    /**
     * Also reads paging and user from the ResourceQueryDto, for the service's newExaminePage
     * listing.
     */
    @GetMapping("/new/examine/page")
    public PageDataDto newExaminePage(@RequestBody ResourceQueryDto resourceQueryDto) {
        return resourceService.newExaminePage(resourceQueryDto,Integer.valueOf(resourceQueryDto.getPageNumber()),Integer.valueOf(resourceQueryDto.getRowNumber()),resourceQueryDto.getUserName());
    }


    /**
     * This delete is reached with HTTP PUT, not DELETE, so callers must use PUT on this path.
     */
    @PutMapping("/delete/{id}")
    public void deleteById(@PathVariable("id") String id){
         resourceService.deleteById(id);
    }


    /**
     * Deletes a theme by the id in the path, unlike deleteTheme above, which takes the whole
     * ThemeDto.
     */
    @DeleteMapping("/theme/delete/{id}")
    public void deleteThemeById(@PathVariable("id") String id){
         resourceService.deleteThemeById(id);
    }


    /**
     * The path id is handed to deleteResByThemeId, so it is read as a theme id, not a resource id.
     */
    @DeleteMapping("/res/delete/{id}")
    public void deleteResById(@PathVariable("id") String id){
         resourceService.deleteResByThemeId(id);
    }


    /**
     * Returns the application record for the path id as the service provides it.
     */
    @GetMapping("/resourceApply/{id}")
    public ResourceApplyDto getResourceApplyById(@PathVariable("id") String id){
       return resourceService.getResourceApplyById(id);
    }

    /**
     * Counts across all resources, with no user filter; the per-user form is the next handler.
     */
    @GetMapping("/all/resource/count")
    public List<ResourceBean> getAllResourceCount(){
        return resourceService.getAllResourceCount();
    }

    @GetMapping("/count/{username}")
    public List<ResourceBean> getResourceCountByUserName(@PathVariable("username") String username){
        return resourceService.getResourceCountByUserName(username);
    }

    /**
     * Returns the applied counts for one user, with the username taken from the path.
     */
    @GetMapping("/applied/{username}")
    public List<ResourceAccessBean> getAppliedCount(@PathVariable("username") String username){
        return resourceService.getAppliedCount(username);
    }


    /**
     * Same as the handler above but also narrowed by resource type; the parameter name is all
     * lowercase, resourcetype, unlike the other resourceType parameters.
     */
    @GetMapping("/type/applied")
    public List<ResourceAccessBean> getAppliedCountByResourceType(@RequestParam("username") String username,@RequestParam("resourcetype") String resourcetype){
        return resourceService.getAppliedCountByResourceType(username,resourcetype);
    }

    /**
     * Visit and download totals over all resources; the three handlers after it narrow this by
     * type, by user, or by both.
     */
    @GetMapping("/visit/download/count")
    public List<ResourceAccessBean> getVisitAndDownloadCount(){
        return resourceService.getAllVisitAndDownloadCount();
    }


    @GetMapping("/type/visit/download/count")
    public List<ResourceAccessBean> getVisitAndDownCountByType(@RequestParam("resourceType") String resourceType){
        return resourceService.getAllVisitAndDownCountByResourceType(resourceType);
    }


    @GetMapping("/down/visit/{username}")
    public List<ResourceAccessBean> getVisitAndDownloadCountByUser(@PathVariable("username") String username){
        return resourceService.getVisitAndDownloadCountByUserName(username);
    }

    @GetMapping("/type/down/visit")
    public List<ResourceAccessBean> getVisitAndDownloadCountByUserAndType(@RequestParam("username") String username,@RequestParam("resourceType") String resourceType){
        return resourceService.getVisitAndDownloadCountByUserNameAndType(username,resourceType);
    }

    /**
     * Returns the service's int result for the resUrl query parameter.
     */
    @GetMapping("/getResourceCountsByUrl")
    public int getResourceCountsByUrl(@RequestParam("resUrl") String resUrl){
        return resourceService.getResourceCountsByUrl(resUrl);
    }

    /**
     * A null or empty array returns an empty list without calling the service. Otherwise one
     * service call is made per id, and each id gives a map with resourceId and resourceName, in
     * input order. Duplicate ids give duplicate entries.
     */
    @PostMapping("/get/name")
    public List<Map> getNameById(@RequestBody  String [] Ids){
        List<Map> list  = new ArrayList<>();
        if(Ids!=null&&Ids.length>0){
            for (int i=0;i<Ids.length;i++){
                String resourceName = resourceService.getResourceNameById(Ids[i]);
                Map map = new HashMap();
                map.put("resourceId",Ids[i]);
                map.put("resourceName",resourceName);
                list.add(map);
            }
        }
        return list;
    }

    /**
     * Both username and resourceStyle are required query parameters; the list elements are
     * returned as the service's plain Objects.
     */
    @GetMapping("/download/data")
    public List<Object> getDownloadData(@RequestParam("username") String username,@RequestParam("resourceStyle") String resourceStyle){
        return resourceService.getDownloadDataByUsername(username,resourceStyle);
    }

    /**
     * The path id picks the resource and the body carries the new values; the service's returned
     * ResourceDto is sent back.
     */
    @PutMapping("/update/supermap/rest/{id}")
    public ResourceDto updateSupermapRest(@PathVariable("id") String id,@RequestBody ResourceDto resourceDto){
        return resourceService.updateSupermapRestById(id, resourceDto);
    }

    /**
     * Lists id and name for all resources; the next two handlers narrow the list by type or model
     * id.
     */
    @GetMapping("/resource/id/name")
    public List<ResourceBean> resourceIdAndName(){
        return resourceService.getResourceIdAndName();
    }
    @GetMapping("/type/resource/id/name/{type}")
    public List<ResourceBean> resourceIdAndNameByResourceType(@PathVariable("type") String type){
        return resourceService.getResourceIdAndNameByResourceType(type);
    }

    @GetMapping("/model/resource/id/name/{modelId}")
    public List<ResourceBean> resourceIdAndNameByModelId(@PathVariable("modelId") String modelId){
        return resourceService.getResourceIdAndNameByModelId(modelId);
    }

    @GetMapping("/resources/page")
    public LayPage<ResourceAccessDto> getResourcesPage(@RequestParam("username") String  username,@RequestParam("type") String  type,@RequestParam("model") String  model,@RequestParam("resourceId") String resourceId,LayPageable layPageable){
        return resourceService.getResourcesPage(username,type,model,resourceId,layPageable);
    }


    /**
     * Formatting with yyyy-MM-dd drops the time, and adding 00:00:00 before parsing again gives
     * midnight of the same day; a start of 15:30 becomes 00:00 of that day. The end date is also
     * set to the start of its day, not its end. The next three handlers trim their dates the same
     * way.
     */
    @GetMapping("/access/count/date/resourceType")
    public List<ResourceAccessBean> getResourceAccessCountByTypeAndDate(@RequestParam("type") String type,@RequestParam("startDate") Date startDate,@RequestParam("endDate") Date endDate){
        String start = SyvatecDateUtils.dateToStr(startDate,"yyyy-MM-dd")+" 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate,"yyyy-MM-dd")+" 00:00:00";
        return resourceService.getResourceAccessCountByTypeAndDate(type,SyvatecDateUtils.strToDate(start,"yyyy-MM-dd HH:mm:ss"),SyvatecDateUtils.strToDate(end,"yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * The same midnight trimming as above, with no filter other than the date range.
     */
    @GetMapping("/access/count/date")
    public List<ResourceAccessBean> getAllAccessCountByDate(@RequestParam("startDate") Date startDate,@RequestParam("endDate") Date endDate){
        String start = SyvatecDateUtils.dateToStr(startDate,"yyyy-MM-dd")+" 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate,"yyyy-MM-dd")+" 00:00:00";
        return resourceService.getAllAccessCountByDate(SyvatecDateUtils.strToDate(start,"yyyy-MM-dd HH:mm:ss"),SyvatecDateUtils.strToDate(end,"yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Filters by model and uses the same midnight-trimmed date range.
     */
    @GetMapping("/access/count/date/modelId")
    public List<ResourceAccessBean> getResourceAccessCountByModelAndDate(@RequestParam("model") String model,@RequestParam("startDate") Date startDate,@RequestParam("endDate") Date endDate){
        String start = SyvatecDateUtils.dateToStr(startDate,"yyyy-MM-dd")+" 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate,"yyyy-MM-dd")+" 00:00:00";
        return resourceService.getResourceAccessCountByModelAndDate(model,SyvatecDateUtils.strToDate(start,"yyyy-MM-dd HH:mm:ss"),SyvatecDateUtils.strToDate(end,"yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Filters by resource id and uses the same midnight-trimmed date range.
     */
    @GetMapping("/date/access/count/resourceId")
    public List<ResourceAccessBean> getResourceAccessCountByResourceIdAndDate(@RequestParam("resourceId") String resourceId,@RequestParam("startDate") Date startDate,@RequestParam("endDate") Date endDate){
        String start = SyvatecDateUtils.dateToStr(startDate,"yyyy-MM-dd")+" 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate,"yyyy-MM-dd")+" 00:00:00";
        return resourceService.getResourceAccessCountByResourceIdAndDate(resourceId,SyvatecDateUtils.strToDate(start,"yyyy-MM-dd HH:mm:ss"),SyvatecDateUtils.strToDate(end,"yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Returns the type and model id for one resource, with the resource id taken from the path.
     */
    @GetMapping("/type/and/model/{resourceId}")
    public List<ResourceBean> getResourceTypeAndModelId(@PathVariable("resourceId") String resourceId){
        return resourceService.getResourceTypeAndModelIdByResourceId(resourceId);
    }


    /**
     * The per-user forms of the id-and-name lists: by user alone, then by user and resource type,
     * then by user and model id.
     */
    @GetMapping("/personal/resource/id/name/{username}")
    public List<ResourceBean> resourceIdAndNameByUserName(@PathVariable("username") String username){
        return resourceService.getResourceIdAndNameByUserName(username);
    }

    @GetMapping("/personal/type/resource/id/name")
    public List<ResourceBean> resourceIdAndNameByUserNameAndResourceType(@RequestParam("username") String username, @RequestParam("resourceType") String resourceType){
        return resourceService.getResourceIdAndNameByUserNameAndResourceType(username,resourceType);
    }

    @GetMapping("/personal/model/resource/id/name")
    public List<ResourceBean> resourceIdAndNameByUserNameAndModelId(@RequestParam("username") String username, @RequestParam("modelId") String modelId){
        return resourceService.getResourceIdAndNameByUserNameAndModelId(username,modelId);
    }

    /**
     * Finds an application by user name and table name, both required query parameters.
     */
    @GetMapping("/resource/data")
    public ResourceApplyDto getResourceApplyByUserAndTableName(@RequestParam("userName") String userName,@RequestParam("tableName") String tableName){
          return resourceService.getResourceApplyByUserAndTableName(userName,tableName);
    }

    /**
     * Returns the service's raw long count for the keyword. Its paged counterpart is findByKeyWord
     * below.
     */
    @GetMapping("/count")
    long getResourceCountByKeyWord(@RequestParam("keyword")String keyword){
        return resourceService.getResourceCountByKeyWord(keyword);
    }

    @GetMapping("/findByKeyWord")
    public LayPage<ResourceDto> findByKeyWord(@RequestBody LayPageable layPageable,@RequestParam("keyword")String keyword){
        return resourceService.findByKeyWord(layPageable,keyword);
    }

    /**
     * Returns every resource as a plain list with no paging.
     */
    @GetMapping("/all/list")
    public List<ResourceDto> getAllResource(){
        return resourceService.findAll();
    }

    @GetMapping("/authority/page")
    public LayPage<ResourceDto> authorityPage(@RequestBody LayPageable layPageable,
                                              @RequestParam(value = "orgId",required = false) String orgId,
                                              @RequestParam(value = "keyword" ,required = false) String keyword){
        // A null or empty caller name returns an empty LayPage without calling any service, so
        // anonymous requests see an empty page instead of an error.
        String userName = getUsername();
        if(StringUtils.isEmpty(userName)){
            return new LayPage<ResourceDto>();
        }
        UserDto userDto = userService.findByUsername(userName);
        return resourceService.findResourceAuthorityListForPage(layPageable,userDto,orgId,keyword);
    }

    /**
     * Both parameters are required, and level is bound as int, so a missing or non-numeric value
     * fails the request before the method runs. The caller's UserDto is passed so the service gets
     * the acting user.
     */
    @PostMapping("/authority/updateLevel")
    public  int updateLevel(@RequestParam(value = "resourceId",required = true)String resourceId,@RequestParam(value = "level",required = true)int level){
         return  resourceService.updateLevel(resourceId,level,userService.findByUsername(getUsername()));
    }

    /**
     * Department-level updates go to ServiceAuthorityService and return the authority record,
     * while the resource-level update above returns an int from ResourceService.
     */
    @PostMapping("/authority/department/updateLevel")
    public  ServiceAuthorityDto updateDeparmentLevel(@RequestParam(value = "resourceId",required = true)String resourceId,@RequestParam(value = "orgId",required = true)String orgId,@RequestParam(value = "level",required = true)int level){
        return  serviceAuthorityService.updateLevel(resourceId,orgId,level,userService.findByUsername(getUsername()));
    }

    /**
     * The open flag is an int parameter and is passed along with the caller's UserDto, in the same
     * way as the level update.
     */
    @PutMapping("/authority/open")
    public int open(@RequestParam(value = "resourceId",required = true)String resourceId,@RequestParam(value = "open",required = true)int open){
         return  resourceService.open(resourceId,open,userService.findByUsername(getUsername()));
    }


    /**
     * Returns rows as raw Maps from the service. orgId is optional and reaches the service as null
     * when absent; resourceId is required.
     */
    @GetMapping("/department/page")
    public  LayPage<Map> departmentPage(@RequestBody LayPageable layPageable,@RequestParam(value = "resourceId",required = true)String resourceId,@RequestParam(value = "orgId",required = false)String orgId){
        return  resourceService.page(layPageable,resourceId,orgId);
    }

}
