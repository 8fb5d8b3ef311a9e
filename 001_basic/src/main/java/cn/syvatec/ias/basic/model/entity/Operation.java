/*
 * Operation point stored in basic_operation with a code, a name and an enabled flag that starts at
 * 1. Roles reach operations through Role.operationEntities, and the id is a Hibernate-generated
 * uuid string.
 */
package cn.syvatec.ias.basic.model.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 操作点
 */
@Entity
@Table(name = "basic_operation")
public class Operation {

    /**
     * The "uuid" strategy fills the id on persist, so new instances are saved with a null id.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;

    private String code;

    private String name;

    private Integer enabled = 1;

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
