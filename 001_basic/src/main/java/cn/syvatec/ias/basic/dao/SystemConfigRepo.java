package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.SystemConfig;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 系统信息
 *
 */
public interface SystemConfigRepo extends JpaRepository<SystemConfig, String>, JpaSpecificationExecutor<SystemConfig> {

}
