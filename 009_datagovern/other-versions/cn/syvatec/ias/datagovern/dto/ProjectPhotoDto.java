/*
 * Mutable carrier linking a project number and name to an upload date and to photo ids, held both
 * as one photoId and as a photoIds list. The two id fields are independent, and no setter keeps
 * them in step.
 */
package cn.syvatec.ias.datagovern.dto;

import java.util.Date;
import java.util.List;

public class ProjectPhotoDto {
    private String xmbh;
    private String xmmc;
    private Date uploadDate;
    private String photoId;
    /**
     * Kept separate from photoId; setting one never updates the other.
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
     * Stores the caller's list reference, so later additions or removals on that list show up
     * through getPhotoIds.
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
