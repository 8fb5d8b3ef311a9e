/*
 * Organization record used both on its own and as a node in a tree. OrgPublicClient.findById
 * returns it and UserDto.orgDto holds it. Besides contact details it carries links both up to the
 * parent and down to the children.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * 组织机构。parent 与 children 只填一个方向，否则 JSON 序列化会循环。
 */
public class OrgDto {
    private String id;
    /**
     * Code and name are stored as given; nothing here checks that they are unique.
     */
    private String code;
    private String name;
    private String email;
    private String phone;
    private String address;
    /**
     * Free text for the contact person; null until set.
     */
    private String liaison;
    /**
     * Integer flag, null until set.
     */
    private Integer enabled;
    /**
     * Link to the parent as a full object, not an id, so serializing it carries the whole parent
     * chain.
     */
    private OrgDto parent;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<OrgDto> children;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLiaison() {
        return liaison;
    }

    public void setLiaison(String liaison) {
        this.liaison = liaison;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public OrgDto getParent() {
        return parent;
    }

    public void setParent(OrgDto parent) {
        this.parent = parent;
    }

    public List<OrgDto> getChildren() {
        return children;
    }

    public void setChildren(List<OrgDto> children) {
        this.children = children;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }
}
