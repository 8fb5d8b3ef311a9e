/*
 * Declares role operations over RoleDto: creating and updating, lookup by id or code, filtered
 * listing and LayPage paging, single and batch deletion, enabling and disabling, and listing
 * enabled roles.
 */
package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

public interface RoleService {

    RoleDto save(RoleDto role);

    RoleDto update(String id, RoleDto role);

    RoleDto findById(String id);

    String getRandomCode();

    List<RoleDto> query(String code, String name, Integer enabled);

    LayPage<RoleDto> page(LayPageable pageable, String code, String name);

    boolean delete(String id);

    boolean delete(List<String> ids);

    void enable(String id);

    void disable(String id);

    List<RoleDto> findAllRolesEnabled();

    RoleDto findByCode(String code);

}
