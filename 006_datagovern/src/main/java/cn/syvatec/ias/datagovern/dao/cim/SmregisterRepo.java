package cn.syvatec.ias.datagovern.dao.cim;

import cn.syvatec.ias.datagovern.model.cim.entity.Smregister;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 图层注册表
 */
public interface SmregisterRepo extends JpaRepository<Smregister,Integer>, JpaSpecificationExecutor<Smregister> {
}
