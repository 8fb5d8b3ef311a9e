/*
 * JPA repository of PanoPoint entities with Integer keys; Spring Data generates its
 * implementation.
 */
package cn.syvatec.ias.datagovern.dao.cim;

import cn.syvatec.ias.datagovern.model.cim.entity.PanoPoint;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PanoPointRepository extends JpaRepository<PanoPoint, Integer> {
}
