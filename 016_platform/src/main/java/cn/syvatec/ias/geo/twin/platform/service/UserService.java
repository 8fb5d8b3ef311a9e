/*
 * Looks up one user by username as the shared UserDto.
 */
package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.basic.domain.dto.UserDto;

/**
 * 用户，来自基础服务
 */
public interface UserService {

    UserDto findByUsername(String username);
}
