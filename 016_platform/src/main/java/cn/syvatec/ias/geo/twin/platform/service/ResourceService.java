/*
 * Single service surface for the resource catalogue: resources, themes, types and models, access
 * applications, access and download counts, and per-organisation authority. Results come in three
 * shapes: PageDataDto for paging by page and rows arguments, LayPage for paging by a LayPageable,
 * and plain lists or counts. Many queries come as a family: one over all data, and others narrowed
 * by username, resource type, model id or resource id. A caller picks the variant by the filter it
 * has.
 */
package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.geo.twin.bean.ResourceAccessBean;
import cn.syvatec.ias.geo.twin.bean.ResourceBean;
import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceApplyDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceCountDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceModelDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceQueryDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceTypeDto;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 资源目录：资源、主题、类型与模型、访问申请、访问统计、机构权限
 */
public interface ResourceService {

    List<ThemeDto> getThemeDtoList();

    /**
     * Types are filtered by a style string, whereas getResourceTypeEntityList takes no filter.
     */
    List<ResourceTypeDto> getResourceTypeDtoListByStyle(String typeStyle);

    ThemeDto getThemeDtoByThemeId(String themeId);

    ResourceDto saveResource(ResourceDto resourceDto);

    List<ResourceTypeDto> getResourceTypeEntityList();

    /**
     * Paged by int page and rows. The user's name and group ids come in as arguments, not from a
     * context.
     */
    PageDataDto getResourceListForPage(ResourceQueryDto resourceQuery, int page, int rows, String userName, String[] groupIds);

    PageDataDto getApplyResourceListForPage(ResourceQueryDto resourceQuery, int page, int rows, String userName);

    PageDataDto newExaminePage(ResourceQueryDto resourceQueryDto, int page, int rows, String userName);

    PageDataDto getAllResourceListForPage(ResourceQueryDto resourceQuery, int page, int rows, String userName);

    ThemeDto saveTheme(ThemeDto themeDto);

    ResourceApplyDto saveResourceApply(ResourceApplyDto resourceApplyDto);

    /**
     * Here page and rows arrive as strings, unlike the int arguments of the other PageDataDto
     * methods.
     */
    PageDataDto getThemeListForPage(String page, String rows);

    void deleteTheme(ThemeDto themeDto);

    /**
     * The caller passes the admin flag along with the username.
     */
    LayPage<ResourceApplyDto> getResourceApplyForPage(LayPageable layPageable, boolean isAdmin, String userName);

    /**
     * Sets one status value on every apply id in the list in a single call.
     */
    void updateResourceApplyStatusByApplyId(String applyStatus, List<String> applyIds);

    ResourceDto getResourceById(String id, UserDto userDto);

    LayPage<ResourceApplyDto> findResourceApplyForPage(LayPageable layPageable, String userName, String applyStatus);

    void saveResourceType(ResourceTypeDto resourceTypeDto);

    List<ResourceModelDto> getAllModel();

    void saveResourceModel(ResourceModelDto resourceModelDto);

    void updateThemeIdByThemeName(String themeId, String themeName);

    ResourceCountDto getResourceCount();

    LayPage<ResourceDto> findResourceForPage(LayPageable layPageable, String username);

    void deleteById(String id);

    void deleteThemeById(String id);

    ResourceApplyDto getResourceApplyById(String id);

    List<ResourceApplyDto> findAllByResourceApplyIP(String ip);

    List<ResourceBean> getAllResourceCount();

    List<ResourceBean> getResourceCountByUserName(String username);

    List<ResourceDto> findAllByFileId(String id);

    int getResourceCountsByUrl(String resUrl);

    String getResourceNameById(String id);

    List<Object> getDownloadDataByUsername(String username, String resourceStyle);

    int judgeRepeatTheme(String themeName);

    /**
     * Takes the same type filters as findAllResource, plus a username.
     */
    LayPage<ResourceDto> findResourceListForPage(LayPageable layPageable, String username, String instanceType, String typeId);

    LayPage<ResourceDto> findAllResource(LayPageable layPageable, String instanceType, String typeId);

