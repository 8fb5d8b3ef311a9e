/*
 * Describes a widget: its identity and how it is shown, its placement, its timestamps, and, for
 * custom widgets, the application it belongs to. All values are held through plain accessors with
 * no checks.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

/**
 * 公共/自定义部件
 */
public class WidgetDto {

    private String id;
    private String label;
    private String icon;
    private String url;
    /**
     * Primitive boolean, so a widget whose flag was never set counts as hidden (false).
     */
    private boolean display;
    /**
     * Primitive int that defaults to 0; no ordering by weight happens in this class.
     */
    private int weight;
    /**
     * Free text; nothing here restricts which section names are allowed.
     */
    private String section;
    private Date createAt;
    private Date updateAt;
    /** 自定义部件所属应用的 ID */
    private String applicationId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}
