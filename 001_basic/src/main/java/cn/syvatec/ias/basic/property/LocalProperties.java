/*
 * Binds storage.local.mode and storage.local.upload from configuration, falling back to year and
 * upload when they are not set.
 */
package cn.syvatec.ias.basic.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties("storage.local")
public class LocalProperties {

    private String mode = "year";
    private String upload = "upload";

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }
}
