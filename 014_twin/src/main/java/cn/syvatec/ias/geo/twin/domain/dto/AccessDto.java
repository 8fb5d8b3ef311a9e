/*
 * Mutable holder pairing a ResourceDto with an access count and access time, set and read through
 * plain accessors without checks.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

public class AccessDto {

    private String id;
    /**
     * Primitive int, so it reads 0 until set and can never be null.
     */
    private int accessCount;
    private Date accessTime;
    private ResourceDto resourceDto;

    public AccessDto() {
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
