/*
 * Contract for maintaining roles: save, delete by id, load by id or code, and list or page roles
 * filtered by code and name, with listing also filtered by the enabled flag.
 */
package cn.syvatec.ias.basic.manage;

import cn.syvatec.ias.basic.model.entity.Role;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 角色管理
 */
public interface RoleManager {

    Role save(Role role);

    void delete(String id);

    Role findById(String id);

    Role findByCode(String code);

    List<Role> query(String code, String name, Integer enabled);

    Page<Role> page(Pageable pageable, String code, String name);
}
