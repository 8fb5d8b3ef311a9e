/*
 * Serves the catalogue of resources, themes, resource types and models, user applications for
 * resource access, and access statistics, sitting between callers and the managers, repositories
 * and remote clients injected below. Paged queries build a JPA Specification of AND-ed predicates,
 * turn a 1-based page number into a 0-based PageRequest, fetch entities, convert them with the
 * builder classes and often enrich each DTO with the type name and icon of its model. Resources
 * are soft-deleted by setting deleted to "2", and every Specification built here excludes that
 * value. The class runs in read-only transactions by default, and each method that writes carries
 * its own @Transactional. Moving applications to status "2" also registers a gateway URL through
 * the remote access client.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.basic.clients.OrgClient;
import cn.syvatec.ias.basic.clients.ResourceAccessClient;
import cn.syvatec.ias.basic.clients.publicity.OrgPublicClient;
import cn.syvatec.ias.basic.domain.dto.OrgDto;
import cn.syvatec.ias.basic.domain.dto.ResourceAccessDto;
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
import cn.syvatec.ias.geo.twin.domain.dto.ServiceAuthorityDto;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.dao.ResourceAccessRepo;
import cn.syvatec.ias.geo.twin.platform.dao.ResourceApplyRepo;
import cn.syvatec.ias.geo.twin.platform.dao.ResourceRepo;
import cn.syvatec.ias.geo.twin.platform.dao.ResourceThemeTheRepo;
import cn.syvatec.ias.geo.twin.platform.manager.ResourceAccessManager;
import cn.syvatec.ias.geo.twin.platform.manager.ResourceApplyManager;
import cn.syvatec.ias.geo.twin.platform.manager.ResourceManager;
import cn.syvatec.ias.geo.twin.platform.manager.ResourceModelManager;
import cn.syvatec.ias.geo.twin.platform.manager.ResourceTypeManager;
import cn.syvatec.ias.geo.twin.platform.manager.ThemeManager;
import cn.syvatec.ias.geo.twin.platform.model.builder.ResourceAccessBuilder;
import cn.syvatec.ias.geo.twin.platform.model.builder.ResourceApplyBuilder;
import cn.syvatec.ias.geo.twin.platform.model.builder.ResourceBuilder;
import cn.syvatec.ias.geo.twin.platform.model.builder.ResourceModelBuilder;
import cn.syvatec.ias.geo.twin.platform.model.builder.ResourceTypeBuilder;
import cn.syvatec.ias.geo.twin.platform.model.builder.ThemeBuilder;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceAccessEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceApplyEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceModelEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ResourceTypeEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.ThemeEntity;
import cn.syvatec.ias.geo.twin.platform.service.ResourceService;
import cn.syvatec.ias.geo.twin.platform.service.ServiceAuthorityService;
import cn.syvatec.ias.geo.twin.platform.service.UserService;
import cn.syvatec.ias.geo.twin.platform.util.OperationUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.ListJoin;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 资源服务实现类
 *
 */
@Service
@Transactional(readOnly = true)
public class ResourceServiceImpl implements ResourceService {

    /**
     * Entry point for resource reads, saves, counts and paged Specification queries; most resource
     * methods go through it, while the grouped statistics queries use resourceRepo directly.
     */
    @Autowired
    private ResourceManager resourceManager;
    @Autowired
    private ThemeManager themeManager;
    @Autowired
    private ResourceTypeManager resourceTypeManager;
    @Autowired
    private ResourceModelManager resourceModelManager;
    @Autowired
    private ResourceApplyManager resourceApplyManager;
    @Autowired
    private ResourceAccessManager resourceAccessManager;

    /**
     * Shared JPA persistence context, used to merge resources after a theme has been removed from
     * their theme lists in updateThemeStatusByThemeId.
     */
    @PersistenceContext
    private EntityManager em;
    @Autowired
    private ResourceThemeTheRepo resourceThemeTheRepo;
    @Autowired
    private ResourceAccessRepo resourceAccessRepo;
    @Autowired
    private ResourceRepo resourceRepo;
    @Autowired
    private ResourceApplyRepo resourceApplyRepo;
    /**
     * Remote client on which one access entry is created for each application moved to status "2".
     */
    @Autowired
    private ResourceAccessClient resourceAccessClient;
    /**
     * Resolves organisations by id and pages them; used by the authority list and by the
     * per-organisation level page.
     */
    @Autowired
    OrgClient orgClient;
    @Autowired
    UserService userService;
    /**
     * Gives per-organisation entries for a service id; the first entry's level replaces the
     * resource's own level in the detail methods and in the level page.
     */
    @Autowired
    ServiceAuthorityService serviceAuthorityService;
    /**
     * Used only by findByKeyWord to fill organisation names.
     */
    @Autowired
    OrgPublicClient orgPublicClient;

    /**
     * Base address from the app.geo-gateway property; prefixed to a resource's path when access is
     * registered, and to the URL path returned by getResourceById.
     */
    @Value("${app.geo-gateway}")
    private String gateway;

    /**
     * Converts the themes the manager returns for the fixed argument "1".
     */
    @Override
    public List<ThemeDto> getThemeDtoList() {
        return ThemeBuilder.toDtoList(themeManager.getThemeEntityList("1"));
    }


    /**
     * Returns the resource types of one style as DTOs.
     */
    @Override
    public List<ResourceTypeDto> getResourceTypeDtoListByStyle(String typeStyle) {
        return ResourceTypeBuilder.toDtoList(resourceTypeManager.getResourceTypeEntityListByStyle(typeStyle));
    }

    /**
     * The manager call returns a ThemeEntity, which the builder turns into the DTO.
     */
    @Override
    public ThemeDto getThemeDtoByThemeId(String themeId) {
        return ThemeBuilder.toDto(themeManager.getThemeDtoByThemeId(themeId));
    }

    /**
     * Converts the DTO to an entity, saves it in a write transaction and returns the DTO built
     * from what save returns.
     */
    @Override
    @Transactional
    public ResourceDto  saveResource(ResourceDto resourceDto) {
        return ResourceBuilder.toDto(resourceManager.save(ResourceBuilder.toEntity(resourceDto)));
    }

    /**
     * Returns every resource type as a DTO, without filtering.
     */
    @Override
    public List<ResourceTypeDto> getResourceTypeEntityList() {
        return ResourceTypeBuilder.toDtoList(resourceTypeManager.getResourceTypeEntityList());
    }

