/*
 * Maps smfieldinfo rows, keyed by smid; Lombok generates accessors, equals, hashCode and toString.
 */
package cn.syvatec.ias.datagovern.jpa1.po;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "smfieldinfo")
public class FieldInfoEntity {

    @Id
    private int smid;
    private String smfieldname;
    private String smfieldcaption;
}
