/*
 * Resolves users by handing the username straight to UserClient; nothing is cached or converted,
 * so both the result and any failure come from that client.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.basic.clients.UserClient;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.geo.twin.platform.service.UserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements UserService {

    @Autowired
    private UserClient userClient;

    @Override
    public UserDto findByUsername(String username) {
        return userClient.findByUsername(username);
    }
}
