/*
 * Manages roles. It generates unused role codes, creates and updates roles along with their user,
 * menu and operation links, toggles status, deletes roles, and lists enabled roles with user
 * counts. Membership is stored on the user side, so linking a role means rewriting each user's
 * role list and saving that user. Save links users and menus only, while update also replaces the
 * operation list. Roles coded public or admin are never deleted.
 */
package cn.syvatec.ias.basic.service.impl;

import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.manage.MenuManager;
import cn.syvatec.ias.basic.manage.OperationManager;
import cn.syvatec.ias.basic.manage.RoleManager;
import cn.syvatec.ias.basic.manage.UserManager;
import cn.syvatec.ias.basic.model.builder.RoleBuilder;
import cn.syvatec.ias.basic.model.entity.Menu;
import cn.syvatec.ias.basic.model.entity.Operation;
import cn.syvatec.ias.basic.model.entity.Role;
import cn.syvatec.ias.basic.model.entity.User;
import cn.syvatec.ias.basic.service.RoleService;
import cn.syvatec.ias.basic.utils.SyvatecStringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = false)
public class RoleServiceImpl implements RoleService {

    @Autowired
    private RoleManager roleManager;

    @Autowired
    private UserManager userManager;

    @Autowired
    private MenuManager menuModuleManager;

    @Resource
    private OperationManager operationManager;

    @Override
    public String getRandomCode() {
        return generateCode();
    }

    /**
     * Draws a 10-character random code and returns it if no role has that code. On a collision it
     * recurses for a new draw, so each attempt costs one code lookup.
     */
    private String generateCode() {
        String code = SyvatecStringUtils.random(10);
        Role role = roleManager.findByCode(code);
        if (role == null) {
            return code;
        } else {
            return generateCode();
        }
    }

    @Override
    @Transactional
    public RoleDto save(RoleDto roleDto) {
        Role role = RoleBuilder.toEntity(roleDto);
        role = roleManager.save(role);
        setUsers(role, roleDto);
        setMenus(role, roleDto);
        return RoleBuilder.toDto(role);
    }

    /**
     * Code and name keep their old values when blank in the DTO. Enabled is always copied, so a
     * null clears it. After the role is saved, its users, menus and operations are replaced from
     * the DTO.
     */
    @Override
    @Transactional
    public RoleDto update(String id, RoleDto roleDto) {
        Role role = roleManager.findById(id);
        if (!StringUtils.isEmpty(roleDto.getCode())) {
            role.setCode(roleDto.getCode());
        }
        if (!StringUtils.isEmpty(roleDto.getName())) {
            role.setName(roleDto.getName());
        }
        role.setEnabled(roleDto.getEnabled());

        role = roleManager.save(role);
        setUsers(role, roleDto);
        setMenus(role, roleDto);
        setOperationEntities(role, roleDto);
        return RoleBuilder.toDto(role);
    }

    /**
     * Rebuilds membership in two passes. The first pass removes the role from every user returned
     * by the empty-code, empty-name, enabled-status query and saves each one; users outside that
     * result keep the role. The second pass adds the role to each user listed in the DTO and saves
     * them. Example: with A and B holding the role and the DTO listing B and C, all enabled,
     * neither holds it after the first pass, and B and C do after the second. The contains check
     * adds a user listed twice only once.
     */
    public void setUsers(Role role, RoleDto roleDto) {
        List<User> users = userManager.query("", "", Status.ENABLED.value());
        if (!CollectionUtils.isEmpty(users)) {
            users.stream().forEach(user -> {
                if (user.getRoles().contains(role)) {
                    user.getRoles().remove(role);
                }
                user.setRoles(user.getRoles());
                userManager.save(user);
            });
        }

        if (!CollectionUtils.isEmpty(roleDto.getUserDtos())) {
            roleDto.getUserDtos().stream().forEach(userDto -> {
                User user = userManager.findById(userDto.getId());
                if (!user.getRoles().contains(role)) {
                    user.getRoles().add(role);
                }
                user.setRoles(user.getRoles());
                userManager.save(user);
            });
        }
    }

    /**
     * Replaces the role's operations with those looked up by each DTO id. An empty or missing DTO
     * list clears them.
     */
    public void setOperationEntities(Role role, RoleDto roleDto) {
        List<Operation> operations = new ArrayList<>();
        if (!CollectionUtils.isEmpty(roleDto.getOperationDtos())) {
            roleDto.getOperationDtos().stream().forEach(operationDto -> operations.add(operationManager.findById(operationDto.getId())));
        }
        role.setOperationEntities(operations);
    }

    /**
     * Replaces menus wholesale the same way, using the menu manager held in menuModuleManager.
     */
    public void setMenus(Role role, RoleDto roleDto) {
        List<Menu> menus = new ArrayList<>();
        if (!CollectionUtils.isEmpty(roleDto.getMenuDtos())) {
            roleDto.getMenuDtos().stream().forEach(menuDto -> menus.add(menuModuleManager.findById(menuDto.getId())));
        }
        role.setMenus(menus);
    }

    @Override
    @Transactional
    public void changeStatus(String id, Status status) {
        Role role = roleManager.findById(id);
        role.setEnabled(status.value());
        roleManager.save(role);
    }

    @Override
    public RoleDto findById(String id) {
        return RoleBuilder.toDto(roleManager.findById(id));
    }

    @Override
    public RoleDto findByCode(String code) {
        return RoleBuilder.toDto(roleManager.findByCode(code));
    }

    @Override
    public List<RoleDto> query(String code, String name, Integer enabled) {
        return RoleBuilder.toDtos(roleManager.query(code, name, enabled));
    }

    /**
     * The 1-based page number becomes Spring's 0-based index: page 3 with limit 10 reads rows 20
     * to 29.
     */
    @Override
    public LayPage<RoleDto> page(LayPageable layPageable, String code, String name) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<Role> rolePage = roleManager.page(pageable, code, name);
        return new LayPage<>(rolePage.getTotalElements(), RoleBuilder.toDtos(rolePage.getContent()));
    }

    /**
     * Returns false without deleting when the role's code is public or admin; otherwise deletes
     * the role and returns true.
     */
    @Override
    @Transactional
    public boolean delete(String id) {
        Role role = roleManager.findById(id);
        if (role.getCode().equals("public") || role.getCode().equals("admin")) {
            return false;
        }
        roleManager.delete(id);
        return true;
    }

    /**
     * Tries every id even after a protected one is refused, and returns false if any single delete
     * was refused. A null or empty list counts as success.
     */
    @Override
    @Transactional
    public boolean delete(List<String> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return true;
        }
        boolean responseFlag = true;
        for (String id : ids) {
            boolean flag = delete(id);
            if (responseFlag && !flag) {
                responseFlag = false;
            }
        }
        return responseFlag;
    }

    /**
     * Builds lightweight DTOs for enabled roles, setting userCount to the size of the role's user
     * collection, or 0 when it is null or empty. Roles whose simple DTO comes back null are
     * skipped.
     */
    @Override
    public List<RoleDto> findAllEnabled() {
        List<Role> roles =  roleManager.query(null, null, Status.ENABLED.value());
        List<RoleDto> roleDtos = new ArrayList<>();
        for(Role role: roles){
            RoleDto roleDto = RoleBuilder.toSimpleDto(role);
            if(roleDto == null)
                continue;
            roleDto.setUserCount(CollectionUtils.isEmpty(role.getUsers()) ? 0L :  role.getUsers().size());
            roleDtos.add(roleDto);
        }
        return roleDtos;
    }
}
