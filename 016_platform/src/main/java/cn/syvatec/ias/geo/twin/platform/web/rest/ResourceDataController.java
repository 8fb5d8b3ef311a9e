/*
 * Spring REST controller under /rest/resource that serves the resource catalogue: resource and
 * theme registration, access applications and their approval, deletion, and usage statistics. Most
 * handlers pass request values straight to ResourceService. Write handlers first check the
 * caller's operation codes through UserService and OperationUtil, and on success record an audit
 * entry through LogService. The application and approval handlers also build a MessageDto with one
 * reception per recipient and hand it to MessageService. Registering a resource with a URL first
 * asks the intranet gateway over RestTemplate for a route. Date-range statistics rely on
 * initBinder to turn yyyy-MM-dd query values into Date objects.
 */
package cn.syvatec.ias.geo.twin.platform.web.rest;

import cn.syvatec.ias.basic.client.starter.common.BaseController;
import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.MessageDto;
import cn.syvatec.ias.basic.domain.dto.MessageReceptionDto;
import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.geo.twin.bean.ResourceAccessBean;
import cn.syvatec.ias.geo.twin.bean.ResourceBean;
import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceApplyDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceQueryDto;
import cn.syvatec.ias.geo.twin.domain.dto.RouteDto;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.service.LogService;
import cn.syvatec.ias.geo.twin.platform.service.MessageService;
import cn.syvatec.ias.geo.twin.platform.service.ResourceService;
import cn.syvatec.ias.geo.twin.platform.service.RoleService;
import cn.syvatec.ias.geo.twin.platform.service.UserService;
import cn.syvatec.ias.geo.twin.platform.util.SyvatecDateUtils;
import cn.syvatec.ias.geo.twin.platform.util.OperationUtil;
import cn.syvatec.ias.basic.utils.RequestUtil;

import java.io.IOException;
import java.net.URI;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.util.TextUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.security.core.Authentication;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.util.UriUtils;

/**
 * Every handler returns its value as the response body. Handlers that fail a permission check
 * return null, or nothing for void handlers, rather than an error status.
 */
@RestController
@RequestMapping("/rest/resource")
public class ResourceDataController extends BaseController {
    /**
     * Shared, statically configured Jackson mapper; only getThemeGrid uses it, to serialise its
     * map by hand.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    @Autowired
    private ResourceService resourceService;
    @Autowired
    private UserService userService;
    @Autowired
    RestTemplate restTemplate;
    @Autowired
    MessageService messageService;
    @Autowired
    RoleService roleService;
    @Autowired
    private LogService logService;
    /**
     * Base URL of the intranet gateway, read from the app.intranet-geo-gateway property.
     * "/route/service/register" is appended directly, so a trailing slash here would yield a
     * double slash in the request.
     */
    @Value("${app.intranet-geo-gateway}")
    private String gateWay;

    /**
     * @param page 当前页
     * @param rows 每页显示记录数
     * @return String 查询结果
     */
    @GetMapping("/themeGrid")
    public String getThemeGrid(@RequestParam(name = "page") String page, @RequestParam(name = "rows") String rows) {
        // Raw map serialised as {"total": ..., "rows": [...]}.
        HashMap map = new HashMap();
        PageDataDto pageData = resourceService.getThemeListForPage(page, rows);
        // "total" carries whatever getPages returns for the requested page and rows, not a count
        // computed here.
        map.put("total", pageData.getPages());
        map.put("rows", pageData.getDataList());
        try {
            // Serialisation goes through the shared mapper, so the handler returns a ready-made
            // JSON string.
            return mapper.writeValueAsString(map);
        } catch (IOException e) {
            // If serialisation fails, null is returned and the caller receives no body.
            return null;
        }
    }

    /**
     *获取资源主题分页数据
     * @param layPageable
     * @return
     */
    @GetMapping("/theme/page")
    public LayPage<ThemeDto> themePage(LayPageable layPageable) {
        // LayPageable is bound from the query parameters, and the service builds the whole
        // LayPage.
        LayPage<ThemeDto> layPage = resourceService.themePage(layPageable);
        return layPage;
    }

    /**
     *判断主题信息是否重复
     * @param themeName
     * @return
     */
    @GetMapping("/judge/repeat/theme/{themeName}")
    public int judgeRepeatTheme(@PathVariable(name = "themeName") String themeName) {
        // The int verdict comes from the service unchanged; no decision is made here.
        return resourceService.judgeRepeatTheme(themeName);
    }

    /**
     * 根据类型风格获取所需的style类型
     *
     * @param typeStyle
     * @return
     */
    @GetMapping("/public/type/{typeStyle}")
    public Object getTypeByStyle(@PathVariable(name = "typeStyle") String typeStyle) {
        // The style string goes to the service as given, and its list is returned as the body.
        return resourceService.getResourceTypeDtoListByStyle(typeStyle);
    }

    /**
     * 注册主题选择
     *
     * @return
     */
    @GetMapping("/public/themeList")
    public Object getThemeForSelect() {
        // Backs the theme selector on the registration form; the service's theme list is returned
        // unchanged.
        return resourceService.getThemeDtoList();
    }

