/*
 * Role with its code, name and enabled flag, a stored user count, and lists of its users, menus
 * and operations. UserDto.roleDtos and RoleDto.userDtos point at each other. If both are filled
 * for the same objects, they form a cycle that JSON serialization would follow without end.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * 角色
 */
public class RoleDto {
    private String id;
    private String code;
    private String name;
    private Integer enabled;
    /**
     * Primitive long, so it reads 0 when never set. It is a stored number, independent of the size
     * of userDtos.
     */
    private long userCount;
    /**
     * Null until set; each list getter returns the stored list itself.
     */
    private List<UserDto> userDtos;
    /**
     * Menus assigned to the role, as MenuDto items that may carry their own children.
     */
    private List<MenuDto> menuDtos;
    private List<OperationDto> operationDtos;
    /**
     * Creation time as a Date; not filled in automatically.
     */
    private Date createAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public long getUserCount() {
        return userCount;
    }

    public void setUserCount(long userCount) {
        this.userCount = userCount;
    }

    public List<UserDto> getUserDtos() {
        return userDtos;
    }

    public void setUserDtos(List<UserDto> userDtos) {
        this.userDtos = userDtos;
    }

    public List<MenuDto> getMenuDtos() {
        return menuDtos;
    }

    public void setMenuDtos(List<MenuDto> menuDtos) {
        this.menuDtos = menuDtos;
    }

    public List<OperationDto> getOperationDtos() {
        return operationDtos;
    }

    public void setOperationDtos(List<OperationDto> operationDtos) {
        this.operationDtos = operationDtos;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }
}
