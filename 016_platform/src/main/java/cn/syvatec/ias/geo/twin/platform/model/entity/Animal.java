/*
 * JPA entity for table twin_animal that adds a single name column to the fields inherited from
 * Base.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import cn.syvatec.ias.geo.twin.platform.model.Base;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 动物
 */
@Entity
@Table(name = "twin_animal")
public class Animal extends Base {
    /**
     * 名称
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