    /**
     * 资源注册
     *
     * @param request
     * @return
     */
    @PostMapping(value = "/resource")
    public Object saveResource(HttpServletRequest request, Authentication authentication, ResourceDto resource) {
        // The gateway round trip and path derivation run only when a resource URL is supplied;
        // otherwise path is left as bound from the form.
        if (!TextUtils.isEmpty(resource.getResourceUrl())) {
            String url = resource.getResourceUrl().trim().replace(" ", "");
            // Both query values are percent-encoded here, and a missing resource type is sent as
            // "no". URI.create passes the finished string as is, so RestTemplate does not encode
            // it a second time.
            RouteDto dto = restTemplate.getForObject(URI.create(gateWay + "/route/service/register?url=" + UriUtils.encode(url, "UTF-8") + "&resourceType=" + UriUtils.encode(TextUtils.isEmpty(resource.getResourceType()) ? "no" : resource.getResourceType(), "UTF-8")), RouteDto.class);
            // A missing reply or a reply without a path stops registration before anything is
            // saved, and the body is the plain string "false".
            if (dto == null || StringUtils.isEmpty(dto.getPath())) {
                return "false";
            }
            String url1 = url.replace("http://", "").replace("https://", "");
            int firstSeperatePos = url1.indexOf("/");
            String path = firstSeperatePos < 0 ? "" : url1.substring(firstSeperatePos + 1);
            resource.setPath(path);
        }
        // Server-side defaults: visible to all users, status "1", creator set to the principal's
        // string form, creation time now.
        resource.setAllUserVisible(1);
        resource.setResourceCreateDate(new Date());
        String s = authentication.getPrincipal().toString();
        resource.setResourceCreateUser(s);
        resource.setResourceStatus("1");
        // The creation year is taken from the server's default calendar, so it follows the
        // server's time zone.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        resource.setResourceCreateYear(String.valueOf(year));
        // resourceTheme holds comma-separated theme ids. "t1,t2" causes two lookups, and a value
        // with no comma causes one.
        String themeIds = resource.getResourceTheme();
        String[] themeIdsArray = themeIds.split(",");
        List<ThemeDto> ThemeDtoList = new ArrayList<>();
        for (int i = 0; i < themeIdsArray.length; i++) {
            // Each lookup result is added in the order of the ids, and the resulting list is
            // attached to the resource before saving.
            ThemeDto themeDto = resourceService.getThemeDtoByThemeId(themeIdsArray[i]);
            ThemeDtoList.add(themeDto);
        }
        resource.setThemeDtoList(ThemeDtoList);
        // The DTO returned by the service supplies the id used in the audit target.
        ResourceDto dt = resourceService.saveResource(resource);
        String url = request.getRequestURL().toString();
        LogDto logDto = null;
        // An audit entry such as target "资源_<id>" is written only when the save returned a
        // resource.
        if (dt != null) {
            logDto = new LogDto();
            logDto.setEvent("增加");
            logDto.setIp(RequestUtil.getIPAddress(request));
            logDto.setRequestUrl(url);
            logDto.setTarget("资源_" + dt.getResourceId());
            logDto.setUsername(this.getUsername());
            logDto.setDescription("注册资源(成功)！");
        }
        if (logDto != null) {
            logService.save(logDto);
        }
        // The body is the saved resource, null, or the string "false" from the gateway check.
        return dt;
    }

    /**
     * Lists every resource type entity from the service, without filtering or paging.
     */
    @GetMapping("/public/allType")
    public Object getAllTypes() {
        return resourceService.getResourceTypeEntityList();
    }

    /**
     * 获取所有用户所有资源列表
     *
     * @param resourceQueryDto
     * @return
     */
    @GetMapping("/public/resources")
    public PageDataDto getResourceListForPage(Authentication authentication, ResourceQueryDto resourceQueryDto) {
        // An anonymous caller is passed on as the literal user name "null", so the service always
        // receives a non-null name.
        if (authentication == null) {
            resourceQueryDto.setUserName("null");
        } else {
            resourceQueryDto.setUserName(authentication.getPrincipal().toString());
        }
        // No group filter is applied; an empty array is passed.
        String[] groupIds = new String[]{};
        // pageNumber and rowNumber arrive as strings. Integer.valueOf throws NumberFormatException
        // when either is missing or not numeric.
        return resourceService.getResourceListForPage(resourceQueryDto, Integer.valueOf(resourceQueryDto.getPageNumber()), Integer.valueOf(resourceQueryDto.getRowNumber()), resourceQueryDto.getUserName(), groupIds);
    }

    /**
     * 获取所有用户的所有资源
     *
     * @param resourceQueryDto
     * @return
     */
    @GetMapping("/all/resources/page")
    public PageDataDto getAllResourcePage(ResourceQueryDto resourceQueryDto) {
        // The user name filter is whatever the client put in the query object; it is not taken
        // from the login.
        return resourceService.getAllResourceListForPage(resourceQueryDto, Integer.valueOf(resourceQueryDto.getPageNumber()), Integer.valueOf(resourceQueryDto.getRowNumber()), resourceQueryDto.getUserName());
    }

    /**
     * 资源目录->目录申请使用(所有用户)
     */
    @GetMapping("/all/apply/resources/page")
    public PageDataDto getAllApplyResourcePage(ResourceQueryDto resourceQueryDto) {
        // Same paging conversion as above; the user name again comes from the request.
        return resourceService.getApplyResourceListForPage(resourceQueryDto, Integer.valueOf(resourceQueryDto.getPageNumber()), Integer.valueOf(resourceQueryDto.getRowNumber()), resourceQueryDto.getUserName());
    }

