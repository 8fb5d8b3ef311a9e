/*
 * Carries a project's number and name together with photo information: one upload date, a single
 * photo id and a list of photo ids, all set and read through plain accessors.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * 重点项目图片Dto
 *
 */
public class ProjectPhotoDto {

    /**
     * 项目编码
     */
    private String xmbh;
    /**
     * 项目名称
     */
    private String xmmc;
    /**
     * 上传时间
     */
    private Date uploadDate;
    /**
     * 图片id
     */
    private String photoId;

    /**
     * 项目的图片id集合
     */
    private List<String> photoIds;


    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setUploadDate(Date uploadDate) {
        this.uploadDate = uploadDate;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    /**
     * Keeps the caller's list itself, so later adds or removes on that list, or on the one
     * returned by getPhotoIds, change this object's photo ids.
     */
    public void setPhotoIds(List<String> photoIds) {
        this.photoIds = photoIds;
    }

    public String getXmbh() {
        return xmbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public Date getUploadDate() {
        return uploadDate;
    }

    public String getPhotoId() {
        return photoId;
    }

    public List<String> getPhotoIds() {
        return photoIds;
    }
}
