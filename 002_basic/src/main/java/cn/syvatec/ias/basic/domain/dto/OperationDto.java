/*
 * Operation permission with an id, a code, a display name and an enabled flag;
 * RoleDto.operationDtos holds a list of these.
 */
package cn.syvatec.ias.basic.domain.dto;

/**
 * 操作权限
 */
public class OperationDto {
    private String id;
    private String code;
    private String name;
    /**
     * Integer rather than int, so it is null until set.
     */
    private Integer enabled;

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
}
