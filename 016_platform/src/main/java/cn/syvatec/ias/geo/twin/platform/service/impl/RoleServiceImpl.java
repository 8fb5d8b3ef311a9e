/*
 * Passes role operations unchanged to RoleClient: create, update, lookups by ID and code, a random
 * code, filtered and paged queries, single and bulk delete, and enabling or disabling. No checks
 * or conversions happen in this class.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.basic.clients.RoleClient;
import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.service.RoleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 角色相关接口
 */
@Service
public class RoleServiceImpl implements RoleService {

    @Autowired
    private RoleClient roleClient;

    @Override
    public RoleDto save(RoleDto roleDto) {
        return roleClient.save(roleDto);
    }

    @Override
    public RoleDto update(String id, RoleDto roleDto) {
        return roleClient.update(id,roleDto);
    }

    @Override
    public RoleDto findById(String id) {
        return roleClient.findById(id);
    }

    @Override
    public String getRandomCode() {
        // The code is produced by the client, and this layer neither stores nor checks it.
        return roleClient.getRandomCode();
    }

    @Override
    public List<RoleDto> query(String code, String name,Integer enabled) {
        // enabled is an Integer, so a null filter reaches the client as-is.
        return roleClient.query(code,name, enabled);
    }

    @Override
    public LayPage<RoleDto> page(LayPageable layPageable, String code, String name) {
        return roleClient.page(layPageable, code, name);
    }

    @Override
    public boolean delete(String id) {
        // The boolean result is the client's answer, passed back unchanged.
        return roleClient.delete(id);
    }

    @Override
    public boolean delete(List<String> ids) {
        // The list overload deletes many roles in one client call and returns the client's single
        // boolean.
        return roleClient.delete(ids);
    }

    @Override
    public void enable(String id) {
        roleClient.enable(id);
    }

    @Override
    public void disable(String id) {
        roleClient.disable(id);
    }

    @Override
    public List<RoleDto> findAllRolesEnabled() {
        // Delegates to findAllEnabled on the client under a different method name.
        return roleClient.findAllEnabled();
    }

    @Override
    public RoleDto findByCode(String code) {
        return roleClient.findByCode(code);
    }
}
