/*
 * Contract for resource access grants, which can be saved, deleted by id, and looked up by id, by
 * token, or by the pair of URL and user.
 */
package cn.syvatec.ias.basic.manage;

import cn.syvatec.ias.basic.model.entity.ResourceAccess;
import cn.syvatec.ias.basic.model.entity.User;

/**
 * 资源访问授权管理
 */
public interface ResourceAccessManager {

    ResourceAccess save(ResourceAccess resourceAccess);

    ResourceAccess findById(String id);

    ResourceAccess findByToken(String token);

    ResourceAccess findByUrlAndUser(String url, User user);

    void delete(String id);
}