    /**
     * 资源目录 ->审核 新方法，获取所有申请列表
     */
    @GetMapping("/new/examine/page")
    public PageDataDto newExaminePage(ResourceQueryDto resourceQueryDto) {
        // Any user name sent by the client is overwritten with the logged-in user's name before
        // querying.
        String userName = this.getUsername();
        resourceQueryDto.setUserName(userName);
        return resourceService.newExaminePage(resourceQueryDto, Integer.valueOf(resourceQueryDto.getPageNumber()), Integer.valueOf(resourceQueryDto.getRowNumber()), resourceQueryDto.getUserName());
    }

    /**
     * 新建主题
     *
     * @param authentication
     * @param themeDto
     * @return
     */
    @PostMapping(value = "/theme")
    public Object addTheme(HttpServletRequest request, Authentication authentication, @RequestBody ThemeDto themeDto) {
        // Creating a theme requires a logged-in user whose operations, as judged by OperationUtil,
        // include the code "res_delete". Without it the handler returns null and nothing is saved.
        boolean hasThemeCreateAccess = false;
        if (!TextUtils.isEmpty(this.getUsername())) {
            UserDto userDto = userService.findByUsername(this.getUsername());
            hasThemeCreateAccess = OperationUtil.hasResourceOperationAccess(userDto, "res_delete");
        }
        if (!hasThemeCreateAccess) {
            return null;
        }

        // Creation date, status "1" and owner are set by the server and override any values in the
        // request body.
        themeDto.setThemeCreateDate(new Date());
        themeDto.setThemeStatus("1");
        themeDto.setThemeUserName(authentication.getPrincipal().toString());

        ThemeDto themeDtoResponse = resourceService.saveTheme(themeDto);
        String url = request.getRequestURL().toString();
        // The audit entry with target "资源主题_<themeId>" is written only when the save returned a
        // theme.
        if (themeDtoResponse != null) {
            LogDto logDto = new LogDto();
            logDto.setEvent("增加");
            logDto.setIp(RequestUtil.getIPAddress(request));
            logDto.setRequestUrl(url);
            logDto.setTarget("资源主题_" + themeDtoResponse.getThemeId());
            logDto.setUsername(this.getUsername());
            logDto.setDescription("新增资源主题(成功)！");
            logService.save(logDto);
        }
        return themeDtoResponse;
    }

    /**
     * 资源目录申请、目录审核
     *
     * @param request
     * @param authentication
     * @param resourceId
     * @param applyExplain
     * @return
     */
    @PostMapping(value = "/apply")
    public Object addResourceApply(HttpServletRequest request, Authentication authentication,
                                   @RequestParam(name = "resourceId") String resourceId,
                                   @RequestParam(name = "applyExplain") String applyExplain) {
        // The application refers to the resource by id only; the other resource fields stay empty.
        ResourceApplyDto resourceApplyDto = new ResourceApplyDto();

        ResourceDto resourceDto = new ResourceDto();
        resourceDto.setResourceId(resourceId);


        resourceApplyDto.setApplyExplain(applyExplain);
        resourceApplyDto.setResourceDto(resourceDto);
        resourceApplyDto.setApplyCreateDate(new Date());
        // A new application starts in status "1". updateResourceApplyStatus later switches its
        // message on status "3".
        resourceApplyDto.setApplyStatus("1");
        // The applicant id comes from a user lookup by login name, while the applicant name is the
        // principal's string form.
        resourceApplyDto.setApplyUserId(userService.findByUsername(this.getUsername()).getId());
        resourceApplyDto.setApplyUserName(authentication.getPrincipal().toString());
        resourceApplyDto.setResourceApplyIP(RequestUtil.getIPAddress(request));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // The saved application decides whether administrators are notified.
        ResourceApplyDto resourceApplyDtoResult = resourceService.saveResourceApply(resourceApplyDto);

        // Notification is sent only when the saved application has a non-empty applyId.
        if (resourceApplyDtoResult != null && !TextUtils.isEmpty(resourceApplyDtoResult.getApplyId())) {
            MessageDto messageDto = new MessageDto();
            messageDto.setTitle("资源访问申请");
            messageDto.setContent(this.getUsername() + " 提交了资源访问申请，请及时处理！");
            messageDto.setType("handle");
            // The link sends administrators to the authorisation tab of the management centre.
            messageDto.setToUrl("/management-center?to=authorize");
            // Recipients are all users of the role with code "admin". Each gets one reception
            // stamped with the current time.
            RoleDto roleDto = roleService.findByCode("admin");
            List<UserDto> userDtos = roleDto.getUserDtos();
            List<MessageReceptionDto> messageReceptionDtos = new ArrayList<>();
            // If the role has no user list, the message is still sent, with an empty recipient
            // list.
            if (userDtos != null) {
                for (UserDto dto : userDtos) {
                    MessageReceptionDto messageReceptionDto = new MessageReceptionDto();
                    messageReceptionDto.setCreateAt(new Date());
                    messageReceptionDto.setReceiverId(dto.getId());
                    messageReceptionDtos.add(messageReceptionDto);
                }
            }
            messageDto.setMessageReceptionDtos(messageReceptionDtos);
            messageService.send(messageDto);
        }


        // The saved application, or null, is returned whether or not a message was sent.
        return resourceApplyDtoResult;
    }

