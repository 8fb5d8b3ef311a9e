/*
 * A widget defined for a single application, extending Widget with a display flag, an ordering
 * weight and the section it sits in (left, right or bottom). It owns application_id, so
 * setApplication is what places it in an application's customWidgets list. Deleting that
 * application removes it through the list's delete cascade.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * Unlike the link rows, the application association has no NotFound handling, and only detach
 * cascades to the application.
 */
@Entity
@Table(name = "twin_custom_widget")
public class CustomWidget extends Widget {
    /**
     * 是否展示
     */
    private boolean display;
    /**
     * 权重
     */
    private int weight;
    /**
     * 此部件所在的分块（左侧，右侧，底部）
     */
    private String section;

    /**
     * 所属的app
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "application_id")
    @Cascade(CascadeType.DETACH)
    private Application application;

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public boolean isDisplay() {
        return this.display;
    }

    public int getWeight() {
        return this.weight;
    }

    public String getSection() {
        return this.section;
    }

    public Application getApplication() {
        return this.application;
    }
}
