/*
 * Superclass with no table of its own: each extending entity inherits the id column mapping, and
 * the public setter also allows assigning an id by hand.
 */
package cn.syvatec.ias.datagovern.model.cim;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.GenericGenerator;

/**
 * 主键基类：32 位 uuid，插入时由 Hibernate 生成
 */
@MappedSuperclass
public abstract class ID {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "id", length = 32)
    private String id;

    public ID() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