    /**
     * 根据用户名获取已申请资源目录数量(登陆用户)
     *
     * @param username
     * @return
     */
    @GetMapping(value = "/applied/{username}")
    public List<ResourceAccessBean> getAppliedCount(@PathVariable(name = "username") String username) {
        // The user name comes from the path, not from the login, so any name can be queried.
        return resourceService.getAppliedCount(username);
    }

    /**
     * 根据用户名和资源类型获取已申请资源目录数量(登陆用户)
     *
     * @param username
     * @param resourcetype
     * @return
     */
    @GetMapping(value = "/type/applied")
    public List<ResourceAccessBean> getAppliedCountByResourceType(@RequestParam(name = "username") String username,
                                                                  @RequestParam(name = "resourcetype") String resourcetype) {
        // Both filters are required query parameters and are passed through unchanged.
        return resourceService.getAppliedCountByResourceType(username, resourcetype);
    }

    /**
     * 根据用户名获取已注册资源数量(登陆用户)
     *
     * @param username
     * @return
     */
    @GetMapping("/count/{username}")
    public List<ResourceBean> getResourceByName(@PathVariable(name = "username") String username) {
        // Per-user registration counts come straight from the service.
        return resourceService.getResourceCountByUserName(username);
    }

    /**
     * 所有用户注册资源数量
     *
     * @return
     */
    @GetMapping("/all/resource/count")
    public List<ResourceBean> getAllResourceCount() {
        // Totals across all users, with no filter applied here.
        return resourceService.getAllResourceCount();
    }

    /**
     * 所有资源的访问和下载数量
     *
     * @return
     */
    @GetMapping("/visit/download/count")
    public List<ResourceAccessBean> allVisitAndDownloadCount() {
        // Visit and download counts for all resources, returned as the service builds them.
        return resourceService.getAllVisitAndDownloadCount();
    }

    /**
     * 根据资源类型获取资源的访问和下载数量
     *
     * @param resourceType
     * @return
     */
    @GetMapping("/type/visit/download/count")
    public List<ResourceAccessBean> visitAndDownloadCountByType(@RequestParam(name = "resourceType") String resourceType) {
        // Same counts narrowed to one resource type given in the query.
        return resourceService.getAllVisitAndDownCountByResourceType(resourceType);
    }

    /**
     * 根据用户名获取资源的访问和下载数量(登陆用户)
     *
     * @param username
     * @return
     */
    @GetMapping("/down/visit/{username}")
    public List<ResourceAccessBean> getVisitAndDownloadCountByUser(@PathVariable(name = "username") String username) {
        // Visit and download counts for the user named in the path.
        return resourceService.getVisitAndDownloadCountByUserName(username);
    }

    /**
     * 根据用户名和资源类型获取资源的访问和下载数量(登陆用户)
     *
     * @param username
     * @param resourceType
     * @return
     */
    @GetMapping("/type/down/visit")
    public List<ResourceAccessBean> getVisitAndDownloadCountByUserAndType(@RequestParam(name = "username") String username,
                                                                          @RequestParam(name = "resourceType") String resourceType) {
        // Counts for one user and one resource type, both required.
        return resourceService.getVisitAndDownloadCountByUserNameAndType(username, resourceType);
    }

    /**
     * 根据资源id获取资源名称
     *
     * @param Ids
     * @return
     */
    @PostMapping("/get/name")
    public List<Map> getResourceAccessCountByDate(@RequestBody String[] Ids) {
        // One {"resourceId","resourceName"} map is produced per id, in input order, and duplicate
        // ids give duplicate entries. A null or empty body yields an empty list.
        List<Map> list = new ArrayList<>();
        if (Ids != null && Ids.length > 0) {
            for (int i = 0; i < Ids.length; i++) {
                String resourceName = resourceService.getResourceNameById(Ids[i]);
                Map map = new HashMap();
                map.put("resourceId", Ids[i]);
                map.put("resourceName", resourceName);
                list.add(map);
            }
        }
        return list;
    }



    /**
     * 根据主题id修改主题状态
     *
     * @param themeId
     * @param status
     * @return
     */
    @PatchMapping("/theme/{themeId}/{status}")
    public Object updateThemeStatus(@PathVariable(name = "themeId") String themeId, @PathVariable(name = "status") String status) {
        // The theme is loaded, its status is replaced with the path value, and it is written back.
        // The body is always null.
        ThemeDto theme = resourceService.getThemeDtoByThemeId(themeId);
        theme.setThemeId(themeId);
        theme.setThemeStatus(status);
        resourceService.updateThemeStatusByThemeId(theme);
        return null;
    }

    /**
     * 审核
     *
     * @param layPageable
     * @return
     */
    @GetMapping("/examine/page")
    public LayPage<ResourceApplyDto> getresourceApplyGrid(LayPageable layPageable) {
        // isAdmin becomes true for an admin-role user or for a user holding "res_authorize", and
        // the service uses the flag to choose what to page. Anonymous callers pass false with
        // their empty user name.
        boolean isAdmin = false;
        String userName = this.getUsername();
        if (!TextUtils.isEmpty(userName)) {
            UserDto userDto = userService.findByUsername(userName);
            isAdmin = OperationUtil.hasAdminRole(userDto);
            boolean hasResourceAuthorizeAccess = OperationUtil.hasResourceOperationAccess(userDto, "res_authorize");

            isAdmin = isAdmin || hasResourceAuthorizeAccess;
        }

        return resourceService.getResourceApplyForPage(layPageable, isAdmin, userName);
    }

