package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.basic.clients.UserClient;
import cn.syvatec.ias.basic.clients.publicity.UserPublicClient;
import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.datagovern.service.UserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户服务：用户保存在基础服务中，这里经 UserClient 调用
 */
@Service
public class UserServiceImpl implements UserService {

    @Autowired
    private UserClient userClient;

    @Autowired
    private UserPublicClient userPublicClient;

    @Override
    public UserDto findById(String value) {
        return userClient.findById(value);
    }

    @Override
    public UserDto findByUsername(String value) {
        return userClient.findByUsername(value);
    }

    @Override
    public List<UserDto> query(String username, String name, Integer enabled) {
        return userClient.query(username, name, enabled);
    }

    @Override
    public LayPage<UserDto> page(LayPageable pageable, String username, String name) {
        return userClient.page(pageable, username, name);
    }

    @Override
    public UserDto save(UserDto user) {
        return userClient.save(user);
    }

    @Override
    public UserDto update(String id, UserDto user) {
        return userClient.update(id, user);
    }

    @Override
    public void delete(String id) {
        userClient.delete(id);
    }

    @Override
    public void delete(List<String> id) {
        userClient.delete(id);
    }

    @Override
    public void enable(String id) {
        userClient.enable(id);
    }

    @Override
    public void disable(String id) {
        userClient.disable(id);
    }

    @Override
    public boolean validatePassword(String username, String password) {
        return userClient.validatePassword(username, password);
    }

    @Override
    public void modifyPassword(String username, UserDto user) {
        userClient.modifyPassword(username, user);
    }

    @Override
    public List<MenuDto> getMenus() {
        return userClient.getMenus();
    }

    @Override
    public List<MenuDto> getPublicMenus() {
        return userPublicClient.getMenus();
    }

    @Override
    public long countEnabled() {
        return userClient.countEnabled();
    }

    @Override
    public List<MenuDto> getUserMenu() {
        return userClient.getMenus();
    }

    @Override
    public List<UserDto> findUserByOrgId(String orgId) {
        return userClient.findUserByOrgId(orgId);
    }

    @Override
    public List<UserDto> findUserByOrgIdWithAuth(String orgId) {
        return userClient.findUserByOrgId(orgId);
    }
}
