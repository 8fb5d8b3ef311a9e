/*
 * Manages user accounts through the user repository: saving, deleting, lookups by id, username or
 * remark, filtered listing and paging, counting enabled users and listing users by organization.
 * Text filters are trimmed, and null or empty filters become empty strings, which match every user
 * in the case-insensitive "containing" queries. Missing results come back as null instead of an
 * Optional. The class-level transaction is read-write.
 */
package cn.syvatec.ias.basic.manage.impl;

import cn.syvatec.ias.basic.dao.UserRepo;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.manage.UserManager;
import cn.syvatec.ias.basic.model.entity.User;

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
public class UserManagerImpl implements UserManager {

    @Autowired
    private UserRepo userRepo;

    @Override
    @Transactional
    public User save(User user) {
        return userRepo.save(user);
    }

    @Override
    public void delete(String id) {
        // Runs in the class-level read-write transaction, because the method declares none of its
        // own.
        userRepo.deleteById(id);
    }

    @Override
    public User findById(String id) {
        Optional<User> optionalUser = userRepo.findById(id);
        // Null when no user has the id.
        return optionalUser.isPresent() ? optionalUser.get() : null;
    }

    @Override
    public User findByUsername(String username) {
        Optional<User> optionalUser = userRepo.findByUsername(username);
        // Null when the username is unknown; callers must check before use.
        return optionalUser.isPresent() ? optionalUser.get() : null;
    }

    @Override
    public User findByRemark(String remark) {
        Optional<User> optionalUser = userRepo.findByRemark(remark);
        // Looks up a single user by remark and returns null when none matches.
        return optionalUser.isPresent() ? optionalUser.get() : null;
    }


    @Override
    public List<User> query(String username, String alias, Integer enabled) {
        // " bob " becomes "bob", and null or "" becomes "", which leaves that filter matching
        // every user.
        username = StringUtils.isEmpty(username) ? "" : username.trim();
        alias = StringUtils.isEmpty(alias) ? "" : alias.trim();
        Optional<List<User>> optionalUsers;
        // A null enabled drops the status filter; either branch returns users newest first by
        // creation time.
        if (enabled != null) {
            optionalUsers = userRepo.findByUsernameContainingIgnoreCaseAndAliasContainingIgnoreCaseAndEnabledOrderByCreateAtDesc(username, alias, enabled);
        } else {
            optionalUsers = userRepo.findByUsernameContainingIgnoreCaseAndAliasContainingIgnoreCaseOrderByCreateAtDesc(username, alias);
        }
        return optionalUsers.isPresent() ? optionalUsers.get() : null;

    }

    @Override
    public Page<User> page(Pageable pageable, String username, String alias) {
        username = StringUtils.isEmpty(username) ? "" : username.trim();
        alias = StringUtils.isEmpty(alias) ? "" : alias.trim();
        // Paging uses the same filters and newest-first order, with page bounds taken from the
        // pageable.
        return userRepo.findByUsernameContainingIgnoreCaseAndAliasContainingIgnoreCaseOrderByCreateAtDesc(username, alias, pageable);
    }

    @Override
    public long countEnabled() {
        // Loads every enabled user and counts the list; an absent result counts as 0.
        Optional<List<User>> optional = userRepo.findByEnabled(Status.ENABLED.value());
        return optional.isPresent() ? optional.get().size() : 0;
    }

    @Override
    public List<User> findOrgIdBySmTableName(String orgId) {
        // The parameter is an organization id, and the result is the users belonging to it, or
        // null when the repository returns nothing.
        Optional<List<User>> optional = userRepo.findUserByOrgId(orgId);
        return optional.isPresent() ? optional.get() : null;
    }


}