    /**
     * 首页可用资源分页
     *
     * @param resourceQuery 查询条件资源名称，创建时间，主题id，资源状态
     * @return 分页数据
     */
    @Override
    public PageDataDto getResourceListForPage(ResourceQueryDto resourceQuery, int page, int rows, String userName, String[] groupIds) {
        // Results are ordered newest resourceCreateDate first. The page argument is 1-based: page
        // 1 becomes index 0, and page 0 or rows below 1 make PageRequest.of throw
        // IllegalArgumentException.
        List<Sort.Order> orders = new ArrayList<>();
        Sort.Order orderCreateDate = new Sort.Order(Sort.Direction.DESC, "resourceCreateDate");
        orders.add(orderCreateDate);
        Sort sort = Sort.by(orders);
        Pageable pageable = PageRequest.of(page - 1, rows, sort);
        // The predicates are built when the query runs and are all AND-ed: not deleted, searchable
        // by all users, then the optional filters from resourceQuery and groupIds.
        Specification<ResourceEntity> specification = new Specification<ResourceEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("deleted"), "2"));
                // 前台首页请求
                list.add(cb.equal(root.get("allUserSearchable"), 1));
                // Name is matched as a substring; the value goes into the LIKE pattern as given,
                // so % or _ inside it act as wildcards.
                if (!StringUtils.isEmpty(resourceQuery.getResourceName())) {
                    list.add(cb.like(root.get("resourceName").as(String.class), "%" + resourceQuery.getResourceName() + "%"));
                }
                if (!StringUtils.isEmpty(resourceQuery.getResourceCreateYear())) {
                    list.add(cb.equal(root.get("resourceCreateYear").as(String.class), resourceQuery.getResourceCreateYear()));
                }
                // A model id takes precedence, and the type filter is used only when no model id
                // is given. For a type, the ids of all its models are fetched while the predicate
                // is built and the resource's model must be one of them; e.g. a type with models
                // m1 and m2 gives resourceModelId IN (m1, m2).
                if (!StringUtils.isEmpty(resourceQuery.getResourceModelId())) {
                    list.add(cb.equal(root.get("resourceModelId").as(String.class), resourceQuery.getResourceModelId()));
                } else if (!StringUtils.isEmpty(resourceQuery.getTypeId())) {
                    ResourceTypeEntity resourceTypeEntity = new ResourceTypeEntity();
                    resourceTypeEntity.setTypeId(resourceQuery.getTypeId());
                    CriteriaBuilder.In<String> in = cb.in(root.get("resourceModelId"));
                    List<ResourceModelEntity> modelList = resourceModelManager.getModelByTypeId(resourceTypeEntity);
                    for (ResourceModelEntity model : modelList) {
                        in.value(model.getModelId());
                    }
                    list.add(in);
                }
                if (!StringUtils.isEmpty(resourceQuery.getResourceStatus())) {
                    list.add(cb.equal(root.get("resourceStatus").as(String.class), resourceQuery.getResourceStatus()));
                }
                // Theme id "0" means no theme filter. Otherwise resources are left-joined to their
                // themes and kept when a linked theme has this id.
                if (!StringUtils.isEmpty(resourceQuery.getResourceThemeId()) && !"0".equals(resourceQuery.getResourceThemeId())) {
                    ListJoin<ResourceEntity, ThemeEntity> join = root.join(root.getModel().getList("themeEntityList", ThemeEntity.class), JoinType.LEFT);
                    list.add(cb.equal(join.get("themeId").as(String.class), resourceQuery.getResourceThemeId()));
                }
                // 机构管理员包含自己组的的不在查询范围之内
                if (groupIds != null && groupIds.length > 0) {
                    // Each group id adds its own not-equal test, so a resource is dropped when its
                    // groupId equals any listed id; a null or empty array adds nothing.
                    for (String groupId : groupIds) {
                        list.add(cb.notEqual(root.get("groupId"), groupId));
                    }
                }

                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        // Fetches one page through the manager; getTotalPages gives the page count returned to the
        // caller, not the element count.
        Page<ResourceEntity> resourcepage = resourceManager.getResourceListForPage(specification, pageable);
        List<ResourceEntity> resourceEntityList = resourcepage.getContent();
        int pages = resourcepage.getTotalPages();
        PageDataDto pageDataDto = new PageDataDto();
        List<ResourceDto> dtoList = ResourceBuilder.toDtoList(resourceEntityList);
        // Each DTO gets the type name and icon of its model's type, one model lookup per row;
        // getModelById(...).get() throws NoSuchElementException if a resource's model id has no
        // model.
        for (int i = 0; i < dtoList.size(); i++) {
            ResourceModelEntity model = resourceModelManager.getModelById(dtoList.get(i).getResourceModelId()).get();
            dtoList.get(i).setResourceType(model.getResourceTypeEntity().getTypeName());
            dtoList.get(i).setResourceIcon(model.getResourceTypeEntity().getTypeIcon());
        }

        pageDataDto.setDataList(dtoList);
        pageDataDto.setPages(pages);
        return pageDataDto;
    }

    /**
     * Pages resource applications, newest applyCreateDate first, applying the home-page resource
     * filters through each application's resourceEntity path, but without theme or group filters.
     */
    @Override
    public PageDataDto getApplyResourceListForPage(ResourceQueryDto resourceQuery, int page, int rows, String userName) {
        List<Sort.Order> orders = new ArrayList<>();
        Sort.Order orderCreateDate = new Sort.Order(Sort.Direction.DESC, "applyCreateDate");
        orders.add(orderCreateDate);
        Sort sort = Sort.by(orders);
        Pageable pageable = PageRequest.of(page - 1, rows, sort);
        Specification<ResourceApplyEntity> specification = new Specification<ResourceApplyEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceApplyEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("resourceEntity").get("deleted"), "2"));
                // With a user name, only that user's applications are kept; the name is lowercased
                // before the exact comparison, so only applicant names stored in lowercase match.
                // Both branches require the resource to be searchable by all users.
                if (!StringUtils.isEmpty(userName)) {
                    list.add(cb.equal(root.get("resourceEntity").get("allUserSearchable"), 1));
                    list.add(cb.equal(root.get("applyUserName"), userName.toLowerCase()));
                } else {
                    list.add(cb.equal(root.get("resourceEntity").get("allUserSearchable"), 1));
                }
                if (!StringUtils.isEmpty(resourceQuery.getResourceName())) {
                    list.add(cb.like(root.get("resourceEntity").get("resourceName").as(String.class), "%" + resourceQuery.getResourceName() + "%"));
                }
                if (!StringUtils.isEmpty(resourceQuery.getResourceCreateYear())) {
                    list.add(cb.equal(root.get("resourceEntity").get("resourceCreateYear").as(String.class), resourceQuery.getResourceCreateYear()));
                }
                if (!StringUtils.isEmpty(resourceQuery.getResourceModelId())) {
                    list.add(cb.equal(root.get("resourceEntity").get("resourceModelId").as(String.class), resourceQuery.getResourceModelId()));
                } else if (!StringUtils.isEmpty(resourceQuery.getTypeId())) {
                    ResourceTypeEntity resourceTypeEntity = new ResourceTypeEntity();
                    resourceTypeEntity.setTypeId(resourceQuery.getTypeId());
                    CriteriaBuilder.In<String> in = cb.in(root.get("resourceEntity").get("resourceModelId"));
                    List<ResourceModelEntity> modelList = resourceModelManager.getModelByTypeId(resourceTypeEntity);
                    for (ResourceModelEntity model : modelList) {
                        in.value(model.getModelId());
                    }
                    list.add(in);
                }
                if (!StringUtils.isEmpty(resourceQuery.getResourceStatus())) {
                    list.add(cb.equal(root.get("resourceEntity").get("resourceStatus").as(String.class), resourceQuery.getResourceStatus()));
                }
                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        Page<ResourceApplyEntity> resourceApplyEntityPage = resourceApplyRepo.findAll(specification, pageable);
        List<ResourceApplyEntity> resourceApplyEntityList = resourceApplyEntityPage.getContent();
        int pages = resourceApplyEntityPage.getTotalPages();
        PageDataDto pageDataDto = new PageDataDto();
        List<ResourceApplyDto> dtoList = ResourceApplyBuilder.toDtoList(resourceApplyEntityList);

        // The type name and icon go onto the nested resource DTO of each application, not onto the
        // application DTO itself.
        for (int i = 0; i < dtoList.size(); i++) {
            ResourceModelEntity model = resourceModelManager.getModelById(dtoList.get(i).getResourceDto().getResourceModelId()).get();
            dtoList.get(i).getResourceDto().setResourceType(model.getResourceTypeEntity().getTypeName());
            dtoList.get(i).getResourceDto().setResourceIcon(model.getResourceTypeEntity().getTypeIcon());
        }

        pageDataDto.setDataList(dtoList);
        pageDataDto.setPages(pages);
        return pageDataDto;
    }

    /**
     * 工作台管理员申请列表
     *
     * @param userName         申请人
     */
    @Override
    public PageDataDto newExaminePage(ResourceQueryDto resourceQueryDto, int page, int rows, String userName) {
        // Orders by applyStatus ascending, then newest applyCreateDate, so applications with the
        // lowest status value come first.
        List<Sort.Order> orders = new ArrayList<>();
        Sort.Order orderApplyStatus = new Sort.Order(Sort.Direction.ASC, "applyStatus");
        Sort.Order orderApplyCreateDate = new Sort.Order(Sort.Direction.DESC, "applyCreateDate");
        orders.add(orderApplyStatus);
        orders.add(orderApplyCreateDate);
        Sort sort = Sort.by(orders);
        Pageable pageable = PageRequest.of(page - 1, rows, sort);
        Specification<ResourceApplyEntity> specification = new Specification<ResourceApplyEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceApplyEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("resourceEntity").get("deleted"), "2"));
                // The name "admin", in any letter case, sees every application, and so does an
                // empty name; any other name sees only applications whose applyUserName equals its
                // lowercased form.
                if (!StringUtils.isEmpty(userName) && !userName.toLowerCase().equals("admin")) {
                    list.add(cb.equal(root.get("resourceEntity").get("allUserSearchable"), 1));
                    list.add(cb.equal(root.get("applyUserName"), userName.toLowerCase()));
                } else {
                    list.add(cb.equal(root.get("resourceEntity").get("allUserSearchable"), 1));
                }
                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        Page<ResourceApplyEntity> resourceApplyEntityPage = resourceApplyRepo.findAll(specification, pageable);
        List<ResourceApplyEntity> resourceApplyEntityList = resourceApplyEntityPage.getContent();
        int pages = resourceApplyEntityPage.getTotalPages();
        PageDataDto pageDataDto = new PageDataDto();
        List<ResourceApplyDto> dtoList = ResourceApplyBuilder.toDtoList(resourceApplyEntityList);

        // As in the other application pages, one model lookup per row fills the nested resource
        // DTO's type name and icon.
        for (int i = 0; i < dtoList.size(); i++) {
            ResourceModelEntity model = resourceModelManager.getModelById(dtoList.get(i).getResourceDto().getResourceModelId()).get();
            dtoList.get(i).getResourceDto().setResourceType(model.getResourceTypeEntity().getTypeName());
            dtoList.get(i).getResourceDto().setResourceIcon(model.getResourceTypeEntity().getTypeIcon());
        }

        pageDataDto.setDataList(dtoList);
        pageDataDto.setPages(pages);
        return pageDataDto;
    }

    /**
     * Same filters as getResourceListForPage but with no group exclusion; a non-empty userName
     * keeps only resources whose resourceCreateUser equals the lowercased name.
     */
    @Override
    public PageDataDto getAllResourceListForPage(ResourceQueryDto resourceQuery, int page, int rows, String userName) {
        List<Sort.Order> orders = new ArrayList<>();
        Sort.Order orderCreateDate = new Sort.Order(Sort.Direction.DESC, "resourceCreateDate");
        orders.add(orderCreateDate);
        Sort sort = Sort.by(orders);
        Pageable pageable = PageRequest.of(page - 1, rows, sort);
        Specification<ResourceEntity> specification = new Specification<ResourceEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("deleted"), "2"));
                list.add(cb.equal(root.get("allUserSearchable"), 1));
                if (!StringUtils.isEmpty(userName)) {
                    list.add(cb.equal(root.get("resourceCreateUser"), userName.toLowerCase()));
                }

                if (!StringUtils.isEmpty(resourceQuery.getResourceName())) {
                    list.add(cb.like(root.get("resourceName").as(String.class), "%" + resourceQuery.getResourceName() + "%"));
                }
                if (!StringUtils.isEmpty(resourceQuery.getResourceCreateYear())) {
                    list.add(cb.equal(root.get("resourceCreateYear").as(String.class), resourceQuery.getResourceCreateYear()));
                }
                if (!StringUtils.isEmpty(resourceQuery.getResourceModelId())) {
                    list.add(cb.equal(root.get("resourceModelId").as(String.class), resourceQuery.getResourceModelId()));
                } else if (!StringUtils.isEmpty(resourceQuery.getTypeId())) {
                    ResourceTypeEntity resourceTypeEntity = new ResourceTypeEntity();
                    resourceTypeEntity.setTypeId(resourceQuery.getTypeId());
                    CriteriaBuilder.In<String> in = cb.in(root.get("resourceModelId"));
                    List<ResourceModelEntity> modelList = resourceModelManager.getModelByTypeId(resourceTypeEntity);
                    for (ResourceModelEntity model : modelList) {
                        in.value(model.getModelId());
                    }
                    list.add(in);
                }
                if (!StringUtils.isEmpty(resourceQuery.getResourceStatus())) {
                    list.add(cb.equal(root.get("resourceStatus").as(String.class), resourceQuery.getResourceStatus()));
                }
                if (!StringUtils.isEmpty(resourceQuery.getResourceThemeId()) && !"0".equals(resourceQuery.getResourceThemeId())) {
                    ListJoin<ResourceEntity, ThemeEntity> join = root.join(root.getModel().getList("themeEntityList", ThemeEntity.class), JoinType.LEFT);
                    list.add(cb.equal(join.get("themeId").as(String.class), resourceQuery.getResourceThemeId()));
                }

                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        Page<ResourceEntity> resourcepage = resourceManager.getResourceListForPage(specification, pageable);
        List<ResourceEntity> resourceEntityList = resourcepage.getContent();
        int pages = resourcepage.getTotalPages();
        PageDataDto pageDataDto = new PageDataDto();
        List<ResourceDto> dtoList = ResourceBuilder.toDtoList(resourceEntityList);
        for (int i = 0; i < dtoList.size(); i++) {
            ResourceModelEntity model = resourceModelManager.getModelById(dtoList.get(i).getResourceModelId()).get();
            dtoList.get(i).setResourceType(model.getResourceTypeEntity().getTypeName());
            dtoList.get(i).setResourceIcon(model.getResourceTypeEntity().getTypeIcon());
        }

        pageDataDto.setDataList(dtoList);
        pageDataDto.setPages(pages);
        return pageDataDto;
    }


    /**
     * Saves a theme in a write transaction and returns the DTO built from the saved entity.
     */
    @Override
    @Transactional
    public ThemeDto saveTheme(ThemeDto themeDto) {
        return ThemeBuilder.toDto(themeManager.save(ThemeBuilder.toEntity(themeDto)));
    }

    /**
     * Reuses an earlier application where it can: the first application by the same user for the
     * same resource with status "3" is moved back to "1", given the new explanation and returned.
     * Applications in any other status do not block a new one, so saving again while one with
     * status "1" exists inserts another row.
     */
    @Override
    @Transactional
    public ResourceApplyDto saveResourceApply(ResourceApplyDto resourceApplyDto) {

        List<ResourceApplyEntity> applys = resourceApplyManager.findAllByApplyUserNameAndResourceEntity(resourceApplyDto.getApplyUserName(), ResourceBuilder.toEntity(resourceApplyDto.getResourceDto()));
        if (applys != null && applys.size() > 0) {
            for (int i = 0; i < applys.size(); i++) {
                if ("3".equals(applys.get(i).getApplyStatus())) {
                    applys.get(i).setApplyStatus("1");
                    applys.get(i).setApplyExplain(resourceApplyDto.getApplyExplain());
                    // Only the status is written through the manager; the explanation is set on
                    // the loaded entity, and the returned DTO reflects both.
                    resourceApplyManager.updateApplyStatusByApplyId("1", applys.get(i).getApplyId());
                    return ResourceApplyBuilder.toDto(applys.get(i));
                }
            }
        }
        // No application with status "3" was found, so the DTO is converted and saved as a new
        // application.
        return ResourceApplyBuilder.toDto(resourceApplyManager.save(ResourceApplyBuilder.toEntity(resourceApplyDto)));
    }

    /**
     * page and rows arrive as strings and are parsed with Integer.valueOf, which throws
     * NumberFormatException on non-numeric text; "1" becomes index 0. No sort order is applied.
     */
    @Override
    public PageDataDto getThemeListForPage(String page, String rows) {
        PageDataDto pageDataDto = new PageDataDto();
        Pageable pageable = PageRequest.of(Integer.valueOf(page) - 1, Integer.valueOf(rows));
        Page<ThemeEntity> themePage = themeManager.getThemeListForPage(pageable);
        List<ThemeDto> dtoList = ThemeBuilder.toDtoList(themePage.getContent());
        pageDataDto.setDataList(dtoList);
        pageDataDto.setPages((int) themePage.getTotalElements());
        return pageDataDto;
    }

    /**
     * Converts the DTO and passes it to the theme manager's delete in a write transaction.
     */
    @Override
    @Transactional
    public void deleteTheme(ThemeDto themeDto) {
        themeManager.deleteThemeByThemeId(ThemeBuilder.toEntity(themeDto));
    }

    /**
     * Lowest applyStatus first, then newest; the manager decides which rows an admin or a named
     * user sees. The LayPage carries the total element count and the converted rows of this page.
     */
    @Override
    public LayPage<ResourceApplyDto> getResourceApplyForPage(LayPageable layPageable, boolean isAdmin, String userName) {
        List<Sort.Order> orders = new ArrayList<>();
        Sort.Order orderApplyStatus = new Sort.Order(Sort.Direction.ASC, "applyStatus");
        Sort.Order orderApplyCreateDate = new Sort.Order(Sort.Direction.DESC, "applyCreateDate");
        orders.add(orderApplyStatus);
        orders.add(orderApplyCreateDate);
        Sort sort = Sort.by(orders);
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit(), sort);
        Page<ResourceApplyEntity> resourceApplyEntityPage = resourceApplyManager.getResourceApplyForPage(pageable, isAdmin, userName);
        return new LayPage<ResourceApplyDto>(resourceApplyEntityPage.getTotalElements(), ResourceApplyBuilder.toDtoList(resourceApplyEntityPage.getContent()));
    }

    /**
     * Sets the given status on each id in list order; a null list does nothing. For status "2"
     * each application is re-read and an access entry with the applicant's user id and the URL
     * gateway + "/" + resource path is created remotely, e.g. a path "maps/world" gives
     * gateway/maps/world.
     */
    @Override
    @Transactional
    public void updateResourceApplyStatusByApplyId(String applyStatus, List<String> applyIds) {
        if (applyIds != null) {
            for (int i = 0; i < applyIds.size(); i++) {
                resourceApplyManager.updateApplyStatusByApplyId(applyStatus, applyIds.get(i));
                if ("2".equals(applyStatus)) {
                    ResourceApplyEntity resourceApply = resourceApplyManager.getResourceApplyById(applyIds.get(i));
                    ResourceAccessDto resourceAccessDto = new ResourceAccessDto();
                    resourceAccessDto.setUserId(resourceApply.getApplyUserId());
                    resourceAccessDto.setUrl(gateway.concat("/").concat(resourceApply.getResourceEntity().getPath()));
                    // The remote create sits outside the database transaction: if a later call
                    // throws a runtime exception, Spring rolls back the status updates, but
                    // entries already created remotely remain.
                    resourceAccessClient.create(resourceAccessDto);
                }

            }
        }
    }

    /**
     * Builds a detail DTO for one resource, or returns null for an unknown id. A null userDto
     * means an empty user name for the application lookup and no organisation level lookup.
     */
    @Override
    public ResourceDto getResourceById(String id, UserDto userDto) {
        String username = "";
        if (userDto != null) {
            username = userDto.getUsername();
        }
        Optional<ResourceEntity> res = resourceManager.getResourceById(id);
        if (res.isPresent()) {
            ResourceEntity reso = res.get();
            ResourceDto re = ResourceBuilder.toDto(reso);
            // Fills type icon, type name and model name from the resource's model; .get() throws
            // NoSuchElementException when the model is missing.
            ResourceModelEntity model = resourceModelManager.getModelById(re.getResourceModelId()).get();
            re.setResourceIcon(model.getResourceTypeEntity().getTypeIcon());
            re.setResourceType(model.getResourceTypeEntity().getTypeName());
            re.setResourceModelName(model.getModelName());
            List<ResourceApplyEntity> applyList = resourceApplyManager.findAllByApplyUserNameAndResourceEntity(username, reso);
            ResourceApplyEntity apply = new ResourceApplyEntity();
            // Drops applications with status "9"; stepping j back after each remove keeps the
            // element that slid into slot j from being skipped. E.g. statuses [9, 9, 1]: both 9s
            // are removed in turn at index 0 and only the 1 remains.
            if (applyList != null && applyList.size() > 0) {
                for (int j = 0; j < applyList.size(); j++) {
                    if ("9".equals(applyList.get(j).getApplyStatus())) {
                        applyList.remove(j);
                        j--;
                    }
                }
            }
            // The first remaining application, in the order the manager returns them, sets
            // resourceApplyStatus; with none left the status is "0".
            if (applyList == null || applyList.size() == 0) {
                apply = null;
            } else {
                apply = applyList.get(0);
            }

            if (apply == null) {
                re.setResourceApplyStatus("0");
            } else {
                re.setResourceApplyStatus(apply.getApplyStatus());
            }
            if (re.getResourceUrl().indexOf("http") == -1) {
                re.setResourceUrl("http://" + re.getResourceUrl());
            }
            String iserverUrl = re.getResourceUrl().replace("https://", "").replace("http://", "");
            String gatewayUrl = gateway + (iserverUrl.indexOf("/") == -1 ? "" : iserverUrl.substring(iserverUrl.indexOf("/"), iserverUrl.length()));
            re.setResourceUrl(gatewayUrl);

            // When the user has an organisation, the first service-authority entry for this
            // resource and that organisation replaces the resource's level.
            if (userDto != null && userDto.getOrgDto() != null) {
                //获取组织和描述表中的服务权限
                List<ServiceAuthorityDto> serviceAuthorityDtos = serviceAuthorityService.findByServiceIdAndOrgId(id, userDto.getOrgDto().getId());
                if (serviceAuthorityDtos != null && serviceAuthorityDtos.size() > 0) {
                    re.setLevel(serviceAuthorityDtos.get(0).getLevel());
                }
            }

            return re;
        }
        return null;
    }

    /**
     * Unsorted page of one user's applications on non-deleted resources; the exact user match sits
     * in the Specification, and the manager also receives userName and applyStatus for its own
     * query.
     */
    @Override
    public LayPage<ResourceApplyDto> findResourceApplyForPage(LayPageable layPageable, String userName, String applyStatus) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Specification<ResourceApplyEntity> spec = new Specification<ResourceApplyEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceApplyEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("resourceEntity").get("deleted"), "2"));
                list.add(cb.equal(root.get("applyUserName"), userName));
                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };

        Page<ResourceApplyEntity> applys = resourceApplyManager.findAllByApplyUserNameAndApplyStatus(spec, userName, applyStatus, pageable);
        return new LayPage<ResourceApplyDto>(applys.getTotalElements(), ResourceApplyBuilder.toDtoList(applys.getContent()));
    }

    /**
     * Converts and saves a resource type in a write transaction.
     */
    @Override
    @Transactional
    public void saveResourceType(ResourceTypeDto resourceTypeDto) {
        resourceTypeManager.saveResourceType(ResourceTypeBuilder.toEntity(resourceTypeDto));
    }

    /**
     * Returns every resource model as a DTO.
     */
    @Override
    public List<ResourceModelDto> getAllModel() {
        return ResourceModelBuilder.toDtoList(resourceModelManager.getAllModel());
    }

    /**
     * Converts and saves a resource model in a write transaction.
     */
    @Override
    @Transactional
    public void saveResourceModel(ResourceModelDto resourceModelDto) {
        resourceModelManager.saveResourceModel(ResourceModelBuilder.toEntity(resourceModelDto));
    }

    /**
     * Passes the new theme id and the theme name to match on to the manager in a write
     * transaction.
     */
    @Override
    @Transactional
    public void updateThemeIdByThemeName(String themeId, String themeName) {
        this.themeManager.updateThemeIdByThemeName(themeId, themeName);
    }

    /**
     * Gathers six counts into one DTO, each from its own manager call; the isv count comes from
     * getAllResourceCountByStatus.
     */
    @Override
    public ResourceCountDto getResourceCount() {
        ResourceCountDto resourceCountDto = new ResourceCountDto();
        resourceCountDto.setAllResourceCount(resourceManager.getAllResourceCount());
        resourceCountDto.setDataResourceCount(resourceManager.getDataResourceCount());
        resourceCountDto.setDownloadDataCount(resourceApplyManager.getDownloadDataCount());
        resourceCountDto.setInterviewServiceCount(resourceApplyManager.getInterviewServiceCount());
        resourceCountDto.setIsvResourceCount(resourceManager.getAllResourceCountByStatus());
        resourceCountDto.setServiceResourceCount(resourceManager.getServiceResourceCount());
        return resourceCountDto;
    }

    /**
     * Unsorted page of one user's non-deleted resources; the creator match is exact, with no
     * lowercasing as in getAllResourceListForPage.
     */
    @Override
    public LayPage<ResourceDto> findResourceForPage(LayPageable layPageable, String username) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Specification<ResourceEntity> specification = new Specification<ResourceEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("deleted"), "2"));
                list.add(cb.equal(root.get("resourceCreateUser"), username));
                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        Page<ResourceEntity> resourceEntities = resourceManager.findAllByResourceCreateUser(specification, username, pageable);
        return new LayPage<ResourceDto>(resourceEntities.getTotalElements(), ResourceBuilder.toDtoList(resourceEntities.getContent()));
    }

    /**
     * Soft delete: the row stays but deleted becomes "2", which every Specification in this class
     * filters out. An unknown id changes nothing and raises nothing.
     */
    @Override
    @Transactional
    public void deleteById(String id) {
        Optional<ResourceEntity> res = resourceManager.getResourceById(id);
        ResourceEntity re = res.isPresent() ? res.get() : null;
        if (re != null) {
            re.setDeleted("2");
            resourceManager.save(re);
        }
    }

    /**
     * Removes a theme by id through the manager in a write transaction.
     */
    @Override
    @Transactional
    public void deleteThemeById(String id) {
        themeManager.deleteById(id);
    }

    /**
     * Looks an application up by id through the manager and converts it to a DTO.
     */
    @Override
    public ResourceApplyDto getResourceApplyById(String id) {
        ResourceApplyEntity resourceApply = resourceApplyManager.getResourceApplyById(id);
        return ResourceApplyBuilder.toDto(resourceApply);
    }

    /**
     * Converts the applications the manager finds for the given IP.
     */
    @Override
    public List<ResourceApplyDto> findAllByResourceApplyIP(String ip) {
        return ResourceApplyBuilder.toDtoList(resourceApplyManager.findAllByResourceApplyIP(ip));
    }

    /**
     * Each query row is read as [resource type as String, count as Long]; a different column type
     * throws ClassCastException. A null result gives an empty list.
     */
    @Override
    public List<ResourceBean> getAllResourceCount() {
        List<Object[]> list = resourceRepo.getAllResourceCount("1");
        List<ResourceBean> resourceBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceBean resourceBean = new ResourceBean();
                resourceBean.setResourceType((String) objs[0]);
                resourceBean.setResourceCount((Long) objs[1]);
                resourceBeans.add(resourceBean);
            }
        }
        return resourceBeans;
    }

    /**
     * Same row shape and conversion as getAllResourceCount, with the user name passed to the
     * repository query.
     */
    @Override
    public List<ResourceBean> getResourceCountByUserName(String username) {
        List<Object[]> list = resourceRepo.getResourceCountByUserName(username, "1");
        List<ResourceBean> resourceBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceBean resourceBean = new ResourceBean();
                resourceBean.setResourceType((String) objs[0]);
                resourceBean.setResourceCount((Long) objs[1]);
                resourceBeans.add(resourceBean);
            }
        }
        return resourceBeans;
    }

    /**
     * Converts the resources the manager finds for the given file id.
     */
    @Override
    public List<ResourceDto> findAllByFileId(String id) {
        return ResourceBuilder.toDtoList(resourceManager.findAllByFileId(id));
    }

    /**
     * Returns the manager's count of resources for the given URL.
     */
    @Override
    public int getResourceCountsByUrl(String resUrl) {
        return resourceManager.getResourceCountsByUrl(resUrl);
    }

    /**
     * Returns the manager's resource name for the given id.
     */
    @Override
    public String getResourceNameById(String id) {
        return resourceManager.getResourceNameById(id);
    }

    /**
     * Returns the manager's rows unchanged, with no conversion.
     */
    @Override
    public List<Object> getDownloadDataByUsername(String username, String resourceStyle) {
        return resourceManager.getDownloadDataByUsername(username, resourceStyle);
    }

    /**
     * Returns the manager's count for the theme name; callers read it to detect a repeated name.
     */
    @Override
    public int judgeRepeatTheme(String themeName) {
        return themeManager.judgeRepeatTheme(themeName);
    }

    /**
     * Lists one user's non-deleted resources; instanceType is matched as a model id and takes
     * precedence, otherwise typeId expands to the ids of that type's models.
     */
    @Override
    public LayPage<ResourceDto> findResourceListForPage(LayPageable layPageable, String username, String instanceType, String typeId) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Specification<ResourceEntity> specification = new Specification<ResourceEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("deleted"), "2"));
                list.add(cb.equal(root.get("resourceCreateUser"), username));
                if (!StringUtils.isEmpty(instanceType)) {
                    list.add(cb.equal(root.get("resourceModelId").as(String.class), instanceType));
                } else if (!StringUtils.isEmpty(typeId)) {
                    ResourceTypeEntity resourceTypeEntity = new ResourceTypeEntity();
                    resourceTypeEntity.setTypeId(typeId);
                    CriteriaBuilder.In<String> in = cb.in(root.get("resourceModelId"));
                    List<ResourceModelEntity> modelList = resourceModelManager.getModelByTypeId(resourceTypeEntity);
                    for (ResourceModelEntity model : modelList) {
                        in.value(model.getModelId());
                    }
                    list.add(in);
                }
                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        Page<ResourceEntity> resourceEntities = resourceManager.findAllByResourceCreateUser(specification, username, pageable);
        return new LayPage<ResourceDto>(resourceEntities.getTotalElements(), ResourceBuilder.toDtoList(resourceEntities.getContent()));
    }

    /**
     * Like findResourceListForPage but across all creators, through the manager's findAllResource.
     */
    @Override
    public LayPage<ResourceDto> findAllResource(LayPageable layPageable, String instanceType, String typeId) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Specification<ResourceEntity> specification = new Specification<ResourceEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("deleted"), "2"));
                if (!StringUtils.isEmpty(instanceType)) {
                    list.add(cb.equal(root.get("resourceModelId").as(String.class), instanceType));
                } else if (!StringUtils.isEmpty(typeId)) {
                    ResourceTypeEntity resourceType = new ResourceTypeEntity();
                    resourceType.setTypeId(typeId);
                    CriteriaBuilder.In<String> in = cb.in(root.get("resourceModelId"));
                    List<ResourceModelEntity> modelList = resourceModelManager.getModelByTypeId(resourceType);
                    for (ResourceModelEntity model : modelList) {
                        in.value(model.getModelId());
                    }
                    list.add(in);
                }
                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        Page<ResourceEntity> resourceEntities = resourceManager.findAllResource(specification, pageable);
        return new LayPage<ResourceDto>(resourceEntities.getTotalElements(), ResourceBuilder.toDtoList(resourceEntities.getContent()));
    }

    /**
     * Rows are [resource type, count as Long], converted to beans in query order; a null result
     * gives an empty list.
     */
    @Override
    public List<ResourceAccessBean> getAllVisitAndDownloadCount() {
        List<Object[]> list = resourceAccessRepo.getAllVisitAndDownloadCount("1");
        List<ResourceAccessBean> resourceAccessBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
                resourceAccessBean.setResourceType((String) objs[0]);
                resourceAccessBean.setAccessCount((Long) objs[1]);
                resourceAccessBeans.add(resourceAccessBean);
            }
        }
        return resourceAccessBeans;
    }

    /**
     * Here the first column is read as a model id rather than a type, for the one resource type
     * passed in.
     */
    @Override
    public List<ResourceAccessBean> getAllVisitAndDownCountByResourceType(String resourceType) {
        List<Object[]> list = resourceAccessRepo.getAllVisitAndDownCountByResourceType(resourceType, "1");
        List<ResourceAccessBean> resourceAccessBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
                resourceAccessBean.setResourceModelId((String) objs[0]);
                resourceAccessBean.setAccessCount((Long) objs[1]);
                resourceAccessBeans.add(resourceAccessBean);
            }
        }
        return resourceAccessBeans;
    }

    /**
     * Same [resource type, count] rows as getAllVisitAndDownloadCount, with the user name passed
     * to the query.
     */
    @Override
    public List<ResourceAccessBean> getVisitAndDownloadCountByUserName(String username) {
        List<Object[]> list = resourceAccessRepo.getVisitAndDownloadCountByUserName(username, "1");
        List<ResourceAccessBean> resourceAccessBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
                resourceAccessBean.setResourceType((String) objs[0]);
                resourceAccessBean.setAccessCount((Long) objs[1]);
                resourceAccessBeans.add(resourceAccessBean);
            }
        }
        return resourceAccessBeans;
    }

    /**
     * Rows are [model id, count], for one user and one resource type.
     */
    @Override
    public List<ResourceAccessBean> getVisitAndDownloadCountByUserNameAndType(String username, String resourceType) {
        List<Object[]> list = resourceAccessRepo.getVisitAndDownloadCountByUserNameAndType(username, resourceType, "1");
        List<ResourceAccessBean> resourceAccessBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
                resourceAccessBean.setResourceModelId((String) objs[0]);
                resourceAccessBean.setAccessCount((Long) objs[1]);
                resourceAccessBeans.add(resourceAccessBean);
            }
        }
        return resourceAccessBeans;
    }

    /**
     * Rows are [resource type, count] and the count goes into applyCount instead of accessCount.
     */
    @Override
    public List<ResourceAccessBean> getAppliedCount(String username) {
        List<Object[]> list = resourceApplyRepo.getAppliedCount(username, "1");
        List<ResourceAccessBean> resourceAccessBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
                resourceAccessBean.setResourceType((String) objs[0]);
                resourceAccessBean.setApplyCount((Long) objs[1]);
                resourceAccessBeans.add(resourceAccessBean);
            }
        }
        return resourceAccessBeans;
    }

    /**
     * Rows are [model id, count] stored as applyCount, for one user and resource type.
     */
    @Override
    public List<ResourceAccessBean> getAppliedCountByResourceType(String username, String resourcetype) {
        List<Object[]> list = resourceApplyRepo.getAppliedCountByResourceType(username, resourcetype, "1");
        List<ResourceAccessBean> resourceAccessBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
                resourceAccessBean.setResourceModelId((String) objs[0]);
                resourceAccessBean.setApplyCount((Long) objs[1]);
                resourceAccessBeans.add(resourceAccessBean);
            }
        }
        return resourceAccessBeans;
    }

    /**
     * Rows are [resource id, resource name], for the given user.
     */
    @Override
    public List<ResourceBean> getResourceIdAndNameByUserName(String username) {
        List<Object[]> list = resourceRepo.getResourceIdAndNameByUserName(username, "1");
        List<ResourceBean> resourceBeanList = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceBean resourceBean = new ResourceBean();
                resourceBean.setResourceId((String) objs[0]);
                resourceBean.setResourceName((String) objs[1]);
                resourceBeanList.add(resourceBean);
            }
        }
        return resourceBeanList;
    }

    /**
     * Rows are [resource id, resource name], for the given user and resource type.
     */
    @Override
    public List<ResourceBean> getResourceIdAndNameByUserNameAndResourceType(String username, String resourceType) {
        List<Object[]> list = resourceRepo.getResourceIdAndNameByUserNameAndResourceType(username, resourceType, "1");
        List<ResourceBean> resourceBeanList = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceBean resourceBean = new ResourceBean();
                resourceBean.setResourceId((String) objs[0]);
                resourceBean.setResourceName((String) objs[1]);
                resourceBeanList.add(resourceBean);
            }
        }
        return resourceBeanList;
    }

    /**
     * Rows are [resource id, resource name], for the given user and model id.
     */
    @Override
    public List<ResourceBean> getResourceIdAndNameByUserNameAndModelId(String username, String modelId) {
        List<Object[]> list = resourceRepo.getResourceIdAndNameByUserNameAndModelId(username, modelId, "1");
        List<ResourceBean> resourceBeanList = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceBean resourceBean = new ResourceBean();
                resourceBean.setResourceId((String) objs[0]);
                resourceBean.setResourceName((String) objs[1]);
                resourceBeanList.add(resourceBean);
            }
        }
        return resourceBeanList;
    }

    /**
     * Takes the first value of the result as a Long, or 0 when the list is null or empty; e.g. [7]
     * gives 7.
     */
    @Override
    public Long getAccessApplyCount(String resourceId) {
        List<Object> list = resourceApplyRepo.getAccessApplyCount(resourceId, "1");
        Long result = 0L;
        if (list != null && list.size() > 0) {
            Object object = list.get(0);
            result = (Long) object;
        }
        return result;
    }

    /**
     * Rows are [resource type, model id] for the given resource id.
     */
    @Override
    public List<ResourceBean> getResourceTypeAndModelIdByResourceId(String resourceId) {
        List<Object[]> list = resourceRepo.getResourceTypeAndModelIdByResourceId(resourceId);
        List<ResourceBean> resourceBeanList = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceBean resourceBean = new ResourceBean();
                resourceBean.setResourceType((String) objs[0]);
                resourceBean.setResourceModelId((String) objs[1]);
                resourceBeanList.add(resourceBean);
            }
        }
        return resourceBeanList;
    }

    /**
     * Returns the repository's access count for the resource as it is, with no null handling.
     */
    @Override
    public Long getAccessCount(String resourceId) {
        return resourceAccessRepo.getAccessCount(resourceId);
    }

    /**
     * Each filter is optional: an empty username, resourceId, modelId or resourceType adds no
     * predicate. The username is also passed to the manager.
     */
    @Override
    public LayPage<ResourceDto> findResources(String username, String resourceId, String modelId, String resourceType, LayPageable layPageable) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Specification<ResourceEntity> specification = new Specification<ResourceEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("deleted"), "2"));
                if (!StringUtils.isEmpty(username)) {
                    list.add(cb.equal(root.get("resourceCreateUser").as(String.class), username));
                }
                if (!StringUtils.isEmpty(resourceId)) {
                    list.add((cb.equal(root.get("resourceId").as(String.class), resourceId)));
                }
                if (!StringUtils.isEmpty(modelId)) {
                    list.add((cb.equal(root.get("resourceModelId").as(String.class), modelId)));
                }
                if (!StringUtils.isEmpty(resourceType)) {
                    list.add(cb.equal(root.get("resourceType").as(String.class), resourceType));
                }
                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        Page<ResourceEntity> resourceEntities = resourceManager.findAllByResourceCreateUser(specification, username, pageable);
        return new LayPage<ResourceDto>(resourceEntities.getTotalElements(), ResourceBuilder.toDtoList(resourceEntities.getContent()));
    }

    /**
     * Rows are [resource id, resource name] over all resources the query returns.
     */
    @Override
    public List<ResourceBean> getResourceIdAndName() {
        List<Object[]> list = resourceRepo.getResourceIdAndName("1");
        List<ResourceBean> resourceBeanList = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceBean resourceBean = new ResourceBean();
                resourceBean.setResourceId((String) objs[0]);
                resourceBean.setResourceName((String) objs[1]);
                resourceBeanList.add(resourceBean);
            }
        }
        return resourceBeanList;
    }

    /**
     * Rows are [resource id, resource name] for one resource type.
     */
    @Override
    public List<ResourceBean> getResourceIdAndNameByResourceType(String type) {
        List<Object[]> list = resourceRepo.getResourceIdAndNameByResourceType(type, "1");
        List<ResourceBean> resourceBeanList = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceBean resourceBean = new ResourceBean();
                resourceBean.setResourceId((String) objs[0]);
                resourceBean.setResourceName((String) objs[1]);
                resourceBeanList.add(resourceBean);
            }
        }
        return resourceBeanList;
    }

    /**
     * Rows are [resource id, resource name] for one model id.
     */
    @Override
    public List<ResourceBean> getResourceIdAndNameByModelId(String modelId) {
        List<Object[]> list = resourceRepo.getResourceIdAndNameByModelId(modelId, "1");
        List<ResourceBean> resourceBeanList = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceBean resourceBean = new ResourceBean();
                resourceBean.setResourceId((String) objs[0]);
                resourceBean.setResourceName((String) objs[1]);
                resourceBeanList.add(resourceBean);
            }
        }
        return resourceBeanList;
    }

    /**
     * Rows are [access date, count as Long]; the type, the fixed "1" and the date range go to the
     * repository query unchanged.
     */
    @Override
    public List<ResourceAccessBean> getResourceAccessCountByTypeAndDate(String type, Date startDate, Date endDate) {
        List<Object[]> list = resourceAccessRepo.getResourceAccessCountByTypeAndDate(type, "1", startDate, endDate);
        List<ResourceAccessBean> resourceAccessBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
                resourceAccessBean.setAccessDate((Date) objs[0]);
                resourceAccessBean.setAccessCount((Long) objs[1]);
                resourceAccessBeans.add(resourceAccessBean);
            }
        }
        return resourceAccessBeans;
    }

    /**
     * Same [access date, count] rows as the per-type series, without a type filter.
     */
    @Override
    public List<ResourceAccessBean> getAllAccessCountByDate(Date startDate, Date endDate) {
        List<Object[]> list = resourceAccessRepo.getAllAccessCountByDate("1", startDate, endDate);
        List<ResourceAccessBean> resourceAccessBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
                resourceAccessBean.setAccessDate((Date) objs[0]);
                resourceAccessBean.setAccessCount((Long) objs[1]);
                resourceAccessBeans.add(resourceAccessBean);
            }
        }
        return resourceAccessBeans;
    }

    /**
     * Same [access date, count] rows, for one model.
     */
    @Override
    public List<ResourceAccessBean> getResourceAccessCountByModelAndDate(String model, Date startDate, Date endDate) {
        List<Object[]> list = resourceAccessRepo.getResourceAccessCountByModelAndDate(model, "1", startDate, endDate);
        List<ResourceAccessBean> resourceAccessBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
                resourceAccessBean.setAccessDate((Date) objs[0]);
                resourceAccessBean.setAccessCount((Long) objs[1]);
                resourceAccessBeans.add(resourceAccessBean);
            }
        }
        return resourceAccessBeans;
    }

    /**
     * Same [access date, count] rows, for one resource.
     */
    @Override
    public List<ResourceAccessBean> getResourceAccessCountByResourceIdAndDate(String resourceId, Date startDate, Date endDate) {
        List<Object[]> list = resourceAccessRepo.getResourceAccessCountByResourceIdAndDate(resourceId, "1", startDate, endDate);
        List<ResourceAccessBean> resourceAccessBeans = new ArrayList<>();
        if (list != null) {
            for (Object[] objs : list) {
                ResourceAccessBean resourceAccessBean = new ResourceAccessBean();
                resourceAccessBean.setAccessDate((Date) objs[0]);
                resourceAccessBean.setAccessCount((Long) objs[1]);
                resourceAccessBeans.add(resourceAccessBean);
            }
        }
        return resourceAccessBeans;
    }

    /**
     * Pages access records rather than resources, filtering through each record's resourceEntity;
     * empty filter arguments are skipped. It uses the domain ResourceAccessDto, not the imported
     * basic-client class with the same simple name.
     */
    @Override
    public LayPage<cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto> getResourcesPage(String username, String type, String model, String resourceId, LayPageable layPageable) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Specification<ResourceAccessEntity> spec = new Specification<ResourceAccessEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceAccessEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("resourceEntity").get("deleted"), "2"));
                if (!StringUtils.isEmpty(username)) {
                    list.add(cb.equal(root.get("resourceEntity").get("resourceCreateUser").as(String.class), username));
                }
                if (!StringUtils.isEmpty(type)) {
                    list.add(cb.equal(root.get("resourceEntity").get("resourceType").as(String.class), type));
                }
                if (!StringUtils.isEmpty(model)) {
                    list.add(cb.equal(root.get("resourceEntity").get("resourceModelId").as(String.class), model));
                }
                if (!StringUtils.isEmpty(resourceId)) {
                    list.add((cb.equal(root.get("resourceEntity").get("resourceId").as(String.class), resourceId)));
                }

                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        Page<ResourceAccessEntity> access = resourceAccessManager.findResourcesPage(spec, pageable);
        return new LayPage<cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto>(access.getTotalElements(), ResourceAccessBuilder.toDtos(access.getContent()));
    }

    /**
     * Pages one user's applications on non-deleted resources; instanceType is matched as a model
     * id first, otherwise typeId expands to the ids of that type's models.
     */
    @Override
    public LayPage<ResourceApplyDto> findApplyForPage(LayPageable layPageable, String username, String instanceType, String typeId) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Specification<ResourceApplyEntity> spec = new Specification<ResourceApplyEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceApplyEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("resourceEntity").get("deleted"), "2"));
                list.add(cb.equal(root.get("applyUserName"), username));
                if (!StringUtils.isEmpty(instanceType)) {
                    list.add(cb.equal(root.get("resourceEntity").get("resourceModelId").as(String.class), instanceType));
                } else if (!StringUtils.isEmpty(typeId)) {
                    ResourceTypeEntity resourceTypeEntity = new ResourceTypeEntity();
                    resourceTypeEntity.setTypeId(typeId);
                    CriteriaBuilder.In<String> in = cb.in(root.get("resourceEntity").get("resourceModelId"));
                    List<ResourceModelEntity> modelList = resourceModelManager.getModelByTypeId(resourceTypeEntity);
                    for (ResourceModelEntity model : modelList) {
                        in.value(model.getModelId());
                    }
                    list.add(in);
                }
                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        Page<ResourceApplyEntity> applys = resourceApplyManager.findAllByApplyUserName(spec, username, pageable);
        return new LayPage<ResourceApplyDto>(applys.getTotalElements(), ResourceApplyBuilder.toDtoList(applys.getContent()));
    }

    /**
     * Runs the repository's delete for this theme id in a write transaction.
     */
    @Override
    @Transactional
    public void deleteResByThemeId(String id) {
        resourceThemeTheRepo.deleteResByThemeId(id);
    }

    /**
     * Overwrites the listed descriptive, extent, view and contact fields of the stored resource
     * with the DTO's values, nulls included; fields not listed, such as the URL or status, keep
     * their stored values. Returns null for an unknown id.
     */
    @Override
    @Transactional
    public ResourceDto updateSupermapRestById(String id, ResourceDto resourceDto) {
        Optional<ResourceEntity> resourceEntity = resourceManager.getResourceById(id);
        if (resourceEntity.isPresent()) {
            ResourceEntity res = resourceEntity.get();
            res.setResourceName(resourceDto.getResourceName());//资源名称
            res.setCoordinateSystem(resourceDto.getCoordinateSystem());//坐标系
            res.setResourceRemark(resourceDto.getResourceRemark());//资源描述
            res.setLeftBottom(resourceDto.getLeftBottom());
            res.setRightTop(resourceDto.getRightTop());
            res.setLeftTop(resourceDto.getLeftTop());
            res.setCenter(resourceDto.getCenter());
            res.setZoom(resourceDto.getZoom());
            res.setMaxZoom(resourceDto.getMaxZoom());
            res.setMinZoom(resourceDto.getMinZoom());
            res.setPersonalName(resourceDto.getPersonalName());//所属人
            res.setOrganizationName(resourceDto.getOrganizationName());//机构名称
            res.setAddress(resourceDto.getAddress());//地址
            res.setEmail(resourceDto.getEmail());
            res.setTelephone(resourceDto.getTelephone());//电话
            res.setFax(resourceDto.getFax());
            res.setResolutions(resourceDto.getResolutions());
            res.setWmtsLayer(resourceDto.getWmtsLayer());
            res.setWmtsTilematrixSet(resourceDto.getWmtsTilematrixSet());
            res.setxMin(resourceDto.getxMin());
            res.setyMin(resourceDto.getyMin());
            res.setxMax(resourceDto.getxMax());
            res.setyMax(resourceDto.getyMax());
            res.setPitch(resourceDto.getPitch());
            res.setHeading(resourceDto.getHeading());
            res.setRoll(resourceDto.getRoll());
            res.setHeight(resourceDto.getHeight());
            res.setOrgId(resourceDto.getOrgId());
            return ResourceBuilder.toDto(resourceManager.save(res));
        }
        return null;
    }

    /**
     * For status "2" the theme is first removed from each linked resource's theme list and each
     * resource merged, so the change is written on flush; other statuses only update the theme.
     * Returns the manager's int result.
     */
    @Override
    @Transactional
    public int updateThemeStatusByThemeId(ThemeDto themeDto) {
        if ("2".equals(themeDto.getThemeStatus())) {
            ThemeEntity themeEntity = themeManager.getThemeDtoByThemeId(themeDto.getThemeId());
            List<ResourceEntity> resourceEntityList = themeEntity.getResourceEntityList();
            if (resourceEntityList != null && resourceEntityList.size() > 0) {
                for (int i = 0; i < resourceEntityList.size(); i++) {
                    // The remove matches the theme entity loaded above; within one persistence
                    // context a given row is the same instance, so the resource's list holds that
                    // same object.
                    resourceEntityList.get(i).getThemeEntityList().remove(themeEntity);
                    em.merge(resourceEntityList.get(i));
                }
            }
        }
        return themeManager.updateThemeStatusByThemeId(themeDto.getThemeStatus(), themeDto.getThemeId());
    }

    /**
     * Unsorted page of themes, with the total element count in the LayPage.
     */
    @Override
    public LayPage<ThemeDto> themePage(LayPageable layPageable) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<ThemeEntity> themePage = themeManager.page(pageable);
        return new LayPage<ThemeDto>(themePage.getTotalElements(), ThemeBuilder.toDtoList(themePage.getContent()));
    }

    /**
     * Returns the first matching application as a DTO, or null when none match.
     */
    @Override
    public ResourceApplyDto getResourceApplyByUserAndTableName(String userName, String tableName) {
        List<ResourceApplyEntity> resourceApplyEntities = resourceApplyManager.getResourceApplyByUserAndTableName(userName, tableName);
        if (resourceApplyEntities != null && resourceApplyEntities.size() > 0) {
            return ResourceApplyBuilder.toDto(resourceApplyEntities.get(0));
        }
        return null;
    }

    /**
     * Uses the same Specification as findByKeyWord, so this count equals that search's total.
     */
    @Override
    public long getResourceCountByKeyWord(String keyword) {
        Specification<ResourceEntity> specification = getResourceEntitySpecification(keyword);

        return resourceManager.getResourceCountByKeyWord(specification);
    }

    /**
     * Fills organizationName from the public organisation client, one remote call per resource
     * that has an orgId; if no organisation is found, the stored name is kept. Null DTOs are still
     * added to the result.
     */
    @Override
    public LayPage<ResourceDto> findByKeyWord(LayPageable layPageable, String keyword) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Specification<ResourceEntity> specification = getResourceEntitySpecification(keyword);
        Page<ResourceEntity> resourceEntities = resourceManager.findAllResource(specification, pageable);
        List<ResourceDto> resourceDtos = ResourceBuilder.toDtoList(resourceEntities.getContent());
        List<ResourceDto> result = new ArrayList<>();
        if (resourceDtos != null && resourceDtos.size() > 0) {
            for (ResourceDto resourceDto : resourceDtos) {
                if (resourceDto != null && !StringUtils.isEmpty(resourceDto.getOrgId())) {
                    OrgDto orgDto = this.orgPublicClient.findById(resourceDto.getOrgId());
                    if (orgDto != null) {
                        resourceDto.setOrganizationName(orgDto.getName());
                    }
                }
                result.add(resourceDto);
            }
        }

        return new LayPage<ResourceDto>(resourceEntities.getTotalElements(), result);
    }

    /**
     * Non-deleted resources, plus a substring match on resourceName when the keyword is not empty.
     */
    private Specification<ResourceEntity> getResourceEntitySpecification(String keyword) {
        Specification<ResourceEntity> specification = new Specification<ResourceEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceEntity> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("deleted"), "2"));
                if (!StringUtils.isEmpty(keyword)) {
                    list.add(cb.like(root.get("resourceName").as(String.class), "%" + keyword + "%"));
                }
                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        return specification;
    }

    @Override
    public int useAble(String userName, String id) {
        return 0;
    }

    /**
     * Passes "1" as the deleted value to match, so resources marked "2" are not returned.
     */
    @Override
    public List<ResourceDto> findAll() {
        return ResourceBuilder.toDtoList(this.resourceRepo.findAllByDeleted("1"));
    }

    /**
     * Only users with role admin or master get results; anyone else gets an empty LayPage. Results
     * are ordered by organizationName, then resourceName, both descending.
     */
    @Override
    public LayPage<ResourceDto> findResourceAuthorityListForPage(LayPageable layPageable, UserDto userDto, String orgId, String keyword) {
        if (!OperationUtil.hasRole(userDto, "admin") && !OperationUtil.hasRole(userDto, "master")) {
            return new LayPage<ResourceDto>();
        }
        Specification<ResourceEntity> specification = new Specification<ResourceEntity>() {
            @Override
            public Predicate toPredicate(Root<ResourceEntity> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                List<Predicate> list = new ArrayList<>();
                list.add(cb.notEqual(root.get("deleted"), "2"));
                if (!StringUtils.isEmpty(keyword)) {
                    list.add(cb.like(root.get("resourceName").as(String.class), "%" + keyword + "%"));
                }
                // orgId filters only when the organisation client finds it, so an unknown orgId
                // leaves the list unfiltered by organisation. The lookup runs each time the
                // predicates are built.
                if (!StringUtils.isEmpty(orgId)) {
                    OrgDto orgDto = orgClient.findById(orgId);
                    if (orgDto != null) {
                        list.add(cb.equal(root.get("orgId").as(String.class), orgId));
                    }
                }
                // A master without admin is confined to its own organisation; this reads
                // userDto.getOrgDto().getId(), so such a user must have an organisation set.
                if (!OperationUtil.hasRole(userDto, "admin")) {
                    list.add(cb.equal(root.get("orgId").as(String.class), userDto.getOrgDto().getId()));
                }
                return cb.and(list.toArray(new Predicate[list.size()]));
            }
        };
        List<Sort.Order> orders = new ArrayList<>();
        Sort.Order orderOrganizationName = new Sort.Order(Sort.Direction.DESC, "organizationName");
        orders.add(orderOrganizationName);
        Sort.Order orderResourceName = new Sort.Order(Sort.Direction.DESC, "resourceName");
        orders.add(orderResourceName);
        Sort sort = Sort.by(orders);
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit(), sort);
        org.springframework.data.domain.Page<ResourceEntity> resourcepage = this.resourceManager.getResourceListForPage(specification, pageable);
        List<ResourceEntity> resourceEntityList = resourcepage.getContent();
        List<ResourceEntity> list = new ArrayList<>();
        if (resourceEntityList != null && resourceEntityList.size() > 0) {
            // Organisation names are refreshed from the client, one call per resource with an
            // orgId, before conversion to DTOs.
            for (ResourceEntity resourceEntity : resourceEntityList) {
                if (!StringUtils.isEmpty(resourceEntity.getOrgId())) {
                    OrgDto orgDto = this.orgClient.findById(resourceEntity.getOrgId());
                    if (orgDto != null) {
                        resourceEntity.setOrganizationName(orgDto.getName());
                    }
                }
                list.add(resourceEntity);
            }
        }
        resourcepage.getTotalPages();

        // code 0 and the total element count are set explicitly on the result.
        LayPage<ResourceDto> result = new LayPage<ResourceDto>();
        result.setCode(0);
        result.setCount(resourcepage.getTotalElements());
        result.setData(ResourceBuilder.toDtoList(list));
        return result;
    }

    /**
     * Returns -1 and changes nothing when: the user is null, the resource is missing, level is
     * outside 0..2, level 0 is asked for an open resource, the user has neither admin nor master,
     * the user is master and hasDepartment rejects the resource's organizationName, or the
     * resource is open and the user lacks admin. Otherwise it saves the level and returns 1; e.g.
     * a master with a matching department setting level 2 on a closed resource succeeds.
     */
    @Override
    @Transactional
    public int updateLevel(String resourceId, int level, UserDto userDto) {
        Optional<ResourceEntity> optional = this.resourceRepo.findById(resourceId);
        ResourceEntity resourceEntity = null;
        if (optional.isPresent()) {
            resourceEntity = optional.get();
        }
        // The department check applies to every master, even one who also holds admin.
        if (userDto == null || resourceEntity == null || level < 0 || level > 2 || (level == 0 && resourceEntity.getOpen() == 1) || (!OperationUtil.hasRole(userDto, "admin") && !OperationUtil.hasRole(userDto, "master")) || (OperationUtil.hasRole(userDto, "master") && !OperationUtil.hasDepartment(userDto, resourceEntity.getOrganizationName())) || (resourceEntity.getOpen() == 1 && !OperationUtil.hasRole(userDto, "admin"))) {
            return -1;
        }
        resourceEntity.setLevel(level);
        this.resourceManager.save(resourceEntity);
        return 1;
    }

    /**
     * Only admins may change open, and only to 0 or 1; otherwise -1. Opening a resource whose
     * level is 0 then raises it to 1 through updateLevel in the same transaction and returns that
     * call's result, which can be -1 if updateLevel rejects the user.
     */
    @Override
    @Transactional
    public int open(String resourceId, int open, UserDto userDto) {
        Optional<ResourceEntity> optional = this.resourceRepo.findById(resourceId);
        ResourceEntity resourceEntity = null;
        if (optional.isPresent()) {
            resourceEntity = optional.get();
        }
        if (userDto == null || resourceEntity == null || open < 0 || open > 1 || !(userDto != null && OperationUtil.hasRole(userDto, "admin"))) {
            return -1;
        }
        resourceEntity.setOpen(open);
        resourceEntity = this.resourceManager.save(resourceEntity);
        if (open == 1 && resourceEntity.getLevel() == 0) {
            int level = 1;
            return updateLevel(resourceId, level, userDto);
        }
        return 1;
    }

    /**
     * Lists organisations with the level each holds for one resource, or returns null when the
     * resource is unknown. orgId is resolved to a name, which is passed to the remote organisation
     * page along with an empty first filter; an unknown orgId leaves the name empty.
     */
    @Override
    public LayPage<Map> page(LayPageable layPageable, String resourceId, String orgId) {
        // getResourceById is called twice, once for the presence test and once for the value.
        ResourceEntity resourceEntity = this.resourceManager.getResourceById(resourceId).isPresent() ? this.resourceManager.getResourceById(resourceId).get() : null;
        if (resourceEntity == null) {
            return null;
        }
        OrgDto orgDto = orgClient.findById(orgId);
        String orgName = "";
        if (orgDto != null) {
            orgName = orgDto.getName();
        }
        // The caller's page and limit are copied into the basic client's own LayPageable type; the
        // page number is passed on unchanged, not shifted to zero-based.
        cn.syvatec.ias.basic.domain.dto.page.LayPageable layPageable1 = new cn.syvatec.ias.basic.domain.dto.page.LayPageable();
        layPageable1.setPage(layPageable.getPage());
        layPageable1.setLimit(layPageable.getLimit());
        cn.syvatec.ias.basic.domain.dto.page.LayPage<OrgDto> layPage = orgClient.page(layPageable1, "", orgName);
        LayPage<Map> result = new LayPage<Map>();
        result.setCount(layPage.getCount());

        // If the remote page has no data, only the count is set and data stays unset.
        if (layPage.getData() != null) {
            List<OrgDto> list = layPage.getData();
            List<Map> maps = new ArrayList<>();
            for (OrgDto org : list) {
                Map map = new HashMap<String, Object>();
                map.put("orgName", org.getName());
                map.put("orgId", org.getId());
                map.put("resourceName", resourceEntity.getResourceName());
                map.put("resourceId", resourceEntity.getResourceId());
                map.put("level", resourceEntity.getLevel());
                // Each row starts with the resource's own level; for a resource that is not open,
                // the first service-authority entry for that organisation replaces it. E.g.
                // resource level 1, closed, authority level 2 for organisation A: A's row shows 2.
                if (resourceEntity.getOpen() != 1) {
                    //获取组织和描述表中的服务权限
                    List<ServiceAuthorityDto> serviceAuthorityDtos = serviceAuthorityService.findByServiceIdAndOrgId(resourceId, org.getId());
                    if (serviceAuthorityDtos != null && serviceAuthorityDtos.size() > 0) {
                        map.put("level", serviceAuthorityDtos.get(0).getLevel());
                    }
                }
                maps.add(map);
            }
            result.setData(maps);
        }
        return result;
    }

    @Override
    public ResourceDto getResourceByIdAndUser(String id, String userName, String orgId) {
        String username = userName;
        Optional<ResourceEntity> res = resourceManager.getResourceById(id);
        if (res.isPresent()) {
            ResourceEntity reso = res.get();
            ResourceDto re = ResourceBuilder.toDto(reso);
            ResourceModelEntity model = resourceModelManager.getModelById(re.getResourceModelId()).get();
            re.setResourceIcon(model.getResourceTypeEntity().getTypeIcon());
            re.setResourceType(model.getResourceTypeEntity().getTypeName());
            re.setResourceModelName(model.getModelName());
            List<ResourceApplyEntity> applyList = resourceApplyManager.findAllByApplyUserNameAndResourceEntity(username, reso);
            ResourceApplyEntity apply = new ResourceApplyEntity();
            if (applyList != null && applyList.size() > 0) {
                for (int j = 0; j < applyList.size(); j++) {
                    if ("9".equals(applyList.get(j).getApplyStatus())) {
                        applyList.remove(j);
                        j--;
                    }
                }
            }
            if (applyList == null || applyList.size() == 0) {
                apply = null;
            } else {
                apply = applyList.get(0);
            }

            if (apply == null) {
                re.setResourceApplyStatus("0");
            } else {
                re.setResourceApplyStatus(apply.getApplyStatus());
            }
            if (re.getResourceUrl().indexOf("http") == -1) {
                re.setResourceUrl("http://" + re.getResourceUrl());
            }

            if (!StringUtils.isEmpty(orgId)) {
                //获取组织和描述表中的服务权限
                List<ServiceAuthorityDto> serviceAuthorityDtos = serviceAuthorityService.findByServiceIdAndOrgId(id, orgId);
                if (serviceAuthorityDtos != null && serviceAuthorityDtos.size() > 0) {
                    re.setLevel(serviceAuthorityDtos.get(0).getLevel());
                }
            }

            return re;
        }
        return null;
    }

    /**
     * Counts every row through the repository's count, soft-deleted resources included.
     */
    @Override
    public long getAllResourceCounts() {
        return resourceRepo.count();
    }

    /**
     * A null aggregate from the query becomes 0; any other value is cast to Long.
     */
    @Override
    public long getAllResourceAccessCounts() {
        Object o = resourceAccessRepo.getAllResourceAccessCounts();
        if (o == null) {
            return 0;
        }
        return (Long) o;
    }

    /**
     * Returns the first resource matching the URL and deleted value, or null when none match.
     */
    @Override
    public ResourceDto getResourceByRequestUrl(String requestUrl, String deleted) {
        List<ResourceEntity> list = this.resourceManager.getResourceByRequestUrl(requestUrl, deleted);
        if (list != null && list.size() > 0) {
            return ResourceBuilder.toDto(list.get(0));
        }
        return null;
    }

    /**
     * Returns the first access record for the resource id and time, or null when none match.
     */
    @Override
    public cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto findByResourceEntityAndAccessTime(String resourceid, Date date) {
        List<ResourceAccessEntity> list = this.resourceAccessRepo.findByResourceEntityAndAccessTime(resourceid, date);
        if (list != null && list.size() > 0) {
            return ResourceAccessBuilder.toDto(list.get(0));
        }
        return null;
    }

    /**
     * Converts, saves and converts back an access record in a write transaction.
     */
    @Override
    @Transactional
    public cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto saveResourceAccess(cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto resourceAccessDto) {
        return ResourceAccessBuilder.toDto(resourceAccessRepo.save(ResourceAccessBuilder.toEntity(resourceAccessDto)));
    }
}
