/*
 * Holds one slideshow image record: an identifier, a link URL, a path on the server and a storage
 * identifier, each read and written through plain accessors with no checks.
 */
package cn.syvatec.ias.cim.domain.dto;

public class SlideShowDto {
    private String id;
    private String imgLinkUrl;
    /**
     * Stored independently of imgLinkUrl; setting one does not update the other.
     */
    private String imgServerPath;
    private String storageId;

    public String getId() {
        return this.id;
    }

    public String getImgLinkUrl() {
        return this.imgLinkUrl;
    }

    public String getImgServerPath() {
        return this.imgServerPath;
    }

    public String getStorageId() {
        return this.storageId;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setImgLinkUrl(final String imgLinkUrl) {
        this.imgLinkUrl = imgLinkUrl;
    }

    public void setImgServerPath(final String imgServerPath) {
        this.imgServerPath = imgServerPath;
    }

    public void setStorageId(final String storageId) {
        this.storageId = storageId;
    }
}
