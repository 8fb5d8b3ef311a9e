/*
 * Contract for system configuration records, including findOne for callers that need a single
 * record.
 */
package cn.syvatec.ias.basic.service;

import cn.syvatec.ias.basic.domain.dto.SystemConfigDto;

import java.util.List;

/**
 * 系统配置管理接口
 */
public interface SystemConfigService {

    SystemConfigDto update(String id, SystemConfigDto systemConfigDto);

    SystemConfigDto save(SystemConfigDto systemConfigDto);

    SystemConfigDto findById(String id);

    SystemConfigDto findOne();

    List<SystemConfigDto> findAll();
}
