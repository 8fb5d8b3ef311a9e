/*
 * A request to use a resource, recorded in twin_resource_apply. It holds who applied, when, why
 * and until when, who reviewed it and when, its status, the requesting IP addresses and a data
 * table name, and it links to ResourceEntity through resourceid. Unlike the other entities it does
 * not extend Base and declares its own key. The status is a free String, and nothing here ties the
 * review fields to any status value.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.GenericGenerator;

/**
 * Every column name is given explicitly in lower case, except resourceApplyIP and dataTableName,
 * which keep mixed case.
 */
@Entity
@Table(name = "twin_resource_apply")
public class ResourceApplyEntity{

    /**
     * Hibernate's uuid generator fills applyId on save with a 32-character hexadecimal string,
     * which matches the column length. The column is unique and is excluded from updates after
     * insert.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "applyid", unique = true, nullable = false, updatable = false, length = 32)
    private String applyId;
    //申请人id
    @Column(name = "applyuserid")
    private String applyUserId;
    //申请人名称
    @Column(name = "applyusername")
    private String applyUserName;
    //申请时间
    @Column(name = "applycreatedate")
    private Date applyCreateDate;
    //申请理由
    @Column(name = "applyexplain",length = 1000)
    private String applyExplain;
    //有效期
    @Column(name = "applyexpirydate")
    private Date applyExpiryDate;
    //审批人id
    @Column(name = "examineuserid")
    private String examineUserId;
    //审批人名称
    @Column(name = "examineusername")
    private String examineUserName;
    //审批时间
    @Column(name = "examinedate")
    private Date examineDate;

    //申请状态
    @Column(name = "applystatus")
    private String applyStatus;

    //申请ip
    @Column(name = "ipaddress")
    private String ipAddress;

    /**
     * Only detach cascades, so deleting a request leaves the resource in place. The lazy
     * association loads on first access inside a session.
     */
    @Cascade(CascadeType.DETACH)
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "resourceid")
    private ResourceEntity resourceEntity;

    //资源申请ip
    @Column(name = "resourceApplyIP")
    private String resourceApplyIP;

    //数据表名称
    @Column(name = "dataTableName")
    private String dataTableName;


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

    /**
     * The applyexplain column is limited to 1000 characters; the other string columns use the
     * default length.
     */
    public void setApplyExplain(String applyExplain) {
        this.applyExplain = applyExplain;
    }

    public Date getApplyExpiryDate() {
        return applyExpiryDate;
    }

    /**
     * java.util.Date carries both date and time, so the expiry is a point in time, not just a day.
     */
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

    /**
     * The status is plain text with no fixed set of values in this class, so callers must agree on
     * the strings they use.
     */
    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public ResourceEntity getResourceEntity() {
        return resourceEntity;
    }

    public void setResourceEntity(ResourceEntity resourceEntity) {
        this.resourceEntity = resourceEntity;
    }

    public String getResourceApplyIP() {
        return resourceApplyIP;
    }

    /**
     * Kept in its own column, resourceApplyIP, apart from the ipaddress column held by ipAddress;
     * the two values are never copied into each other here.
     */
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
