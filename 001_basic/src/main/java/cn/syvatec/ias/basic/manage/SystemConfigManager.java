/*
 * Contract for saving, loading by id and listing all system configuration records.
 */
package cn.syvatec.ias.basic.manage;

import cn.syvatec.ias.basic.model.entity.SystemConfig;

import java.util.List;

/**
 * 系统配置管理
 */
public interface SystemConfigManager {

    SystemConfig save(SystemConfig systemConfig);

    SystemConfig findById(String id);

    List<SystemConfig> findAll();
}
