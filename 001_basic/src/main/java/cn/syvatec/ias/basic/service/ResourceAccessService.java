/*
 * Contract for access records tied to dynamic file paths, found by id, by token, or by user and
 * URL.
 */
package cn.syvatec.ias.basic.service;

import cn.syvatec.ias.basic.domain.dto.ResourceAccessDto;

/**
 * 基于动态路径文件的访问鉴权服务接口
 */
public interface ResourceAccessService {

    ResourceAccessDto create(ResourceAccessDto dto);

    ResourceAccessDto findById(String id);

    ResourceAccessDto findByToken(String token);

    ResourceAccessDto findByUserAndUrl(String userId, String url);

    void delete(String id);
}
