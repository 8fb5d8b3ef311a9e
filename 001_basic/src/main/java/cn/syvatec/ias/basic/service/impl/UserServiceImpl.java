/*
 * Manages users and links them to Spring Security: it creates and edits users with their org and
 * roles, builds UserDetails for login, tracks failed logins, and builds the per-user menu tree.
 * Writes go through UserManager, and org, role and menu lookups go through their own managers,
 * with entities converted to DTOs by the builders. The login flow shares state through the session
 * attribute USERNAME_LOGIN_FAIL, which loadUserByUsername sets on the injected request. getMenus
 * collects roles, pools their menus, filters them with removeInvalid, and then nests them with
 * getRelatedTopMenus and setRelate. The class is read-only by default, and each method that writes
 * declares its own transaction.
 */
package cn.syvatec.ias.basic.service.impl;

import cn.syvatec.ias.basic.domain.dto.ManageMenuDto;
import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.manage.MenuManager;
import cn.syvatec.ias.basic.manage.OrgManager;
import cn.syvatec.ias.basic.manage.RoleManager;
import cn.syvatec.ias.basic.manage.UserManager;
import cn.syvatec.ias.basic.model.builder.MenuBuilder;
import cn.syvatec.ias.basic.model.builder.UserBuilder;
import cn.syvatec.ias.basic.model.entity.Menu;
import cn.syvatec.ias.basic.model.entity.Org;
import cn.syvatec.ias.basic.model.entity.Role;
import cn.syvatec.ias.basic.model.entity.User;
import cn.syvatec.ias.basic.security.SyvatecSessionRegistryImpl;
import cn.syvatec.ias.basic.security.SyvatecUserDetails;
import cn.syvatec.ias.basic.service.UserService;
import cn.syvatec.ias.basic.utils.SyvatecConstants;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.session.SessionInformation;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.authentication.WebAuthenticationDetails;
import org.springframework.security.web.context.HttpSessionSecurityContextRepository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 用户管理接口实现
 */
@Service
@Transactional(readOnly = true)
public class UserServiceImpl implements UserService {

    @Autowired
    private OrgManager orgManager;

    @Autowired
    private UserManager userManager;

    @Autowired
    private RoleManager roleManager;

    @Autowired
    private MenuManager menuModuleManager;

    @Autowired
    private SessionRegistry sessionRegistry;

    @Autowired
    private PasswordEncoder passwordEncoder;

    /**
     * Used only by loadUserByUsername to write the session attribute; autoLogin works on the
     * request passed to it instead.
     */
    @Autowired
    private HttpServletRequest request;

    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    @Transactional
    @Override
    public UserDto save(UserDto userDto) {
        // A null or empty password is replaced by a fixed literal that is stored as given, without
        // the encoder. Any other password is encoded before the entity is built.
        if (StringUtils.isEmpty(userDto.getPassword())) {
            // 默认密码
            userDto.setPassword("3e69eb1b1863412278013f3c92e571d065462db76d87703e9c237962595953cfd19c01b26378079a");
        } else {
            userDto.setPassword(passwordEncoder.encode(userDto.getPassword()));
        }

        // The org and the roles are set from lookups by id after conversion, so the entity ends up
        // with those and not whatever the builder put there.
        User user = UserBuilder.toEntity(userDto);
        // 关联组织机构
        setOrg(user, userDto);
        // 关联角色
        setRoles(user, userDto);

        return UserBuilder.toDto(userManager.save(user));
    }

    @Transactional
    @Override
    public UserDto update(String id, UserDto userDto) {
        // Patches only the fields the DTO supplies: an empty password or alias keeps the stored
        // value. The org and the roles are always overwritten, so a DTO with no org or no roles
        // clears those links.
        User user = userManager.findById(id);

        if (!StringUtils.isEmpty(userDto.getPassword())) {
            user.setPassword(passwordEncoder.encode(userDto.getPassword()));
        }
        if (!StringUtils.isEmpty(userDto.getAlias())) {
            user.setAlias(userDto.getAlias());
        }

        // 关联组织机构
        setOrg(user, userDto);
        // 关联角色
        setRoles(user, userDto);

        return UserBuilder.toDto(userManager.save(user));
    }

    private void setOrg(User user, UserDto userDto) {
        // The org stays null unless the DTO holds an org with a non-empty id, so leaving the org
        // out removes the user's org link.
        Org org = null;
        if (userDto.getOrgDto() != null && !StringUtils.isEmpty(userDto.getOrgDto().getId())) {
            String orgId = userDto.getOrgDto().getId();
            org = orgManager.findById(orgId);
        }
        user.setOrg(org);
    }

