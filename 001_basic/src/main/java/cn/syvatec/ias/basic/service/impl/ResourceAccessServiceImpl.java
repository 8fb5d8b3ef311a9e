/*
 * Issues and looks up access grants, each pairing a URL with a user under a random token and an
 * expiry date. Creating a grant reuses the existing row for the same URL and user. That row is
 * returned as it is while unexpired; otherwise it is refreshed in place with a new token and
 * expiry. Lookups go by id, by token, or by user plus URL. A user id that matches no user raises
 * ResourceAccessException in create and in findByUserAndUrl.
 */
package cn.syvatec.ias.basic.service.impl;

import cn.syvatec.ias.basic.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.basic.exception.ResourceAccessException;
import cn.syvatec.ias.basic.manage.ResourceAccessManager;
import cn.syvatec.ias.basic.manage.UserManager;
import cn.syvatec.ias.basic.model.builder.ResourceAccessBuilder;
import cn.syvatec.ias.basic.model.entity.ResourceAccess;
import cn.syvatec.ias.basic.model.entity.User;
import cn.syvatec.ias.basic.service.ResourceAccessService;
import cn.syvatec.ias.basic.utils.ResourceAccessConstants;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 实现基于动态路径文件的访问鉴权服务接口
 */
@Service
@Transactional(readOnly = true)
public class ResourceAccessServiceImpl implements ResourceAccessService {

    @Autowired
    private ResourceAccessManager resourceAccessManager;

    @Autowired
    private UserManager userManager;

    /**
     * Returns the existing grant for the same url and user while it has not expired; an expired one
     * gets a new token and expiry. Throws ResourceAccessException on a blank or unknown userId.
     */
    @Override
    @Transactional
    public ResourceAccessDto create(ResourceAccessDto dto) {
        // The user is resolved before the grant lookup because grants are found by the user
        // entity, not by the raw id.
        if (StringUtils.isEmpty(dto.getUserId())) {
            throw new ResourceAccessException("userId为空");
        }

        User user = userManager.findById(dto.getUserId());
        if (user == null) {
            throw new ResourceAccessException("userId无效");
        }

        ResourceAccess resourceAccess = resourceAccessManager.findByUrlAndUser(dto.getUrl(), user);
        // An existing grant is returned unchanged only when its expiry lies strictly after now.
        // One expiring exactly now is refreshed like an expired one.
        if (resourceAccess != null && resourceAccess.getExpireTime().after(new Date())) {
            return ResourceAccessBuilder.toDto(resourceAccess);
        }

        if (resourceAccess == null) {
            resourceAccess = new ResourceAccess();
        }
        assign(resourceAccess, dto.getUrl(), user);
        return ResourceAccessBuilder.toDto(resourceAccessManager.save(resourceAccess));
    }

    /**
     * Sets the URL, the user, a fresh UUID token that keeps its hyphens, and an expiry
     * EXPIRE_YEARS years after the current local time in the system zone. Refreshing an expired
     * grant therefore replaces its old token.
     */
    private void assign(ResourceAccess resourceAccess, String url, User user) {
        resourceAccess.setUrl(url);
        resourceAccess.setUser(user);
        resourceAccess.setToken(UUID.randomUUID().toString());
        LocalDateTime expireTime = LocalDateTime.now().plusYears(ResourceAccessConstants.EXPIRE_YEARS.intValue());
        resourceAccess.setExpireTime(Date.from(expireTime.atZone(ZoneId.systemDefault()).toInstant()));
    }

    @Override
    public ResourceAccessDto findById(String id) {
        return ResourceAccessBuilder.toDto(resourceAccessManager.findById(id));
    }

    @Override
    public ResourceAccessDto findByToken(String token) {
        return ResourceAccessBuilder.toDto(resourceAccessManager.findByToken(token));
    }

    /**
     * Unlike lookups by id or token, this one throws when the user id matches no user instead of
     * returning an empty result.
     */
    @Override
    public ResourceAccessDto findByUserAndUrl(String userId, String url) {
        User user = userManager.findById(userId);
        if (user == null) {
            throw new ResourceAccessException("userId无效");
        }
        return ResourceAccessBuilder.toDto(resourceAccessManager.findByUrlAndUser(url, user));
    }

    @Override
    @Transactional
    public void delete(String id) {
        resourceAccessManager.delete(id);
    }
}
