/*
 * Pages through Template entities, searched by name.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.Template;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface TemplateRepo extends JpaRepository<Template, String>, JpaSpecificationExecutor<Template> {
    /**
     * Case-insensitive substring match on name. The createAt-descending order fixed by the name
     * comes before any sort given in the Pageable.
     */
    Page<Template> findByNameContainingIgnoreCaseOrderByCreateAtDesc(String query, Pageable pageable);
}
