package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;

/**
 * Accessors are written by hand, so a new field needs its own getter and setter; equals, hashCode
 * and toString are not overridden.
 */
public class ProposalDto {
    private String id;
    private String proposalContent;
    private String contactPhone;
    private String contactEmail;
    private Date createAt;
    private String isVerify;
    private String departmentName;

    public void setId(String id){
        this.id = id;
    }

    public void setProposalContent(String proposalContent){
        this.proposalContent = proposalContent;
    }

    public void setContactPhone(String contactPhone){
        this.contactPhone = contactPhone;
    }

    public void setContactEmail(String contactEmail){
        this.contactEmail = contactEmail;
    }

    /**
     * The Date reference is stored and returned as given, so later changes to that object show
     * through.
     */
    public void setCreateAt(Date createAt){
        this.createAt = createAt;
    }

    public void setIsVerify(String isVerify){
        this.isVerify = isVerify;
    }

    public void setDepartmentName(String departmentName){
        this.departmentName = departmentName;
    }

    public String getId(){
        return id;
    }

    public String getProposalContent(){
        return proposalContent;
    }

    public String getContactPhone(){
        return contactPhone;
    }

    public String getContactEmail(){
        return contactEmail;
    }

    public Date getCreateAt(){
        return createAt;
    }

    public String getIsVerify(){
        return isVerify;
    }

    public String getDepartmentName(){
        return departmentName;
    }
}
