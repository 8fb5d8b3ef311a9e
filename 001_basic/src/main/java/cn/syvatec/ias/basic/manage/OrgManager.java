/*
 * Contract for maintaining organizations: save, delete by id, load by id or name, filter or page
 * by code and name, and list the organizations that have no parent.
 */
package cn.syvatec.ias.basic.manage;

import cn.syvatec.ias.basic.model.entity.Org;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 组织机构管理
 */
public interface OrgManager {

    Org save(Org org);

    void delete(String id);

    Org findById(String id);

    List<Org> query(String code, String name, Integer enabled);

    Page<Org> page(Pageable pageable, String code, String name);

    List<Org> findByParentIdIsNullOrderByLevel();

    Org findByName(String orgName);

    Org findOrgBySmTableName(String tableName);
}
