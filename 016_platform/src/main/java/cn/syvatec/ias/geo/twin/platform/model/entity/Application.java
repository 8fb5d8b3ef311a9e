/*
 * Stores an application built on a template, with a name, logo and description, plus its links to
 * shared public widgets and its own custom widgets. The template and both widget lists load
 * lazily, so reading them outside an open session can fail. Both lists are the inverse side of the
 * child's application field. The foreign key is written from the child, so a child added to a list
 * here must also be pointed back at this application.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import cn.syvatec.ias.geo.twin.platform.model.Base;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

/**
 * Deleting an application cascades to its public-widget link rows and its custom widgets. Saving a
 * new one also saves new link rows in its list, but not new custom widgets, which must be saved on
 * their own.
 */
@Entity
@Table(name = "twin_application")
public class Application extends Base {

    /**
     * 名称
     */
    private String name;
    /**
     * 图标
     */
    private String logo;
    /**
     * 描述
     */
    private String description;

    /**
     * 对应模板
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "template_id")
    @Cascade(CascadeType.DETACH)
    @NotFound(action = NotFoundAction.IGNORE)
    private Template template;

    /**
     * 所使用的公用部件
     */
    @OneToMany(mappedBy = "application",fetch = FetchType.LAZY)
    @Cascade({CascadeType.DELETE,CascadeType.PERSIST})
    private List<ApplicationToPublicWidget> applicationToPublicWidgets;

    /**
     * 自有小部件（自定义部件）
     */
    @OneToMany(mappedBy = "application",fetch = FetchType.LAZY)
    @Cascade(CascadeType.DELETE)
    private List<CustomWidget> customWidgets;

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Only detach cascades to the template, so saving or deleting an application is not passed on
     * to it. A template_id with no matching row reads as null rather than raising an error.
     */
    public void setTemplate(Template template) {
        this.template = template;
    }

    /**
     * Replacing this list does not change any foreign key; each link row's own application field
     * decides membership.
     */
    public void setApplicationToPublicWidgets(List<ApplicationToPublicWidget> applicationToPublicWidgets) {
        this.applicationToPublicWidgets = applicationToPublicWidgets;
    }

    public void setCustomWidgets(List<CustomWidget> customWidgets) {
        this.customWidgets = customWidgets;
    }

    public String getName() {
        return this.name;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getDescription() {
        return this.description;
    }

    public Template getTemplate() {
        return this.template;
    }

    public List<ApplicationToPublicWidget> getApplicationToPublicWidgets() {
        return this.applicationToPublicWidgets;
    }

    public List<CustomWidget> getCustomWidgets() {
        return this.customWidgets;
    }
}
