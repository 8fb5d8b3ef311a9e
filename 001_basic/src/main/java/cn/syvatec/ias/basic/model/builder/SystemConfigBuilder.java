package cn.syvatec.ias.basic.model.builder;

import cn.syvatec.ias.basic.domain.dto.SystemConfigDto;
import cn.syvatec.ias.basic.model.entity.SystemConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统配置 实体与DTO转换
 */
public class SystemConfigBuilder {

    public static SystemConfigDto toDto(SystemConfig systemConfig) {
        if (systemConfig == null) {
            return null;
        }
        SystemConfigDto dto = new SystemConfigDto();
        dto.setId(systemConfig.getId());
        dto.setName(systemConfig.getName());
        dto.setLoginTitle(systemConfig.getLoginTitle());
        dto.setLoginLogo(systemConfig.getLoginLogo());
        dto.setLoginBackground(systemConfig.getLoginBackground());
        dto.setCopyright(systemConfig.getCopyright());
        dto.setLoginSuccessUrl(systemConfig.getLoginSuccessUrl());
        dto.setSynLogout(systemConfig.getSynLogout());
        return dto;
    }

    public static List<SystemConfigDto> toDtos(List<SystemConfig> systemConfigs) {
        List<SystemConfigDto> dtos = new ArrayList<>();
        if (systemConfigs != null) {
            // Each item maps through toDto, and a null list gives an empty list.
            systemConfigs.forEach(systemConfig -> dtos.add(toDto(systemConfig)));
        }
        return dtos;
    }

    public static SystemConfig toEntity(SystemConfigDto dto) {
        if (dto == null) {
            return null;
        }
        SystemConfig systemConfig = new SystemConfig();
        // Every field, null ones included, is copied as it is, so a DTO that lacks a value yields
        // an entity with that field null. Saving such an entity under an existing id stores that
        // null.
        systemConfig.setId(dto.getId());
        systemConfig.setName(dto.getName());
        systemConfig.setLoginTitle(dto.getLoginTitle());
        systemConfig.setLoginLogo(dto.getLoginLogo());
        systemConfig.setLoginBackground(dto.getLoginBackground());
        systemConfig.setCopyright(dto.getCopyright());
        systemConfig.setLoginSuccessUrl(dto.getLoginSuccessUrl());
        systemConfig.setSynLogout(dto.getSynLogout());
        return systemConfig;
    }
}
