/*
 * Records one grant of access to an application case: who applied and who granted, each by login
 * name and display name, the status and grant date, the case itself and its department name, plus
 * creation and update times. It has plain accessors only, with no checks. The nested AppCaseDto
 * can list AppGrantDto entries of its own, so the two types can refer to each other.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.Date;

/**
 * 应用授权
 * @description application authorization
 */

public class AppGrantDto {
    /**
     * Identifier; null until set, since nothing here generates one.
     */
    private String id;

    private Date createAt;

    private Date updateAt;

    /**
     * 授权日期
     */
    private Date grantDate;

    /**
     * 授权状态
     */
    private String grantStatus;

    /**
     * 案例
     */
    private AppCaseDto appCaseDto;

    /**
     * 申请人登陆名
     */
    private String applyUsername;

    /**
     * 申请人姓名
     */
    private String applyUserAlias;

    /**
     * 授权人登陆名
     */
    private String grantUsername;

    /**
     * 授权人姓名
     */
    private String grantUserAlias;

    /**
     * 申请时间时间戳
     */
    private Long applyTimeMillis;

    /**
     * 所属部门
     */
    private String caseDepartmentName;


    public String getId() {
        return id;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public Date getGrantDate() {
        return grantDate;
    }

    /**
     * Status is a String, so any text is accepted; this class does not tie it to ApplyStatus.
     */
    public String getGrantStatus() {
        return grantStatus;
    }

    public AppCaseDto getAppCaseDto() {
        return appCaseDto;
    }

    public String getApplyUsername() {
        return applyUsername;
    }

    public String getApplyUserAlias() {
        return applyUserAlias;
    }

    public String getGrantUsername() {
        return grantUsername;
    }

    public String getGrantUserAlias() {
        return grantUserAlias;
    }

    /**
     * A boxed Long, so an unset apply time reads as null rather than 0; it is held apart from the
     * Date fields and never synced with them.
     */
    public Long getApplyTimeMillis() {
        return applyTimeMillis;
    }

    /**
     * The department name is stored flat here rather than read from the linked case, so the two
     * values can differ.
     */
    public String getCaseDepartmentName() {
        return caseDepartmentName;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }

    public void setGrantDate(final Date grantDate) {
        this.grantDate = grantDate;
    }

    public void setGrantStatus(final String grantStatus) {
        this.grantStatus = grantStatus;
    }

    public void setAppCaseDto(final AppCaseDto appCaseDto) {
        this.appCaseDto = appCaseDto;
    }

    public void setApplyUsername(final String applyUsername) {
        this.applyUsername = applyUsername;
    }

    public void setApplyUserAlias(final String applyUserAlias) {
        this.applyUserAlias = applyUserAlias;
    }

    public void setGrantUsername(final String grantUsername) {
        this.grantUsername = grantUsername;
    }

    public void setGrantUserAlias(final String grantUserAlias) {
        this.grantUserAlias = grantUserAlias;
    }

    public void setApplyTimeMillis(final Long applyTimeMillis) {
        this.applyTimeMillis = applyTimeMillis;
    }

    public void setCaseDepartmentName(final String caseDepartmentName) {
        this.caseDepartmentName = caseDepartmentName;
    }
}