    /**
     * 修改审核申请状态
     *
     * @param status
     * @param ids
     * @return
     */
    @PatchMapping("/examine/{status}")
    public Object updateResourceApplyStatus(@PathVariable(name = "status") String status, @RequestBody List<String> ids) {
        // Changing application status requires "res_authorize"; otherwise the handler returns null
        // before any update.
        boolean hasResourceAuthorizeAccess = false;
        if (!TextUtils.isEmpty(this.getUsername())) {
            UserDto userDto = userService.findByUsername(this.getUsername());
            hasResourceAuthorizeAccess = OperationUtil.hasResourceOperationAccess(userDto, "res_authorize");
        }

        if (!hasResourceAuthorizeAccess) {
            return null;
        }

        // All listed applications get the new status first, so the lookups below read applications
        // that are already updated.
        resourceService.updateResourceApplyStatusByApplyId(status, ids);


        // The approval text is the default. Status "3" switches it to the rejection text, so PATCH
        // /examine/3 tells applicants their request was refused.
        MessageDto messageDto = new MessageDto();
        messageDto.setTitle("资源访问申请结果");
        messageDto.setContent(" 恭喜，您提交的资源访问申请已通过！");
        messageDto.setType("notice");
        // Result notices carry no link.
        messageDto.setToUrl("");
        if ("3".equals(status)) {
            messageDto.setContent(" 抱歉，您提交的资源访问申请未通过！");
        }

        List<MessageReceptionDto> messageReceptionDtos = new ArrayList<>();
        // One reception is created per application id. The applicant's login name from the stored
        // application is mapped to a user id, so two applications by the same user produce two
        // receptions.
        if (ids != null && ids.size() > 0) {
            for (String id : ids) {
                ResourceApplyDto resourceApplyDto = resourceService.getResourceApplyById(id);
                MessageReceptionDto messageReceptionDto = new MessageReceptionDto();
                messageReceptionDto.setCreateAt(new Date());
                messageReceptionDto.setReceiverId(userService.findByUsername(resourceApplyDto.getApplyUserName()).getId());
                messageReceptionDtos.add(messageReceptionDto);
            }
        }
        messageDto.setMessageReceptionDtos(messageReceptionDtos);
        // The message is sent even when ids is null or empty; its recipient list is then empty.
        messageService.send(messageDto);
        return null;
    }

    /**
     * 根据用户名以及状态查找申请状态为***的资源目录
     *
     * @param layPageable
     * @param username
     * @param status
     * @return
     */
    @GetMapping("/resource/{username}/{status}")
    public LayPage<ResourceApplyDto> findResourceApplyForPage(LayPageable layPageable, @PathVariable(name = "username") String username, @PathVariable(name = "status") String status) {
        // Username and status come from the path and are passed on with the paging values.
        LayPage<ResourceApplyDto> list = resourceService.findResourceApplyForPage(layPageable, username, status);
        return list;
    }

    /**
     * 根据用户名、实例类型和类型id查找相应的资源申请
     *
     * @param layPageable
     * @param username
     * @param instanceType
     * @param typeId
     * @return
     */
    @GetMapping("/apply/resource")
    public LayPage<ResourceApplyDto> findApplyForPage(LayPageable layPageable,
                                                      @RequestParam(name = "username") String username,
                                                      @RequestParam(name = "instanceType") String instanceType,
                                                      @RequestParam(name = "typeId") String typeId) {
        // All three filters are required query parameters and go to the service unchanged.
        LayPage<ResourceApplyDto> list = resourceService.findApplyForPage(layPageable, username, instanceType, typeId);
        return list;
    }

    /**
     * 资源目录->个人注册列表 (登陆用户)
     *
     * @param layPageable
     * @param username
     * @return
     */
    @GetMapping("/resource/all/{username}")
    public LayPage<ResourceDto> findResourceForPage(LayPageable layPageable, @PathVariable(name = "username") String username) {
        // Lists resources registered by the user named in the path, one page at a time.
        LayPage<ResourceDto> list = resourceService.findResourceForPage(layPageable, username);
        return list;
    }

    /**
     * 资源目录->目录注册(所有用户)
     *
     * @param layPageable
     * @param username
     * @param instanceType
     * @param typeId
     * @return
     */
    @GetMapping("/resource/all")
    public LayPage<ResourceDto> findResourceListForPage(LayPageable layPageable,
                                                        @RequestParam(name = "username") String username,
                                                        @RequestParam(name = "instanceType") String instanceType,
                                                        @RequestParam(name = "typeId") String typeId) {
        // Registration list filtered by user, instance type and type id, all required.
        LayPage<ResourceDto> list = resourceService.findResourceListForPage(layPageable, username, instanceType, typeId);
        return list;
    }

    /**
     * 所有用户所有资源目录
     *
     * @param layPageable
     * @param instanceType
     * @param typeId
     * @return
     */
    @GetMapping("/all/resource")
    public LayPage<ResourceDto> allResource(LayPageable layPageable, @RequestParam(name = "instanceType") String instanceType, @RequestParam(name = "typeId") String typeId) {
        // All users' resources, filtered by instance type and type id.
        LayPage<ResourceDto> list = resourceService.findAllResource(layPageable, instanceType, typeId);
        return list;
    }

    /**
     * 获取资源总数
     *
     * @return
     */
    @GetMapping("/resCount")
    public Object getResCount() {
        // The total is returned in whatever form the service returns it.
        return resourceService.getResourceCount();
    }

