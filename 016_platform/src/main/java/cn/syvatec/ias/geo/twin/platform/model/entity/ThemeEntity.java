/*
 * JPA entity for a theme in table twin_resource_theme. Unlike the Base subclasses, it declares its
 * own id. Hibernate's uuid strategy generates that id as a 32-character hex string, which fits the
 * 32-length themeid column. Its resource list is the inverse side of a many-to-many owned by
 * ResourceEntity.themeEntityList.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 资源主题。资源与主题的关联行在 twin_resource_res_the，由 ResourceEntity 一侧维护。
 */
@Entity
@Table(name = "twin_resource_theme")
public class ThemeEntity {
    /**
     * 主题id
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "themeid", length = 32)
    private String themeId;

    /**
     * 主题名称
     */
    @Column(name = "themename")
    private String themeName;

    /**
     * 主题状态（1 启用，2 停用）
     */
    @Column(name = "themestatus")
    private String themeStatus;

    /**
     * 创建人
     */
    @Column(name = "themeusername")
    private String themeUserName;

    /**
     * 创建时间
     */
    @Column(name = "themecreatedate")
    private Date themeCreateDate;

    /**
     * Changing only this list writes nothing to the link table; add the theme to each resource's
     * themeEntityList instead. ThemeBuilder.toDto does not copy this list.
     */
    @ManyToMany(mappedBy = "themeEntityList")
    private List<ResourceEntity> resourceEntityList;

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

    public List<ResourceEntity> getResourceEntityList() {
        return resourceEntityList;
    }

    /**
     * This replaces the in-memory list only, because link rows are written from the resources'
     * side.
     */
    public void setResourceEntityList(List<ResourceEntity> resourceEntityList) {
        this.resourceEntityList = resourceEntityList;
    }
}
