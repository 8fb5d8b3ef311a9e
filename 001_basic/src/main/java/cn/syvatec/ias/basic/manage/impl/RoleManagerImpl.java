/*
 * Manages roles through the role repository: saving, deleting, lookup by id or code, filtered
 * listing and paging. Filters are trimmed, and null or empty filters become empty strings that
 * match every row. The list query always leaves out the role coded "public", but paging does not.
 * Deleting a role first removes its user links and then the role, both inside one read-write
 * transaction.
 */
package cn.syvatec.ias.basic.manage.impl;

import cn.syvatec.ias.basic.dao.RoleRepo;
import cn.syvatec.ias.basic.manage.RoleManager;
import cn.syvatec.ias.basic.model.entity.Role;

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
public class RoleManagerImpl implements RoleManager {

    @Autowired
    private RoleRepo roleRepo;

    @Override
    @Transactional
    public Role save(Role role) {
        return roleRepo.save(role);
    }

    @Override
    @Transactional
    public void delete(String id) {
        // User-role links are removed before the role row, so no user keeps a reference to a
        // deleted role; a runtime failure in the second step rolls back the first because both
        // share the method's transaction.
        roleRepo.deleteUserRoleRef(id);
        roleRepo.deleteById(id);
    }

    @Override
    public Role findById(String id) {
        Optional<Role> optional = roleRepo.findById(id);
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public Role findByCode(String code) {
        Optional<Role> optional = roleRepo.findByCode(code);
        // Null when no role has the code.
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public List<Role> query(String code, String name, Integer enabled) {
        // Same normalization as for names: " ADM " becomes "ADM", and null becomes "", which
        // matches any code.
        code = StringUtils.isEmpty(code) ? "" : code.trim();
        name = StringUtils.isEmpty(name) ? "" : name.trim();
        Optional<List<Role>> optional;
        if (enabled != null) {
            // With or without the status filter, the role coded "public" is excluded and the
            // results come newest first by creation time.
            optional = roleRepo.findByCodeContainingIgnoreCaseAndNameContainingIgnoreCaseAndEnabledAndCodeNotOrderByCreateAtDesc(code, name, enabled, "public");
        } else {
            optional = roleRepo.findByCodeContainingIgnoreCaseAndNameContainingIgnoreCaseAndCodeNotOrderByCreateAtDesc(code, name, "public");
        }
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public Page<Role> page(Pageable pageable, String code, String name) {
        code = StringUtils.isEmpty(code) ? "" : code.trim();
        name = StringUtils.isEmpty(name) ? "" : name.trim();
        // Unlike query, paging does not exclude the "public" role; results are ordered newest
        // first.
        return roleRepo.findByCodeContainingIgnoreCaseAndNameContainingIgnoreCaseOrderByCreateAtDesc(code, name, pageable);
    }

}