    List<ResourceAccessBean> getAllVisitAndDownloadCount();

    List<ResourceAccessBean> getAllVisitAndDownCountByResourceType(String resourceType);

    List<ResourceAccessBean> getVisitAndDownloadCountByUserName(String username);

    List<ResourceAccessBean> getVisitAndDownloadCountByUserNameAndType(String username, String resourceType);

    List<ResourceAccessBean> getAppliedCount(String username);

    List<ResourceAccessBean> getAppliedCountByResourceType(String username, String resourcetype);

    List<ResourceBean> getResourceIdAndNameByUserName(String username);

    List<ResourceBean> getResourceIdAndNameByUserNameAndResourceType(String username, String resourceType);

    List<ResourceBean> getResourceIdAndNameByUserNameAndModelId(String username, String modelId);

    Long getAccessApplyCount(String resourceId);

    List<ResourceBean> getResourceTypeAndModelIdByResourceId(String resourceId);

    Long getAccessCount(String resourceId);

    LayPage<ResourceDto> findResources(String username, String resourceId, String modelId, String resourceType, LayPageable layPageable);

    List<ResourceBean> getResourceIdAndName();

    List<ResourceBean> getResourceIdAndNameByResourceType(String type);

    List<ResourceBean> getResourceIdAndNameByModelId(String modelId);

    /**
     * The date-range counts take start and end as java.util.Date, with one variant for each
     * filter: type, none, model and resource id.
     */
    List<ResourceAccessBean> getResourceAccessCountByTypeAndDate(String type, Date startDate, Date endDate);

    List<ResourceAccessBean> getAllAccessCountByDate(Date startDate, Date endDate);

    List<ResourceAccessBean> getResourceAccessCountByModelAndDate(String model, Date startDate, Date endDate);

    List<ResourceAccessBean> getResourceAccessCountByResourceIdAndDate(String resourceId, Date startDate, Date endDate);

    /**
     * ResourceAccessDto is written with its full package name here and below because it is not
     * imported; the count methods return ResourceAccessBean instead.
     */
    LayPage<cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto> getResourcesPage(String username, String type, String model, String resourceId, LayPageable layPageable);

    LayPage<ResourceApplyDto> findApplyForPage(LayPageable layPageable, String username, String instanceType, String typeId);

    void deleteResByThemeId(String id);

    ResourceDto updateSupermapRestById(String id, ResourceDto resourceDto);

    int updateThemeStatusByThemeId(ThemeDto themeDto);

    LayPage<ThemeDto> themePage(LayPageable layPageable);

    ResourceApplyDto getResourceApplyByUserAndTableName(String userName, String tableName);

    long getResourceCountByKeyWord(String keyword);

    LayPage<ResourceDto> findByKeyWord(LayPageable layPageable, String keyword);

    /**
     * useAble, updateLevel and open return int results; updateLevel and open also take the acting
     * UserDto.
     */
    int useAble(String userName, String id);

    List<ResourceDto> findAll();

    LayPage<ResourceDto> findResourceAuthorityListForPage(LayPageable layPageable, UserDto userDto, String orgId, String keyword);

    int updateLevel(String resourceId, int level, UserDto userDto);

    int open(String resourceId, int open, UserDto userDto);

    /**
     * Page rows are raw Map objects rather than a DTO.
     */
    LayPage<Map> page(LayPageable layPageable, String resourceId, String orgId);

    ResourceDto getResourceByIdAndUser(String id, String userName, String orgId);

    /**
     * Both totals are returned as long.
     */
    long getAllResourceCounts();

    long getAllResourceAccessCounts();

    /**
     * Looks a resource up by request URL together with a deleted marker passed as a string.
     */
    ResourceDto getResourceByRequestUrl(String requestUrl, String deleted);

    /**
     * Pairs with saveResourceAccess, which uses the same ResourceAccessDto: this method finds a
     * record by resource id and date, and the other saves one.
     */
    cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto findByResourceEntityAndAccessTime(String resourceid, Date date);

    cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto saveResourceAccess(cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto resourceAccessDto);
}
