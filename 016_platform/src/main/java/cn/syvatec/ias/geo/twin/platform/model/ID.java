/*
 * Base for entities that gives each of them a string primary key, filled by Hibernate's uuid
 * generator when the entity is first saved; the generator's 32 hex digits fit the column exactly.
 */
package cn.syvatec.ias.geo.twin.platform.model;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.GenericGenerator;

/**
 * @description 主键基类，32 位 uuid
 */
@MappedSuperclass
public abstract class ID {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(length = 32)
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
