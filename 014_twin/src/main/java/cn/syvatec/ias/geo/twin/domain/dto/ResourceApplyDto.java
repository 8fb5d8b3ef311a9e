/*
 * Represents an application for a resource together with its review: who applied and when, why,
 * until when, who reviewed it and when, its status, the requester IP and a table name. The
 * applicant and the reviewer are each stored as separate id and name strings. Every field is set
 * on its own, so nothing keeps those pairs consistent, and each field stays null until its setter
 * runs.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

public class ResourceApplyDto {

    private String applyId; // 申请id
    private String applyUserId; // 申请人
    private String applyUserName;
    /**
     * The three Date fields are held by reference without defensive copies, and no order between
     * creation, review and expiry is enforced.
     */
    private Date applyCreateDate; // 申请日期
    private String applyExplain; // 申请说明
    private Date applyExpiryDate; // 使用到期日期
    private String examineUserId; // 审核人
    private String examineUserName;
    private Date examineDate; // 审核日期
    /**
     * A plain string rather than an enum, so any value is accepted and comparisons are exact
     * string matches.
     */
    private String applyStatus; // 申请状态
    /**
     * The ResourceDto is kept as the same instance that was passed in, so changes made to it
     * elsewhere show here.
     */
    private ResourceDto resourceDto;

    private String resourceApplyIP; // 申请Ip

    /**
     * Stored as given; nothing here restricts or validates the name.
     */
    private String dataTableName; // 数据库表名

    public ResourceApplyDto() {
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public Date getApplyCreateDate() {
        return applyCreateDate;
    }

    public void setApplyCreateDate(Date applyCreateDate) {
        this.applyCreateDate = applyCreateDate;
    }

    public String getApplyExplain() {
        return applyExplain;
    }

    public void setApplyExplain(String applyExplain) {
        this.applyExplain = applyExplain;
    }

    public Date getApplyExpiryDate() {
        return applyExpiryDate;
    }

    public void setApplyExpiryDate(Date applyExpiryDate) {
        this.applyExpiryDate = applyExpiryDate;
    }

    public String getExamineUserId() {
        return examineUserId;
    }

    public void setExamineUserId(String examineUserId) {
        this.examineUserId = examineUserId;
    }

    public String getExamineUserName() {
        return examineUserName;
    }

    public void setExamineUserName(String examineUserName) {
        this.examineUserName = examineUserName;
    }

    public Date getExamineDate() {
        return examineDate;
    }

    public void setExamineDate(Date examineDate) {
        this.examineDate = examineDate;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public ResourceDto getResourceDto() {
        return resourceDto;
    }

    public void setResourceDto(ResourceDto resourceDto) {
        this.resourceDto = resourceDto;
    }

    public String getResourceApplyIP() {
        return resourceApplyIP;
    }

    public void setResourceApplyIP(String resourceApplyIP) {
        this.resourceApplyIP = resourceApplyIP;
    }

    public String getDataTableName() {
        return dataTableName;
    }

    public void setDataTableName(String dataTableName) {
        this.dataTableName = dataTableName;
    }
}
