/*
 * Reads Application entities, always ordered newest first by createAt.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.Application;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ApplicationRepo extends JpaRepository<Application, String>, JpaSpecificationExecutor<Application> {
    /**
     * A derived query with no criteria, so it returns every application.
     */
    List<Application> findByOrderByCreateAtDesc();

    /**
     * A LIKE match with the argument wrapped in %; case sensitivity follows the database
     * collation.
     */
    List<Application> findByNameContainingOrderByCreateAtDesc(String queryParam);
}
