/*
 * Join row placing one public widget in one application, with a per-application display flag,
 * ordering weight and screen section (left, right or bottom). It owns both foreign keys,
 * application_id and public_widget_id, so these rows are what the inverse lists on Application and
 * PublicWidget read. Lombok @Data supplies the accessors.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import cn.syvatec.ias.geo.twin.platform.model.Base;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Data;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

/**
 * Both associations cascade only detach, and a missing referenced row reads as null instead of
 * raising an error.
 */
@Entity
@Table(name = "twin_application_public_widget")
@Data
public class ApplicationToPublicWidget extends Base {
    /**
     * 所属的app
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "application_id")
    @Cascade(CascadeType.DETACH)
    @NotFound(action = NotFoundAction.IGNORE)
    private Application application;

    /**
     * 所使用的公用部件
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "public_widget_id")
    @Cascade(CascadeType.DETACH)
    @NotFound(action = NotFoundAction.IGNORE)
    private PublicWidget publicWidget;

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
}
