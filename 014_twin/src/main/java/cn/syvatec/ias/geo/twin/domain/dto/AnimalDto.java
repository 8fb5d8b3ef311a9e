/*
 * Holds an identifier, a name and creation and update times through plain accessors, with nothing
 * validated.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

public class AnimalDto {

    private String id;
    private String name;
    /**
     * Both timestamps are mutable Date objects returned as stored, not copied.
     */
    private Date createAt;
    private Date updateAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }
}
