/*
 * Contract for role management: generating a random role code, creating and editing roles,
 * switching status, finding and paging by code and name, and deleting. Both delete methods return
 * a boolean result.
 */
package cn.syvatec.ias.basic.service;

import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.Status;

import java.util.List;

/**
 * 角色管理接口
 */
public interface RoleService {

    String getRandomCode();

    RoleDto save(RoleDto roleDto);

    RoleDto update(String id, RoleDto roleDto);

    void changeStatus(String id, Status status);

    RoleDto findById(String id);

    RoleDto findByCode(String code);

    List<RoleDto> query(String code, String name, Integer enabled);

    LayPage<RoleDto> page(LayPageable layPageable, String code, String name);

    boolean delete(String id);

    boolean delete(List<String> ids);

    List<RoleDto> findAllEnabled();
}
