/*
 * Spring Data JPA queries for Role: an exact lookup by code, and filtered lists that skip one
 * given code, newest first. A native delete clears every basic_user_role_ref row for a role. It
 * runs under @Modifying in a transaction that rolls back on any exception and leaves the role row
 * in place.
 */
package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.Role;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色信息
 *
 */
public interface RoleRepo extends JpaRepository<Role, String>, JpaSpecificationExecutor<Role> {

    /**
     * 根据角色删除关联关系; 关联表：basic_user_role_ref
     *
     */
    @Modifying
    @Transactional(rollbackFor = Exception.class)
    @Query(value = "DELETE FROM basic_user_role_ref WHERE role_id = ?1", nativeQuery = true)
    void deleteUserRoleRef(String roleId);

    /**
     * 用户角色
     *
     */
    Optional<Role> findByCode(String code);

    /**
     * 获取角色列表
     *
     */
    Optional<List<Role>> findByCodeContainingIgnoreCaseAndNameContainingIgnoreCaseAndCodeNotOrderByCreateAtDesc(String code, String name, String defaultCode);

    /**
     * 获取角色列表
     *
     */
    Optional<List<Role>> findByCodeContainingIgnoreCaseAndNameContainingIgnoreCaseAndEnabledAndCodeNotOrderByCreateAtDesc(String code, String name, int enabled, String defaultCode);

    /**
     * The paged search applies neither an enabled filter nor an excluded code, unlike the list
     * queries above.
     */
    Page<Role> findByCodeContainingIgnoreCaseAndNameContainingIgnoreCaseOrderByCreateAtDesc(String code, String name, Pageable pageable);

}
