/*
 * User account carried between services. It holds identity fields, status flags, a login failure
 * count, a remark, the user's organization and the user's roles, plus create and update times. The
 * password is only filled when it has to be checked. The organization and roles are nested objects
 * rather than ids, so serializing a user also serializes them.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * 用户
 */
public class UserDto {
    private String id;
    /**
     * Login name; alias is a separate display name, and nothing here checks that either is unique.
     */
    private String username;
    private String alias;
    /**
     * 只在需要校验密码时填写，一般返回为空
     */
    private String password;
    /**
     * Integer flags that are null until set, so code reading them must handle null as well as 0
     * and 1.
     */
    private Integer enabled;
    /**
     * Lock flag, kept separate from enabled; a user can be enabled and locked at the same time.
     */
    private Integer locked;
    /**
     * Integer count of failures; nothing in this class increments it, resets it or caps it.
     */
    private Integer failingTime;
    private String remark;
    /**
     * Full OrgDto rather than an id, so its parent or children come along when they are filled.
     */
    private OrgDto orgDto;
    /**
     * Links back to RoleDto, whose userDtos can point here again; fill only one direction before
     * serializing.
     */
    private List<RoleDto> roleDtos;
    private Date createAt;
    /**
     * Update time; neither timestamp is set automatically.
     */
    private Date updateAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Integer getLocked() {
        return locked;
    }

    public void setLocked(Integer locked) {
        this.locked = locked;
    }

    public Integer getFailingTime() {
        return failingTime;
    }

    public void setFailingTime(Integer failingTime) {
        this.failingTime = failingTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public OrgDto getOrgDto() {
        return orgDto;
    }

    public void setOrgDto(OrgDto orgDto) {
        this.orgDto = orgDto;
    }

    public List<RoleDto> getRoleDtos() {
        return roleDtos;
    }

    public void setRoleDtos(List<RoleDto> roleDtos) {
        this.roleDtos = roleDtos;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }
}
