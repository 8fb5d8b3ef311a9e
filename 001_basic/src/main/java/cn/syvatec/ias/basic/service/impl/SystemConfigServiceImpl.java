/*
 * Reads and writes the system configuration records by converting DTOs to entities with
 * SystemConfigBuilder, handing persistence to SystemConfigManager, and converting the results
 * back. The class-level read-only transaction covers the queries, and update and save each declare
 * their own writable transaction.
 */
package cn.syvatec.ias.basic.service.impl;

import cn.syvatec.ias.basic.domain.dto.SystemConfigDto;
import cn.syvatec.ias.basic.manage.SystemConfigManager;
import cn.syvatec.ias.basic.model.builder.SystemConfigBuilder;
import cn.syvatec.ias.basic.model.entity.SystemConfig;
import cn.syvatec.ias.basic.service.SystemConfigService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 系统配置管理接口
 */
@Service
@Transactional(readOnly = true)
public class SystemConfigServiceImpl implements SystemConfigService {

    @Autowired
    SystemConfigManager systemConfigManager;

    @Transactional
    @Override
    public SystemConfigDto update(String id, SystemConfigDto systemConfigDto) {
        // Puts the caller's id onto the DTO so the entity given to save carries that id whatever
        // the DTO held; after that, update runs the same convert, save and convert chain as save.
        systemConfigDto.setId(id);
        return SystemConfigBuilder.toDto(systemConfigManager.save(SystemConfigBuilder.toEntity(systemConfigDto)));
    }

    @Transactional
    @Override
    public SystemConfigDto save(SystemConfigDto systemConfigDto) {
        return SystemConfigBuilder.toDto(systemConfigManager.save(SystemConfigBuilder.toEntity(systemConfigDto)));
    }

    @Override
    public SystemConfigDto findById(String id) {
        return SystemConfigBuilder.toDto(systemConfigManager.findById(id));
    }


    @Override
    public SystemConfigDto findOne() {
        // Treats the configuration as one record: the first element from findAll is returned, or
        // null when the list is null or empty. With several rows, the manager's ordering decides
        // which one wins.
        List<SystemConfig> systemConfigs = systemConfigManager.findAll();
        if (!CollectionUtils.isEmpty(systemConfigs))
            return SystemConfigBuilder.toDto(systemConfigs.get(0));
        else return null;
    }

    @Override
    public List<SystemConfigDto> findAll() {
        return SystemConfigBuilder.toDtos(systemConfigManager.findAll());
    }

}
