/*
 * Contract for maintaining users: save, delete by id, load by id, username or remark, filter or
 * page by username and alias, count enabled users, and list users by an organization id.
 */
package cn.syvatec.ias.basic.manage;

import cn.syvatec.ias.basic.model.entity.User;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 用户管理
 */
public interface UserManager {

    User save(User user);

    void delete(String id);

    User findById(String id);

    User findByUsername(String username);

    User findByRemark(String remark);

    List<User> query(String username, String alias, Integer enabled);

    Page<User> page(Pageable pageable, String username, String alias);

    long countEnabled();

    List<User> findOrgIdBySmTableName(String orgId);
}
