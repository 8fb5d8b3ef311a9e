/*
 * JPA entity for rows of the location_report table. The database assigns the id, and name and
 * description are stored in columns capped at 128 and 1000 characters. The accessors only read and
 * write the fields, with no checks.
 */
package cn.syvatec.ias.datagovern.model.cim.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 位置上报
 */
@Entity
@Table(name = "location_report")
public class LocationReport {

    /**
     * With IDENTITY generation the database fills the id on insert, so it stays null until the
     * entity has been persisted and flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "name", length = 128)
    private String name;

    @Column(name = "description", length = 1000)
    private String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
