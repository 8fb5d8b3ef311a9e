/*
 * Gives read-only access to Smregister entities: either every row at once, or one page filtered by
 * a JPA Specification and sized and sorted by a Pageable.
 */
package cn.syvatec.ias.datagovern.manager;

import cn.syvatec.ias.datagovern.model.cim.entity.Smregister;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;

public interface SmregisterManager {


    List<Smregister> findAll();

    Page<Smregister> getListForPage(Specification<Smregister> specification, Pageable pageable);
}