    private void setRoles(User user, UserDto userDto) {
        // Always a fresh list, so a null or empty role list leaves the user with no roles. Each id
        // is looked up on its own, so a repeated id adds the role twice.
        List<Role> roles = new ArrayList<>();
        if (!CollectionUtils.isEmpty(userDto.getRoleDtos())) {
            userDto.getRoleDtos().stream().forEach(
                    roleDto -> {
                        roles.add(roleManager.findById(roleDto.getId()));
                    }
            );
        }
        user.setRoles(roles);
    }

    @Transactional
    @Override
    public void changeStatus(String id, Status status) {
        // Enabling also unlocks the user and resets the failure counter, which lets an account
        // locked by loginFail log in again. Any other status locks the account but keeps the
        // counter.
        User user = userManager.findById(id);
        user.setEnabled(status.value());
        if (status == Status.ENABLED) {
            user.setLocked(0);
            user.setFailingTime(0);
        } else {
            user.setLocked(1);
        }
        userManager.save(user);
    }

    @Override
    public boolean validatePassword(String username, String password) {
        User user = userManager.findByUsername(username);
        if (passwordEncoder.matches(password, user.getPassword())) {
            return true;
        }
        return false;
    }

    @Transactional
    @Override
    public void modifyPassword(String username, String password) {
        User user = userManager.findByUsername(username);
        user.setPassword(passwordEncoder.encode(password));
        userManager.save(user);
    }

    @Override
    public UserDto findById(String id) {
        return UserBuilder.toDto(userManager.findById(id));
    }

    @Transactional
    @Override
    public void delete(String id) {
        userManager.delete(id);
    }

    @Transactional
    @Override
    public void delete(List<String> ids) {
        // A null or empty list does nothing. The inner calls are self-calls that skip the Spring
        // proxy, so every delete runs inside this one transaction.
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        ids.stream().forEach(id -> delete(id));
    }

    @Override
    public List<UserDto> query(String username, String alias, Integer enabled) {
        return UserBuilder.toDtos(userManager.query(username, alias, enabled));
    }

    @Override
    public LayPage<UserDto> page(LayPageable layPageable, String username, String alias) {
        // Client page numbers start at 1 and PageRequest starts at 0: page 1 with limit 10 becomes
        // PageRequest.of(0, 10). Page 0 would give a negative index, which PageRequest rejects.
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<User> userPage = userManager.page(pageable, username, alias);
        // The total is the count from the whole query, while the list holds only the rows of this
        // page.
        return new LayPage<>(userPage.getTotalElements(), UserBuilder.toDtos(userPage.getContent()));
    }

