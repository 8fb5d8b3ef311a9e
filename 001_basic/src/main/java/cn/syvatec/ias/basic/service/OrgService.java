/*
 * Contract for managing organizations: creating, updating, enabling or disabling, finding by id or
 * name, querying or paging by code and name, and deleting one or many. It also finds the
 * organization linked to a registered table name.
 */
package cn.syvatec.ias.basic.service;

import cn.syvatec.ias.basic.domain.dto.OrgDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.Status;

import java.util.List;

/**
 * 组织机构管理接口
 */
public interface OrgService {

    OrgDto save(OrgDto orgDto);

    OrgDto update(String id, OrgDto orgDto);

    void changeStatus(String id, Status status);

    OrgDto findById(String id);

    List<OrgDto> query(String code, String name, Integer enabled);

    LayPage<OrgDto> page(LayPageable layPageable, String code, String name);

    void delete(String id);

    void delete(List<String> ids);

    List<OrgDto> findFirstOrgInfo();

    OrgDto findByName(String orgName);

    OrgDto findOrgBySmTableName(String tableName);
}
