/*
 * Describes an application: its identity and display text, its logo, its timestamps, the template
 * it uses, and its widgets kept in two separate lists. The object only holds references; nothing
 * here links the two lists or checks that a custom widget's applicationId equals this id.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * 应用
 */
public class ApplicationDto {

    private String id;
    private String name;
    private String logo;
    private String description;
    private Date createAt;
    private Date updateAt;
    /**
     * A nested template object that stays null until set; readers must check before reading its
     * fields.
     */
    private TemplateDto templateDto;
    /**
     * The getter hands back the stored list itself, so adding to or removing from it changes this
     * DTO directly.
     */
    private List<WidgetDto> publicWidgetDtos;
    /**
     * Kept apart from the public widgets; a widget placed in both lists would appear twice to a
     * reader that merges them.
     */
    private List<WidgetDto> customWidgetDtos;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public TemplateDto getTemplateDto() {
        return templateDto;
    }

    public void setTemplateDto(TemplateDto templateDto) {
        this.templateDto = templateDto;
    }

    public List<WidgetDto> getPublicWidgetDtos() {
        return publicWidgetDtos;
    }

    public void setPublicWidgetDtos(List<WidgetDto> publicWidgetDtos) {
        this.publicWidgetDtos = publicWidgetDtos;
    }

    public List<WidgetDto> getCustomWidgetDtos() {
        return customWidgetDtos;
    }

    public void setCustomWidgetDtos(List<WidgetDto> customWidgetDtos) {
        this.customWidgetDtos = customWidgetDtos;
    }
}
