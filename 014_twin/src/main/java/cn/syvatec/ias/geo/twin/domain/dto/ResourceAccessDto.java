/*
 * Records access to one ResourceDto as a count and a time, exposed through plain getters and
 * setters with no checks.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

public class ResourceAccessDto {

    private String id;
    /**
     * Primitive int starting at 0; the setter overwrites it, so an increment means reading the
     * value and then writing it back.
     */
    private int accessCount;
    private Date accessTime;
    private ResourceDto resourceDto;

    public ResourceAccessDto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(int accessCount) {
        this.accessCount = accessCount;
    }

    public Date getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(Date accessTime) {
        this.accessTime = accessTime;
    }

    public ResourceDto getResourceDto() {
        return resourceDto;
    }

    public void setResourceDto(ResourceDto resourceDto) {
        this.resourceDto = resourceDto;
    }
}
