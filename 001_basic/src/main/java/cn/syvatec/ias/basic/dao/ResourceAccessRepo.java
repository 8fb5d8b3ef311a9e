/*
 * Spring Data JPA queries for ResourceAccess records, looked up by token or by URL together with
 * user.
 */
package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.ResourceAccess;
import cn.syvatec.ias.basic.model.entity.User;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 用户访问资源日志
 *
 */
public interface ResourceAccessRepo extends JpaRepository<ResourceAccess, String>, JpaSpecificationExecutor<ResourceAccess> {
    /**
     * Single-result query: when several rows share one token, Spring Data throws instead of
     * picking one.
     */
    ResourceAccess findByToken(String token);

    List<ResourceAccess> findByUrlAndUser(String url, User user);
}
