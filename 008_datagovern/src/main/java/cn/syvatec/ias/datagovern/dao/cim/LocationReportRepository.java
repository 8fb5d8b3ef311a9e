/*
 * JPA repository of LocationReport entities with Long keys; Spring Data supplies the CRUD methods.
 */
package cn.syvatec.ias.datagovern.dao.cim;

import cn.syvatec.ias.datagovern.model.cim.entity.LocationReport;

import org.springframework.data.jpa.repository.JpaRepository;

public interface LocationReportRepository extends JpaRepository<LocationReport, Long> {
}