    /**
     * USERNAME_LOGIN_FAIL holds the username only for an existing, unlocked account; an unknown or
     * locked user clears it. An unknown user throws, but a locked user still gets UserDetails
     * built.
     */
    public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
        User user = userManager.findByUsername(username);
        if (null == user) {
            request.getSession().setAttribute("USERNAME_LOGIN_FAIL", null);
            throw new UsernameNotFoundException(username);
        } else if (null != user && user.getLocked() == 1) {
            request.getSession().setAttribute("USERNAME_LOGIN_FAIL", null);
        } else {
            request.getSession().setAttribute("USERNAME_LOGIN_FAIL", username);
        }
        UserDetails userDetails = buildUserDetails(user);
        return userDetails;
    }

    private UserDetails buildUserDetails(User user) {
        SyvatecUserDetails userDetails = new SyvatecUserDetails();
        // Copies the entity's properties with matching names, then adds one authority per role
        // code with the prefix ROLE_, so the code admin becomes ROLE_admin, the form that Spring
        // Security's hasRole checks.
        BeanUtils.copyProperties(user, userDetails);

        List<GrantedAuthority> authorities = new ArrayList<>();
        if (!CollectionUtils.isEmpty(user.getRoles())) {
            user.getRoles().stream().forEach(
                    role -> authorities.add(new SimpleGrantedAuthority("ROLE_" + role.getCode()))
            );
        }
        userDetails.setAuthorities(authorities);
        return userDetails;
    }

    @Override
    public UserDto findByUsername(String username) {
        User user = userManager.findByUsername(username);
        // An unknown username gives null here, not an exception as in loadUserByUsername.
        if (user == null) return null;
        return UserBuilder.toDto(user);
    }

    @Override
    public UserDto findByRemark(String remark) {
        User user = userManager.findByRemark(remark);
        if (user == null) return null;
        return UserBuilder.toDto(user);
    }

    @Override
    public UserDto findByUsernameWithPassword(String username) {
        User user = userManager.findByUsername(username);
        if (user == null) return null;
        // Same lookup as findByUsername, but uses the builder variant that keeps the password on
        // the DTO.
        return UserBuilder.toDtoWithPassword(user);
    }

    @Override
    public List<MenuDto> getMenus(String username) {
        // Pools the user's own roles with the role coded public. An empty username skips the
        // lookup of the user's roles, so only the public role's menus are returned.
        List<Role> roles = new ArrayList<>();
        List<Menu> moduleEntities = new ArrayList<>();

        // 私有角色
        if (!StringUtils.isEmpty(username)) {
            roles.addAll(getPrivateRoles(username));
        }
        // 公有角色
        Role publicRole = getPublicRole();
        if (publicRole != null) {
            roles.add(getPublicRole());
        }

        for (Role role : roles) {
            // 拥有管理员角色拥有全部权限
            if ("admin".equals(role.getCode())) {
                moduleEntities = menuModuleManager.findAll(Status.ENABLED.value());
                break;
            }
            // Menus from several roles are appended, so one menu can appear more than once until
            // removeInvalid drops the repeats.
            if (!CollectionUtils.isEmpty(role.getMenus())) {
                moduleEntities.addAll(role.getMenus());
            }
        }

        // 权限左侧菜单TreeList
        return getRelatedTopMenus(removeInvalid(MenuBuilder.toDtos(moduleEntities)));
    }

    private Role getPublicRole() {
        return roleManager.findByCode("public");
    }

    private List<Role> getPrivateRoles(String username) {
        User user = userManager.findByUsername(username);
        List<Role> roles = user.getRoles();
        if (CollectionUtils.isEmpty(roles)) return new ArrayList<Role>();
        return roles;
    }

    /**
     * Keeps the first menu for each id, and only enabled menus, in their original order: [A, B
     * (disabled), A] becomes [A].
     */
    private List<MenuDto> removeInvalid(List<MenuDto> menuModuleDtos) {
        List<String> ids = new ArrayList<>();
        List<MenuDto> dtos = new ArrayList<>();
        menuModuleDtos.stream().forEach(
                menuModuleDto -> {
                    if (!ids.contains(menuModuleDto.getId()) && menuModuleDto.getEnabled() == Status.ENABLED.value()) {
                        ids.add(menuModuleDto.getId());
                        dtos.add(menuModuleDto);
                    }
                }
        );
        return dtos;
    }

    private List<ManageMenuDto> removeInvalidManageMenuDto(List<ManageMenuDto> manageMenuDtos) {
        List<String> ids = new ArrayList<>();
        List<ManageMenuDto> dtos = new ArrayList<>();
        manageMenuDtos.stream().forEach(
                menuModuleDto -> {
                    if (!ids.contains(menuModuleDto.getId())) {
                        ids.add(menuModuleDto.getId());
                        dtos.add(menuModuleDto);
                    }
                }
        );
        return dtos;
    }

    /**
     * Roots are the menus with an empty parentId. A menu whose parent was removed, because it was
     * disabled or not granted, is attached to no root and is left out of the result.
     */
    private List<MenuDto> getRelatedTopMenus(List<MenuDto> menuDtos) {
        List<MenuDto> top = new ArrayList<>();
        menuDtos.stream().forEach(
                menuDto -> {
                    if (StringUtils.isEmpty(menuDto.getParentId())) {
                        setRelate(menuDto, menuDtos);
                        top.add(menuDto);
                    }
                }
        );
        return top;
    }

    private List<ManageMenuDto> getRelatedManageTopMenus(List<ManageMenuDto> manageMenuDtos) {
        List<ManageMenuDto> top = new ArrayList<>();
        manageMenuDtos.stream().forEach(
                menuDto -> {
                    if (StringUtils.isEmpty(menuDto.getParentId())) {
                        setManageRelate(menuDto, manageMenuDtos);
                        top.add(menuDto);
                    }
                }
        );
        return top;
    }

    /**
     * Scans the whole flat list at every level and attaches each menu whose parentId equals this
     * menu's id, recursing into it first. The parent links must not form a cycle, or the recursion
     * never ends.
     */
    private void setRelate(MenuDto parent, List<MenuDto> menuDtos) {
        List<MenuDto> children = new ArrayList<>();
        menuDtos.stream().forEach(
                menuDto -> {
                    if (parent.getId().equals(menuDto.getParentId())) {
                        setRelate(menuDto, menuDtos);
                        children.add(menuDto);
                    }
                }
        );
        parent.setChildren(children);
    }

    private void setManageRelate(ManageMenuDto parent, List<ManageMenuDto> menuDtos) {
        List<ManageMenuDto> children = new ArrayList<>();
        menuDtos.stream().forEach(
                menuDto -> {
                    if (parent.getId().equals(menuDto.getParentId())) {
                        setManageRelate(menuDto, menuDtos);
                        children.add(menuDto);
                    }
                }
        );
        parent.setChildren(children);
    }

    @Override
    public long getOnlineUsersCount() {
        // Requires the registry bean to be a SyvatecSessionRegistryImpl. Every principal key must be
        // a String, or the cast throws.
        SyvatecSessionRegistryImpl syvatecSessionRegistry = (SyvatecSessionRegistryImpl) sessionRegistry;
        // Counts principals, not sessions: a USER_AUTH_ key with two sessions adds one, and keys
        // without that prefix are skipped.
        List<Object> principals = syvatecSessionRegistry.getAllPrincipals();
        int count = 0;
        for (Object obj : principals) {
            String principal = (String) obj;
            if (!principal.startsWith("USER_AUTH_")) {
                continue;
            }
            List<SessionInformation> authSessions = syvatecSessionRegistry.getSessionsByPrincipalKey(principal, false);
            if (!CollectionUtils.isEmpty(authSessions)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public long countEnabled() {
        return userManager.countEnabled();
    }

    @Override
    public void autoLogin(UserDto userDto, HttpServletRequest request, AuthenticationManager authenticationManager) {
        // Returns at once for a null DTO or an empty username. Otherwise the full
        // AuthenticationManager checks the credentials, so the DTO's password must be one the
        // provider accepts; a failure throws before the security context is changed.
        if (userDto == null || StringUtils.isEmpty(userDto.getUsername())) {
            return;
        } else {
            UsernamePasswordAuthenticationToken token = new UsernamePasswordAuthenticationToken(userDto.getUsername(),
                    userDto.getPassword());
            token.setDetails(new WebAuthenticationDetails(request));
            Authentication authentication = authenticationManager.authenticate(token);

            SecurityContextHolder.getContext().setAuthentication(authentication);
            // Saving the context under Spring Security's session key keeps the login for later
            // requests in this session, not only for the current thread.
            request.getSession(true).setAttribute(HttpSessionSecurityContextRepository.SPRING_SECURITY_CONTEXT_KEY,
                    SecurityContextHolder.getContext());
        }
    }

    @Transactional
    @Override
    public UserDto updateRoles(String id, List<String> codes) {
        User user = userManager.findById(id);

        updateUserRoles(user, codes);

        return UserBuilder.toDto(userManager.save(user));
    }

    public void updateUserRoles(User user, List<String> codes) {
        // Replaces the roles with lookups by code; null or empty codes remove all of the user's
        // roles.
        List<Role> roles = new ArrayList<>();

        if (!CollectionUtils.isEmpty(codes)) {
            codes.stream().forEach(
                    code -> {
                        roles.add(roleManager.findByCode(code));
                    }
            );
        }

        user.setRoles(roles);

    }

    @Transactional
    @Override
    public int loginFail(String username) {
        // Returns the failure count after this attempt, and a locked account returns the limit at
        // once. Example with a limit of 5: after 4 earlier failures the count becomes 5, which
        // equals the limit, so the account is locked and disabled and 5 is returned. The count
        // never goes past the limit.
        User user = userManager.findByUsername(username);
        //如果账号被锁定直接返回登录失败次数上限
        if (user.getLocked() == 1) {
            return SyvatecConstants.LOGIN_FAIL_TIME_LIMIT;
        }
        int failingTime = user.getFailingTime();
        int limit = SyvatecConstants.LOGIN_FAIL_TIME_LIMIT;
        if (failingTime < limit) {
            user.setFailingTime(failingTime + 1);
        }
        //判断是否需要禁用
        if (limit == user.getFailingTime()) {
            user.setLocked(1);
            user.setEnabled(0);
        }
        return user.getFailingTime();
    }

    @Override
    @Transactional
    public void loginSuccess(String username) {
        // Resets the counter and marks the user unlocked and enabled whatever state was stored
        // before, which also undoes a disabled status set through changeStatus.
        User user = userManager.findByUsername(username);
        user.setFailingTime(0);
        user.setLocked(0);
        user.setEnabled(1);

    }

    @Transactional
    @Override
    public UserDto updateZs(String id, UserDto userDto){
        // Same as update except the password is never changed; the org and the roles are still
        // overwritten from the DTO.
        User user = userManager.findById(id);
        //更新别名
        if (!StringUtils.isEmpty(userDto.getAlias())) {
            user.setAlias(userDto.getAlias());
        }
        // 关联组织机构
        setOrg(user, userDto);
        // 关联角色
        setRoles(user, userDto);
        return UserBuilder.toDto(userManager.save(user));
    }

    @Override
    public List<UserDto> findOrgIdBySmTableName(String tableName) {
        return UserBuilder.toDtos(userManager.findOrgIdBySmTableName(tableName));
    }
}
