/*
 * Pages through PublicWidget entities, searched by label.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.PublicWidget;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface PublicWidgetRepo extends JpaRepository<PublicWidget, String>, JpaSpecificationExecutor<PublicWidget> {
    /**
     * The label is a case-insensitive substring match. The createAt-descending order fixed by the
     * name comes before any sort given in the Pageable.
     */
    Page<PublicWidget> findByLabelContainingIgnoreCaseOrderByCreateAtDesc(String queryParam, Pageable pageable);
}
