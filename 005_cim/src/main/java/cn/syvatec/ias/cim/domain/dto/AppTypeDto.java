/*
 * Groups application cases under one named type, holding its id, name, case list and creation and
 * update times behind plain accessors.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * 应用分类
 */
public class AppTypeDto {

    private String id;

    /**
     * 分类名称
     */
    private String appTypeName;

    /**
     * 应用案例列表
     */
    private List<AppCaseDto> appCaseDtoList;

    private Date createAt;

    private Date updateAt;

    public String getId() {
        return id;
    }

    public String getAppTypeName() {
        return appTypeName;
    }

    /**
     * Returns the stored list reference, which is null if it was never set; callers who edit it
     * are editing this object's list.
     */
    public List<AppCaseDto> getAppCaseDtoList() {
        return appCaseDtoList;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setAppTypeName(final String appTypeName) {
        this.appTypeName = appTypeName;
    }

    public void setAppCaseDtoList(final List<AppCaseDto> appCaseDtoList) {
        this.appCaseDtoList = appCaseDtoList;
    }

    /**
     * Timestamps are only ever set from outside, so they stay null until assigned.
     */
    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }
}
