/*
 * Describes a resource theme: its identifier and name, a status, the user name tied to it, and the
 * date it was created. Values are stored and returned unchanged.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

/**
 * 资源主题
 */
public class ThemeDto {

    private String themeId;
    private String themeName;
    /**
     * Status is free text; no set of allowed values is enforced in this class.
     */
    private String themeStatus;
    private String themeUserName;
    /**
     * A mutable Date that getThemeCreateDate returns as the stored object itself.
     */
    private Date themeCreateDate;

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeStatus() {
        return themeStatus;
    }

    public void setThemeStatus(String themeStatus) {
        this.themeStatus = themeStatus;
    }

    public String getThemeUserName() {
        return themeUserName;
    }

    public void setThemeUserName(String themeUserName) {
        this.themeUserName = themeUserName;
    }

    public Date getThemeCreateDate() {
        return themeCreateDate;
    }

    public void setThemeCreateDate(Date themeCreateDate) {
        this.themeCreateDate = themeCreateDate;
    }
}