    /**
     * 根据地址获取资源总数
     *
     * @param resUrl
     * @return
     */
    @GetMapping("/resCountByUrl")
    public int getResCountByUrl(@RequestParam(name = "resUrl") String resUrl) {
        // The URL is matched by the service; this handler does no trimming or normalising.
        return resourceService.getResourceCountsByUrl(resUrl);
    }

    /**
     * 根据主题id删除主题及其下挂资源
     *
     * @param id
     */
    @DeleteMapping("/theme/delete/{id}")
    public void deleteTheme(HttpServletRequest request, @PathVariable(name = "id") String id) {
        // Deleting a theme requires "theme_delete". Without it the handler returns silently and
        // nothing is deleted.
        boolean hasThemeDeleteAccess = false;
        if (!TextUtils.isEmpty(this.getUsername())) {
            UserDto userDto = userService.findByUsername(this.getUsername());
            hasThemeDeleteAccess = OperationUtil.hasResourceOperationAccess(userDto, "theme_delete");
        }

        if (!hasThemeDeleteAccess) {
            return;
        }

        //删除主题下挂资源
        resourceService.deleteResByThemeId(id);

        // The audit entry is built before the theme is removed, and saved only after both deletes
        // have returned.
        String url = request.getRequestURL().toString();
        LogDto logDto = new LogDto();
        logDto.setEvent("删除");
        logDto.setIp(RequestUtil.getIPAddress(request));
        logDto.setRequestUrl(url);
        logDto.setTarget("资源主题_" + id);
        logDto.setUsername(this.getUsername());
        logDto.setDescription("删除资源主题(成功)！");
        //删除主题
        resourceService.deleteThemeById(id);
        // The entry is saved only after deleteThemeById returns.
        if (logDto != null) {
            logService.save(logDto);
        }
    }

    /**
     * 根据资源id删除资源(简单删除)
     *
     * @param id
     */
    @PutMapping("/delete/{id}")
    public void delete(HttpServletRequest request, Authentication authentication, @PathVariable(name = "id") String id) {
        // Anonymous callers are ignored before any lookup.
        if (TextUtils.isEmpty(this.getUsername())) {
            return;
        }
        UserDto userDto = userService.findByUsername(this.getUsername());
        // Deletion is allowed for holders of "res_delete" or for the resource's creator.
        boolean hasResourceDeleteAccess = OperationUtil.hasResourceOperationAccess(userDto, "res_delete");

        boolean isCreatorUser = false;
        // The principal string is compared with resourceCreateUser, which saveResource fills from
        // the same principal string.
        String s = authentication.getPrincipal().toString();
        // The resource is fetched with the caller's user record. If the fetch returns null, only
        // the "res_delete" code can authorise the delete.
        ResourceDto resourceDto = resourceService.getResourceById(id, userService.findByUsername(this.getUsername()));
        if (!StringUtils.isEmpty(s) && resourceDto != null) {
            isCreatorUser = s.equals(resourceDto.getResourceCreateUser());
        }

        if (!hasResourceDeleteAccess && !isCreatorUser) {
            return;
        }

        String url = request.getRequestURL().toString();
        LogDto logDto = new LogDto();
        logDto.setEvent("删除");
        logDto.setIp(RequestUtil.getIPAddress(request));
        logDto.setRequestUrl(url);
        logDto.setTarget("资源_" + id);
        logDto.setUsername(this.getUsername());
        logDto.setDescription("删除资源(成功)！");
        // The delete runs first and the audit entry is saved after it.
        resourceService.deleteById(id);
        logService.save(logDto);
    }

