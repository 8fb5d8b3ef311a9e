/*
 * A widget shared across applications, stored in twin_public_widget. Applications use it through
 * ApplicationToPublicWidget rows, which this list reads through their publicWidget field. Deleting
 * a public widget deletes those link rows through the delete cascade, so it leaves every
 * application that used it while the applications themselves remain.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name = "twin_public_widget")
public class PublicWidget extends Widget {

    /**
     * 被应用的
     */
    @OneToMany(mappedBy = "publicWidget", fetch = FetchType.LAZY)
    @Cascade(CascadeType.DELETE)
    private List<ApplicationToPublicWidget> applicationToPublicWidgets;

    public void setApplicationToPublicWidgets(List<ApplicationToPublicWidget> applicationToPublicWidgets) {
        this.applicationToPublicWidgets = applicationToPublicWidgets;
    }

    public List<ApplicationToPublicWidget> getApplicationToPublicWidgets() {
        return this.applicationToPublicWidgets;
    }
}
