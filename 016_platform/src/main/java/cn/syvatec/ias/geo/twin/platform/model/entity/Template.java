/*
 * JPA entity for table twin_template that adds a single name column to Base; TemplateBuilder
 * copies it to and from TemplateDto.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import cn.syvatec.ias.geo.twin.platform.model.Base;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 应用模板
 */
@Entity
@Table(name = "twin_template")
public class Template extends Base {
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
