/*
 * Holds one shortcut entry: its type, icon, owning application, display order, enabled flag, name,
 * description, target address and creation and update times. The getters and setters only read and
 * store fields, with no defaults or validation, so every field is null until it is set.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.Date;

public class ShortcutConfigDto {
    /**
     * Identifier string; nothing here assigns or checks it.
     */
    private String id;
    /**
     * 创建日期
     */
    private Date createAt;
    /**
     * 变更日期
     */
    private Date updateAt;
    /**
     * 类型
     */
    private String type;
    /**
     * 图标
     */
    private String icon;
    /**
     * 应用id
     */
    private String appId;
    /**
     * 排序
     */
    private String sort;
    /**
     * 是否使用
     */
    private String used;
    /**
     * 快捷操作名称
     */
    private String name;
    /**
     * 描述
     */
    private String describe;
    /**
     * 跳转地址
     */
    private String url;

    public String getId() {
        return this.id;
    }

    /**
     * Returns the very Date object held in the field, so a caller that mutates it also changes
     * this entry's creation time. setCreateAt likewise keeps the caller's object rather than a
     * copy.
     */
    public Date getCreateAt() {
        return this.createAt;
    }

    public Date getUpdateAt() {
        return this.updateAt;
    }

    public String getType() {
        return this.type;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getAppId() {
        return this.appId;
    }

    /**
     * The order is a String, so sorting raw values as text puts "10" before "9" unless the reader
     * parses them first.
     */
    public String getSort() {
        return this.sort;
    }

    /**
     * The enabled flag is free text; no allowed values are checked here.
     */
    public String getUsed() {
        return this.used;
    }

    public String getName() {
        return this.name;
    }

    public String getDescribe() {
        return this.describe;
    }

    public String getUrl() {
        return this.url;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public void setSort(final String sort) {
        this.sort = sort;
    }

    public void setUsed(final String used) {
        this.used = used;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDescribe(final String describe) {
        this.describe = describe;
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}
