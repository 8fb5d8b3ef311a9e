/*
 * Spring Data JPA queries for User. They cover exact lookups by username or remark, lists by
 * enabled flag, and case-insensitive substring searches on username and alias, newest first, as a
 * list or a page. A native SQL query finds the users of one organisation who hold a role named
 * master.
 */
package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.User;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

/**
 * 用户信息
 *
 */
public interface UserRepo extends JpaRepository<User, String>, JpaSpecificationExecutor<User> {
    /**
     * findByUsername
     *
     */
    Optional<User> findByUsername(String username);

    /**
     * findByEnabled
     *
     */
    Optional<List<User>> findByEnabled(int enabled);

    /**
     * findByUsernameContainingIgnoreCaseAndAliasContainingIgnoreCaseOrderByCreateAtDesc
     *
     */
    Optional<List<User>> findByUsernameContainingIgnoreCaseAndAliasContainingIgnoreCaseOrderByCreateAtDesc(String username, String alias);

    /**
     * findByUsernameContainingIgnoreCaseAndAliasContainingIgnoreCaseAndEnabledOrderByCreateAtDesc
     *
     */
    Optional<List<User>> findByUsernameContainingIgnoreCaseAndAliasContainingIgnoreCaseAndEnabledOrderByCreateAtDesc(String username, String alias, Integer enable);

    /**
     * findByUsernameContainingIgnoreCaseAndAliasContainingIgnoreCaseOrderByCreateAtDesc
     *
     */
    Page<User> findByUsernameContainingIgnoreCaseAndAliasContainingIgnoreCaseOrderByCreateAtDesc(String username, String alias, Pageable pageable);

    /**
     * findByRemark
     *
     */
    Optional<User> findByRemark(String remark);

    /**
     * Links basic_user to basic_role through basic_user_role_ref. The WHERE test on br.NAME drops
     * users with no matching role row, so the left joins act like inner joins. The role is matched
     * by its NAME column with the literal 'master', not by code, and org_id is compared with the
     * first argument.
     */
    @Query(value = "SELECT\n" +
            "\tbu.* \n" +
            "FROM\n" +
            "\tbasic_user bu\n" +
            "\tLEFT JOIN basic_user_role_ref burr ON burr.user_id = bu.id\n" +
            "\tLEFT JOIN basic_role br ON br.id = burr.role_id \n" +
            "\twhere bu.org_id= ?1 AND br.NAME = 'master'", nativeQuery = true)
    Optional<List<User>> findUserByOrgId(String orgId);
}
