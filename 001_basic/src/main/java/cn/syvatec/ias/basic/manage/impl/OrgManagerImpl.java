/*
 * Wraps the organization repository to save, delete and look up organizations, and turns empty
 * repository results into null for callers. The search methods trim their text filters and turn a
 * null or empty filter into an empty string, so a blank filter matches every row in the
 * case-insensitive "containing" queries. The class-level transaction is read-write, and each
 * method delegates to the single injected repository.
 */
package cn.syvatec.ias.basic.manage.impl;

import cn.syvatec.ias.basic.dao.OrgRepo;
import cn.syvatec.ias.basic.manage.OrgManager;
import cn.syvatec.ias.basic.model.entity.Org;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = false)
public class OrgManagerImpl implements OrgManager {

    /**
     * Injected by Spring; every method in this class delegates to this repository and keeps no
     * other state.
     */
    @Autowired
    private OrgRepo orgRepo;

    @Override
    @Transactional
    public Org save(Org org) {
        return orgRepo.save(org);
    }

    @Override
    @Transactional
    public void delete(String id) {
        orgRepo.deleteById(id);
    }

    @Override
    public Org findById(String id) {
        Optional<Org> optional = orgRepo.findById(id);
        // Callers get null rather than an Optional when no organization has the id, so they must
        // check for null.
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public List<Org> query(String code, String name, Integer enabled) {
        // Null or empty becomes "", which a "containing" match accepts for any code; " A1 " is
        // trimmed to "A1" before matching.
        code = StringUtils.isEmpty(code) ? "" : code.trim();
        name = StringUtils.isEmpty(name) ? "" : name.trim();
        Optional<List<Org>> optional;
        // A null enabled drops the status filter entirely instead of matching a particular status
        // value.
        if (enabled != null) {
            optional = orgRepo.findByCodeContainingIgnoreCaseAndNameContainingIgnoreCaseAndEnabled(code, name, enabled);
        } else {
            optional = orgRepo.findByCodeContainingIgnoreCaseAndNameContainingIgnoreCase(code, name);
        }
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public Page<Org> page(Pageable pageable, String code, String name) {
        code = StringUtils.isEmpty(code) ? "" : code.trim();
        name = StringUtils.isEmpty(name) ? "" : name.trim();
        // Uses the same filter normalization as query; page size, page number and sort come only
        // from the pageable.
        return orgRepo.findByCodeContainingIgnoreCaseAndNameContainingIgnoreCase(code, name, pageable);
    }

    @Override
    public List<Org> findByParentIdIsNullOrderByLevel() {
        // Returns the organizations with no parent, which are the roots of the hierarchy; any
        // ordering comes from the repository query.
        Optional<List<Org>> optional = orgRepo.findByParentIdIsNull();
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public Org findByName(String orgName) {
        Optional<List<Org>> optional = orgRepo.findAllByName(orgName);
        // When several organizations share the name, the first element of the list is returned; an
        // absent or empty list yields null.
        return optional.isPresent() && !optional.get().isEmpty() ? optional.get().get(0) : null;
    }

    @Override
    public Org findOrgBySmTableName(String tableName){
        Optional<Org> optional = orgRepo.findOrgBySmTableName(tableName);
        // Null when no organization is linked to the given table name.
        return optional.isPresent() ? optional.get() : null;
    }


}
