/*
 * Carries one application case between layers: its descriptive text, contact details, status,
 * visit count, review date, type key and value, timestamps, and the grants made against it. It
 * only stores and returns values; no field is checked or derived, and each getter hands back the
 * same object that was set, so a caller who changes a returned Date or list changes this object
 * too. It links both ways with AppGrantDto, which holds an AppCaseDto of its own.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * 应用案例
 */

public class AppCaseDto {
    /**
     * Identifier; null until a caller sets it, since nothing in this class generates one.
     */
    private String id;

    /**
     * 案例名称
     */
    private String appCaseName;

    /**
     * 提交部门
     */
    private String appDepartment;

    /**
     * 案例关键字
     */
    private String appCaseKeyword;

    /**
     * 项目来源地址
     */
    private String appAccessAddress;

    /**
     * 简介
     */
    private String appBriefIntroduction;

    /**
     * 案例状态
     */
    private String appCaseStatus;

    /**
     * 案例访问数量
     */
    private long appCaseVisit;

    /**
     * 发布者用户名
     */
    private String createUserName;

    /**
     * 案例照片
     */
    private String appCasePhoto;

    /**
     * 联系人
     */
    private String appContactPerson;

    /**
     * 联系单位
     */
    private String appContactUnit;

    /**
     * 联系地址
     */
    private String appContactAddress;

    /**
     * 联系电话
     */
    private String appContactPhone;

    /**
     * 联系人邮箱
     */
    private String appContactEmail;

    /**
     * 审核通过日期
     */
    private Date examineDate;

    /**
     * 应用方案分类key
     */
    private String appTypeKey;

    /**
     *应用方案分类value
     */
    private String appTypeValue;

    /**
     * 授权列表
     */
    private List<AppGrantDto> appGrantDtoList;

    /**
     * 应用类型注册名，逗号分割
     */
    private String appTypes;


    /**
     * Creation and last-update times are never set inside this class, so they stay null unless
     * assigned.
     */
    private Date createAt;

    private Date updateAt;

    public String getId() {
        return id;
    }

    public String getAppCaseName() {
        return appCaseName;
    }

    public String getAppDepartment() {
        return appDepartment;
    }

    public String getAppCaseKeyword() {
        return appCaseKeyword;
    }

    public String getAppAccessAddress() {
        return appAccessAddress;
    }

    public String getAppBriefIntroduction() {
        return appBriefIntroduction;
    }

    public String getAppCaseStatus() {
        return appCaseStatus;
    }

    /**
     * Primitive long, so an unset visit count reads as 0 rather than null.
     */
    public long getAppCaseVisit() {
        return appCaseVisit;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getAppCasePhoto() {
        return appCasePhoto;
    }

    public String getAppContactPerson() {
        return appContactPerson;
    }

    public String getAppContactUnit() {
        return appContactUnit;
    }

    public String getAppContactAddress() {
        return appContactAddress;
    }

    public String getAppContactPhone() {
        return appContactPhone;
    }

    public String getAppContactEmail() {
        return appContactEmail;
    }

    /**
     * Null until the case has been given a review date.
     */
    public Date getExamineDate() {
        return examineDate;
    }

    /**
     * appTypeKey and appTypeValue are independent fields; setting one does not update the other.
     */
    public String getAppTypeKey() {
        return appTypeKey;
    }

    public String getAppTypeValue() {
        return appTypeValue;
    }

    /**
     * Returns the stored list itself, which is null when no grants were attached.
     */
    public List<AppGrantDto> getAppGrantDtoList() {
        return appGrantDtoList;
    }

    /**
     * Holds the type register names as one comma-separated string, e.g. "a,b"; splitting it into
     * separate names is left to whoever reads it.
     */
    public String getAppTypes() {
        return appTypes;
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

    public void setAppCaseName(final String appCaseName) {
        this.appCaseName = appCaseName;
    }

    public void setAppDepartment(final String appDepartment) {
        this.appDepartment = appDepartment;
    }

    public void setAppCaseKeyword(final String appCaseKeyword) {
        this.appCaseKeyword = appCaseKeyword;
    }

    public void setAppAccessAddress(final String appAccessAddress) {
        this.appAccessAddress = appAccessAddress;
    }

    public void setAppBriefIntroduction(final String appBriefIntroduction) {
        this.appBriefIntroduction = appBriefIntroduction;
    }

    /**
     * Status is free text here; this class does not restrict which values are set.
     */
    public void setAppCaseStatus(final String appCaseStatus) {
        this.appCaseStatus = appCaseStatus;
    }

    public void setAppCaseVisit(final long appCaseVisit) {
        this.appCaseVisit = appCaseVisit;
    }

    public void setCreateUserName(final String createUserName) {
        this.createUserName = createUserName;
    }

    public void setAppCasePhoto(final String appCasePhoto) {
        this.appCasePhoto = appCasePhoto;
    }

    public void setAppContactPerson(final String appContactPerson) {
        this.appContactPerson = appContactPerson;
    }

    public void setAppContactUnit(final String appContactUnit) {
        this.appContactUnit = appContactUnit;
    }

    public void setAppContactAddress(final String appContactAddress) {
        this.appContactAddress = appContactAddress;
    }

    public void setAppContactPhone(final String appContactPhone) {
        this.appContactPhone = appContactPhone;
    }

    public void setAppContactEmail(final String appContactEmail) {
        this.appContactEmail = appContactEmail;
    }

    public void setExamineDate(final Date examineDate) {
        this.examineDate = examineDate;
    }

    public void setAppTypeKey(final String appTypeKey) {
        this.appTypeKey = appTypeKey;
    }

    public void setAppTypeValue(final String appTypeValue) {
        this.appTypeValue = appTypeValue;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setAppGrantDtoList(final List<AppGrantDto> appGrantDtoList) {
        this.appGrantDtoList = appGrantDtoList;
    }

    public void setAppTypes(final String appTypes) {
        this.appTypes = appTypes;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }
}