    /**
     * 根据资源id批量删除资源
     *
     * @param ids
     */
    @DeleteMapping
    public void delete(HttpServletRequest request, Authentication authentication, @RequestBody List<String> ids) {
        // Batch form of the single delete: the same rule is checked for each id, and ids that fail
        // it are skipped rather than ending the request.
        if (TextUtils.isEmpty(this.getUsername())) {
            return;
        }

        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            // The caller's user record and permission are looked up again on every pass, costing
            // two user lookups per id.
            UserDto userDto = userService.findByUsername(this.getUsername());
            boolean hasResourceDeleteAccess = OperationUtil.hasResourceOperationAccess(userDto, "res_delete");

            boolean isCreatorUser = false;
            String s = authentication.getPrincipal().toString();
            ResourceDto resourceDto = resourceService.getResourceById(id, userService.findByUsername(this.getUsername()));
            if (!StringUtils.isEmpty(s) && resourceDto != null) {
                isCreatorUser = s.equals(resourceDto.getResourceCreateUser());
            }

            if (!hasResourceDeleteAccess && !isCreatorUser) {
                continue;
            }

            // Each id that is deleted gets its own audit entry with target "资源_<id>".
            String url = request.getRequestURL().toString();
            LogDto logDto = new LogDto();
            logDto.setEvent("删除");
            logDto.setIp(RequestUtil.getIPAddress(request));
            logDto.setRequestUrl(url);
            logDto.setTarget("资源_" + id);
            logDto.setUsername(this.getUsername());
            logDto.setDescription("删除资源(成功)！");
            resourceService.deleteById(id);
            logService.save(logDto);
        }
    }

    /**
     * 根据资源id修改对应的supermap rest服务的地址
     *
     * @param id
     */
    @PutMapping("/update/supermap/rest/{id}")
    public ResourceDto updateSupermapRest(@PathVariable(name = "id") String id, @RequestBody ResourceDto resourceDto) {
        // The body and the path id go to the service together, and the service's updated DTO is
        // returned.
        return resourceService.updateSupermapRestById(id, resourceDto);
    }

    /**
     * 获取所有资源的id和名称
     *
     * @return
     */
    @GetMapping("/resource/id/name")
    public List<ResourceBean> resourceIdAndName() {
        // Id and name pairs for every resource, with no filter applied.
        return resourceService.getResourceIdAndName();
    }

    /**
     * 根据资源类型获取所有资源的id和名称
     *
     * @param type
     * @return
     */
    @GetMapping("/type/resource/id/name/{type}")
    public List<ResourceBean> resourceIdAndNameByResourceType(@PathVariable(name = "type") String type) {
        // Same pairs limited to the resource type in the path.
        return resourceService.getResourceIdAndNameByResourceType(type);
    }

    /**
     * 获取所有模型数据关联的资源的id和名称
     *
     * @param modelId
     * @return
     */
    @GetMapping("/model/resource/id/name/{modelId}")
    public List<ResourceBean> resourceIdAndNameByModelId(@PathVariable(name = "modelId") String modelId) {
        // Pairs for resources linked to the model id in the path.
        return resourceService.getResourceIdAndNameByModelId(modelId);
    }

    /**
     * 获取登陆用户个人的所有资源的id和名称
     *
     * @param username
     * @return
     */
    @GetMapping("/personal/resource/id/name/{username}")
    public List<ResourceBean> resourceIdAndNameByUserName(@PathVariable(name = "username") String username) {
        // Pairs for resources of the user named in the path.
        return resourceService.getResourceIdAndNameByUserName(username);
    }

    /**
     * 获取当前用户个人根据资源类型的所有资源id和名称
     *
     * @param username
     * @param resourceType
     * @return
     */
    @GetMapping("/personal/type/resource/id/name")
    public List<ResourceBean> resourceIdAndNameByUserNameAndResourceType(@RequestParam(name = "username") String username,
                                                                         @RequestParam(name = "resourceType") String resourceType) {

        // Pairs for one user and resource type, both required.
        return resourceService.getResourceIdAndNameByUserNameAndResourceType(username, resourceType);
    }

    /**
     * 获取当前用户个人模型数据关联的所有资源id和名称
     *
     * @param username
     * @param modelId
     * @return
     */
    @GetMapping("/personal/model/resource/id/name")
    public List<ResourceBean> resourceIdAndNameByUserNameAndModelId(@RequestParam(name = "username") String username,
                                                                    @RequestParam(name = "modelId") String modelId) {
        // Pairs for one user and model id, both required.
        return resourceService.getResourceIdAndNameByUserNameAndModelId(username, modelId);
    }


    /**
     * 资源所有详细记录（资源的访问、申请、审核不通过）
     *
     * @param username
     * @param type
     * @param model
     * @param resourceId
     * @param layPageable
     * @return
     */
    @GetMapping("/resources/page")
    public LayPage<ResourceAccessDto> getResourcesPage(@RequestParam(name = "username") String username,
                                                       @RequestParam(name = "type") String type,
                                                       @RequestParam(name = "model") String model,
                                                       @RequestParam(name = "resourceId") String resourceId,
                                                       LayPageable layPageable) {

        // All four filters are required query parameters and go to the service with the paging
        // values.
        return resourceService.getResourcesPage(username, type, model, resourceId, layPageable);
    }

    /**
     * Applies to this controller only. Date parameters are parsed as yyyy-MM-dd, and because
     * allowEmpty is true an empty value binds as null instead of failing. A new format object is
     * created for each binder.
     */
    @InitBinder
    public void initBinder(WebDataBinder binder, WebRequest request) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        binder.registerCustomEditor(Date.class, new CustomDateEditor(dateFormat, true));
    }

    /**
     * 根据时间查询资源点击量
     */
    @GetMapping("/access/count/date")
    public List<ResourceAccessBean> getAllAccessCountByDate(@RequestParam(name = "startDate") Date startDate,
                                                            @RequestParam(name = "endDate") Date endDate) {
        // Both bounds are cut to the start of their day: day D is formatted as "D", given "
        // 00:00:00", and parsed back. A time-of-day in the input is therefore dropped.
        String start = SyvatecDateUtils.dateToStr(startDate, "yyyy-MM-dd") + " 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate, "yyyy-MM-dd") + " 00:00:00";
        // Both midnight values go to the service, which decides how the end day is counted.
        return resourceService.getAllAccessCountByDate(SyvatecDateUtils.strToDate(start, "yyyy-MM-dd HH:mm:ss"), SyvatecDateUtils.strToDate(end, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 根据资源类型和时间查询资源点击量
     */
    @GetMapping("/access/count/date/resourceType")
    public List<ResourceAccessBean> getResourceAccessCountByTypeAndDate(@RequestParam(name = "resourceType") String resourceType,
                                                                        @RequestParam(name = "startDate") Date startDate,
                                                                        @RequestParam(name = "endDate") Date endDate) {

        // Same start-of-day normalisation as the unfiltered date query.
        String start = SyvatecDateUtils.dateToStr(startDate, "yyyy-MM-dd") + " 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate, "yyyy-MM-dd") + " 00:00:00";

        // The resource type is passed through with the two normalised bounds.
        return resourceService.getResourceAccessCountByTypeAndDate(resourceType, SyvatecDateUtils.strToDate(start, "yyyy-MM-dd HH:mm:ss"), SyvatecDateUtils.strToDate(end, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 根据模型和时间查询资源点击量
     */
    @GetMapping("/access/count/date/modelId")
    public List<ResourceAccessBean> getResourceAccessCountByModelAndDate(@RequestParam(name = "modelId") String modelId,
                                                                         @RequestParam(name = "startDate") Date startDate,
                                                                         @RequestParam(name = "endDate") Date endDate) {
        // Same start-of-day normalisation, filtered by model id.
        String start = SyvatecDateUtils.dateToStr(startDate, "yyyy-MM-dd") + " 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate, "yyyy-MM-dd") + " 00:00:00";
        return resourceService.getResourceAccessCountByModelAndDate(modelId, SyvatecDateUtils.strToDate(start, "yyyy-MM-dd HH:mm:ss"), SyvatecDateUtils.strToDate(end, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 根据资源id和时间查询资源点击量
     */
    @GetMapping("/date/access/count/resourceId")
    public List<ResourceAccessBean> getResourceAccessCountByResourceIdAndDate(@RequestParam(name = "resourceId") String resourceId,
                                                                              @RequestParam(name = "startDate") Date startDate,
                                                                              @RequestParam(name = "endDate") Date endDate) {
        // Same start-of-day normalisation, filtered by resource id.
        String start = SyvatecDateUtils.dateToStr(startDate, "yyyy-MM-dd") + " 00:00:00";
        String end = SyvatecDateUtils.dateToStr(endDate, "yyyy-MM-dd") + " 00:00:00";
        return resourceService.getResourceAccessCountByResourceIdAndDate(resourceId, SyvatecDateUtils.strToDate(start, "yyyy-MM-dd HH:mm:ss"), SyvatecDateUtils.strToDate(end, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 根据资源Id获取资源类型和模型Id
     *
     * @param resourceId
     * @return
     */
    @GetMapping("/type/and/model/{resourceId}")
    public List<ResourceBean> getResourceTypeAndModelId(@PathVariable("resourceId") String resourceId) {
        // The resource id from the path is passed through, and the service's list is returned.
        return resourceService.getResourceTypeAndModelIdByResourceId(resourceId);
    }


    /**
     * 根据注册资源获取对应的资源申请数量和资源访问数量
     *
     * @param layPageable
     * @param username
     * @param resourceId
     * @param modelId
     * @param resourceType
     * @return
     */
    @GetMapping("/resource/access/apply")
    public LayPage<ResourceAccessBean> resourceAccessAndApply(@RequestParam(name = "username", required = false) String username,
                                                              @RequestParam(name = "resourceId", required = false) String resourceId,
                                                              @RequestParam(name = "modelId", required = false) String modelId,
                                                              @RequestParam(name = "resourceType", required = false) String resourceType,
                                                              LayPageable layPageable) {
        // Every filter is optional, and null filters are passed to the service as they are. This
        // page decides which resources and paging values the result carries.
        LayPage<ResourceDto> resourceDtoLayPage = resourceService.findResources(username, resourceId, modelId, resourceType, layPageable);
        List<ResourceDto> resourceDtoList = resourceDtoLayPage.getData();
        List<ResourceAccessBean> resourceAccessBeanList = new ArrayList<>();
        for (int i = 0; i < resourceDtoList.size(); i++) {
            // Two count queries run for each resource on the page, so ten rows cost twenty service
            // calls.
            Long applyCount = resourceService.getAccessApplyCount(resourceDtoList.get(i).getResourceId());
            Long accessCount = resourceService.getAccessCount(resourceDtoList.get(i).getResourceId());
            ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
            // A null count becomes 0, so clients always receive numbers.
            if (applyCount != null) {
                resourceAccessBean.setApplyCount(applyCount);
            } else {
                resourceAccessBean.setApplyCount(0L);
            }
            if (accessCount != null) {
                resourceAccessBean.setAccessCount(accessCount);
            } else {
                resourceAccessBean.setAccessCount(0L);
            }
            // Identity fields are copied from the resource so each row can be shown without a
            // second lookup.
            resourceAccessBean.setResourceId(resourceDtoList.get(i).getResourceId());
            resourceAccessBean.setResourceName(resourceDtoList.get(i).getResourceName());
            resourceAccessBean.setResourceModelId(resourceDtoList.get(i).getResourceModelId());
            resourceAccessBean.setResourceType(resourceDtoList.get(i).getResourceType());
            resourceAccessBean.setResourceStyle(resourceDtoList.get(i).getResourceStyle());
            resourceAccessBeanList.add(resourceAccessBean);
        }
        // The new page copies code, count and msg from the resource page, so its paging matches
        // the rows it was built from.
        LayPage<ResourceAccessBean> resourceAccessBeanLayPage = new LayPage<ResourceAccessBean>();
        resourceAccessBeanLayPage.setData(resourceAccessBeanList);
        resourceAccessBeanLayPage.setCode(resourceDtoLayPage.getCode());
        resourceAccessBeanLayPage.setCount(resourceDtoLayPage.getCount());
        resourceAccessBeanLayPage.setMsg(resourceDtoLayPage.getMsg());
        return resourceAccessBeanLayPage;
    }
}
