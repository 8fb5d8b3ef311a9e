/*
 * JPA repository for ServiceAuthority records, adding a lookup by resource and organisation.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.ServiceAuthority;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ServiceAuthorityRepo  extends JpaRepository<ServiceAuthority, String>, JpaSpecificationExecutor<ServiceAuthority> {

    /**
     * Both ids must match exactly; no match gives an empty list.
     */
    List<ServiceAuthority> findAllByResourceIdAndOrgId(String resourceId,String orgId);
}
