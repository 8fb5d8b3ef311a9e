package cn.syvatec.ias.basic.model.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 系统配置
 */
@Entity
@Table(name = "basic_system_config")
public class SystemConfig {

    /**
     * The generated uuid string fills this on persist.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;

    private String name;

    private String loginTitle;

    private String loginLogo;

    @Column(length = 2000)
    private String loginBackground;

    private String copyright;

    @Column(length = 2000)
    private String loginSuccessUrl;

    /**
     * Unlike the enabled flags in the other entities, this Integer has no default, so a new config
     * leaves it null until it is set.
     */
    private Integer synLogout;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginTitle() {
        return loginTitle;
    }

    public void setLoginTitle(String loginTitle) {
        this.loginTitle = loginTitle;
    }

    public String getLoginLogo() {
        return loginLogo;
    }

    public void setLoginLogo(String loginLogo) {
        this.loginLogo = loginLogo;
    }

    public String getLoginBackground() {
        return loginBackground;
    }

    public void setLoginBackground(String loginBackground) {
        this.loginBackground = loginBackground;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getLoginSuccessUrl() {
        return loginSuccessUrl;
    }

    public void setLoginSuccessUrl(String loginSuccessUrl) {
        this.loginSuccessUrl = loginSuccessUrl;
    }

    public Integer getSynLogout() {
        return synLogout;
    }

    public void setSynLogout(Integer synLogout) {
        this.synLogout = synLogout;
    }
}
