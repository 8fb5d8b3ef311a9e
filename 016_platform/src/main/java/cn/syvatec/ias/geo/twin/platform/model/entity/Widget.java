/*
 * Mapped superclass with no table of its own. Each entity extending it gets label, icon and url
 * columns in its own table, next to the fields from Base.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import cn.syvatec.ias.geo.twin.platform.model.Base;

import javax.persistence.MappedSuperclass;

/**
 * 部件基类（公共部件、自定义部件）
 */
@MappedSuperclass
public abstract class Widget extends Base {
    /**
     * 名称
     */
    private String label;
    /**
     * 图标
     */
    private String icon;
    /**
     * 地址
     */
    private String url;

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
}
