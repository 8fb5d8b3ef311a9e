/*
 * Maintains the organisation tree. It creates and updates orgs, links each org to its parent and
 * children by id, cascades enabled status down the tree, and queries or pages orgs as DTOs. Save
 * and update both persist the org first and then set its children and parent on the saved entity,
 * relying on the surrounding transaction to carry those links. The child list is replaced
 * wholesale from the DTO, while the parent changes only when the DTO names one.
 */
package cn.syvatec.ias.basic.service.impl;

import cn.syvatec.ias.basic.domain.dto.OrgDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.manage.OrgManager;
import cn.syvatec.ias.basic.model.builder.OrgBuilder;
import cn.syvatec.ias.basic.model.entity.Org;
import cn.syvatec.ias.basic.service.OrgService;

import java.util.ArrayList;
import java.util.List;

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
public class OrgServiceImpl implements OrgService {

    @Autowired
    private OrgManager orgManager;


    @Override
    @Transactional
    public OrgDto save(OrgDto orgDto) {
        Org org = OrgBuilder.toEntity(orgDto);
        org = orgManager.save(org);
        setChildren(org, orgDto);
        setParent(org, orgDto);

        return OrgBuilder.toDto(org);
    }

    /**
     * Code and name keep their stored values when the DTO leaves them blank. Enabled, email,
     * phone, address and liaison are copied as given, so a null in any of them clears the stored
     * value.
     */
    @Override
    @Transactional
    public OrgDto update(String id, OrgDto orgDto) {
        Org org = orgManager.findById(id);
        if (!StringUtils.isEmpty(orgDto.getCode())) {
            org.setCode(orgDto.getCode());
        }
        if (!StringUtils.isEmpty(orgDto.getName())) {
            org.setName(orgDto.getName());
        }
        org.setEnabled(orgDto.getEnabled());

        org.setEmail(orgDto.getEmail());
        org.setPhone(orgDto.getPhone());
        org.setAddress(orgDto.getAddress());
        org.setLiaison(orgDto.getLiaison());

        org = orgManager.save(org);
        setChildren(org, orgDto);
        setParent(org, orgDto);
        return OrgBuilder.toDto(org);
    }

    /**
     * Replaces the child list with the orgs looked up by each child DTO's id, in DTO order. A
     * missing or empty child list in the DTO clears the org's children.
     */
    public void setChildren(Org org, OrgDto orgDto) {
        List<Org> orgs = new ArrayList<>();
        if (!CollectionUtils.isEmpty(orgDto.getChildren())) {
            orgDto.getChildren().stream().forEach(orgD -> orgs.add(orgManager.findById(orgD.getId())));
        }
        org.setChildren(orgs);
    }

    /**
     * A null parent DTO leaves the current parent alone. A parent id that resolves to nothing
     * throws java.lang.Error, which rolls back the transaction.
     */
    public void setParent(Org org, OrgDto orgDto) {
        if (orgDto.getParent() != null) {
            Org parent = orgManager.findById(orgDto.getParent().getId());
            if (parent == null) {
                throw new Error();
            }
            org.setParent(parent);
        }

    }

    /**
     * Sets the status on the org and then, recursively, on every descendant, saving each one, so
     * disabling a parent disables its whole subtree. Each child is saved before its own children
     * are visited.
     */
    @Override
    @Transactional
    public void changeStatus(String id, Status status) {
        Org org = orgManager.findById(id);
        org.setEnabled(status.value());
        orgManager.save(org);
        changeChildrenStatus(org, status);
    }

    private void changeChildrenStatus(Org org, Status status) {
        List<Org> children = org.getChildren();
        if (CollectionUtils.isEmpty(children)) {
            return;
        }
        for (Org child : children) {
            child.setEnabled(status.value());
            orgManager.save(child);
            changeChildrenStatus(child, status);
        }
    }

    @Override
    public OrgDto findById(String id) {
        return OrgBuilder.toDto(orgManager.findById(id));
    }


    @Override
    public List<OrgDto> query(String code, String name, Integer enabled) {
        return OrgBuilder.toDtos(orgManager.query(code, name, enabled));
    }

    /**
     * Converts the 1-based page number to Spring's 0-based index, so page 1 with limit 20 reads
     * rows 0 to 19.
     */
    @Override
    public LayPage<OrgDto> page(LayPageable layPageable, String code, String name) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<Org> orgPage = orgManager.page(pageable, code, name);
        return new LayPage<>(orgPage.getTotalElements(), OrgBuilder.toDtos(orgPage.getContent()));
    }

    @Override
    @Transactional
    public void delete(String id) {
        orgManager.delete(id);
    }

    /**
     * Deletes one id at a time through the single-id delete. A null or empty list does nothing.
     */
    @Override
    @Transactional
    public void delete(List<String> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        ids.stream().forEach(id -> delete(id));
    }

    /**
     * Returns only top-level orgs, those whose parent id is null.
     */
    @Override
    //根据level排序
    public List<OrgDto> findFirstOrgInfo() {
        return OrgBuilder.toDtos(orgManager.findByParentIdIsNullOrderByLevel());
    }

    @Override
    public OrgDto findByName(String orgName) {
        return OrgBuilder.toDto(orgManager.findByName(orgName));
    }

    @Override
    public OrgDto findOrgBySmTableName(String tableName) {
        return OrgBuilder.toDto(orgManager.findOrgBySmTableName(tableName));
    }
}
