/*
 * Stores and looks up resource-access records by id, by token, or by URL together with a user, and
 * deletes them by id. Each method passes straight through to the injected repository and converts
 * a missing result to null. The class declares no transaction settings of its own.
 */
package cn.syvatec.ias.basic.manage.impl;

import cn.syvatec.ias.basic.dao.ResourceAccessRepo;
import cn.syvatec.ias.basic.manage.ResourceAccessManager;
import cn.syvatec.ias.basic.model.entity.ResourceAccess;
import cn.syvatec.ias.basic.model.entity.User;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ResourceAccessManagerImpl implements ResourceAccessManager {

    @Autowired
    private ResourceAccessRepo resourceAccessRepo;

    @Override
    public ResourceAccess save(ResourceAccess resourceAccess) {
        return resourceAccessRepo.save(resourceAccess);
    }

    @Override
    public ResourceAccess findById(String id) {
        Optional<ResourceAccess> optional = resourceAccessRepo.findById(id);
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public ResourceAccess findByToken(String token) {
        // The repository result is returned as is, so a token with no record gives whatever the
        // repository returns for no match.
        ResourceAccess resourceAccess = resourceAccessRepo.findByToken(token);
        return resourceAccess;
    }

    @Override
    public ResourceAccess findByUrlAndUser(String url, User user) {
        List<ResourceAccess> resourceAccesses = resourceAccessRepo.findByUrlAndUser(url, user);
        // A null or empty list gives null; otherwise only the first record is returned when
        // several share the same URL and user.
        if (CollectionUtils.isEmpty(resourceAccesses)) {
            return null;
        }
        return resourceAccesses.get(0);
    }

    @Override
    public void delete(String id) {
        resourceAccessRepo.deleteById(id);
    }
}
