/*
 * Spring Data JPA queries for Org. It can fetch root organisations with a null parent, search by
 * code and name as case-insensitive substrings (list, paged or enabled-filtered), or match an
 * exact name. A native SQL query reaches an organisation through a register-summary table name.
 */
package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.Org;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

/**
 * 组织机构信息
 *
 */
public interface OrgRepo extends JpaRepository<Org, String>, JpaSpecificationExecutor<Org> {
    /**
     * findByParentIdNull
     *
     */
    Optional<List<Org>> findByParentIdIsNull();

    /**
     * findByCodeContainingAndNameContaining
     *
     */
    Optional<List<Org>> findByCodeContainingIgnoreCaseAndNameContainingIgnoreCase(String code, String name);

    /**
     * Code and name are case-insensitive "contains" matches, and enabled must equal the given
     * value exactly.
     */
    Optional<List<Org>> findByCodeContainingIgnoreCaseAndNameContainingIgnoreCaseAndEnabled(String code, String name, int enabled);

    /**
     * findByCodeContainingAndNameContaining
     *
     */
    Page<Org> findByCodeContainingIgnoreCaseAndNameContainingIgnoreCase(String code, String name, Pageable pageable);

    /**
     * findAllByName
     *
     */
    Optional<List<Org>> findAllByName(String name);

    /**
     * Joins from the sm_register_summary row whose smtablename equals the argument to basic_org on
     * the summary's orgid. Only basic_org columns are selected and mapped into Org.
     */
    @Query(value = "select o.* from sm_register_summary s left join basic_org o on o.id = s.orgid where s.smtablename= ?1", nativeQuery = true)
    Optional<Org> findOrgBySmTableName(String tableName);
}
