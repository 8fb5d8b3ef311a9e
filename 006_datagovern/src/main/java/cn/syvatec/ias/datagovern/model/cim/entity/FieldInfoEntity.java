/*
 * Maps table smfieldinfo by an int key smid that has no generator, with getters, setters, equals,
 * hashCode and toString generated by Lombok.
 */
package cn.syvatec.ias.datagovern.model.cim.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "smfieldinfo")
@Data
public class FieldInfoEntity {

    @Id
    private int smid;
    private String smfieldname;
    private String smfieldcaption;

}
