/*
 * Describes a drawn line: its identity and text, how it is stroked, its vertices and its
 * timestamps. Every value is stored and returned unchanged; the vertex string is never parsed here
 * and the style values are never range-checked.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.Date;

/**
 * 线
 */
public class LineDto {

    private String id;
    private String name; // 名称
    private String description; // 描述
    private String lineColor; // 线颜色
    /**
     * Primitive double, so a width that was never set reads as 0.0 and cannot be told apart from
     * an explicit zero.
     */
    private double lineSize; // 线宽
    /**
     * Also a primitive that defaults to 0.0, and nothing limits it to a range such as 0 to 1.
     */
    private double lineOpacity; // 线透明度
    /**
     * Held as free text; no set of allowed cap names is enforced here.
     */
    private String lineCap;
    private String dashStyle; // 线样式
    /**
     * All vertices sit in one string whose format is not defined by this class, so whoever reads
     * it must agree with whoever writes it.
     */
    private String locations; // 顶点
    private Date createAt;
    private Date updateAt;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public double getLineSize() {
        return lineSize;
    }

    public void setLineSize(double lineSize) {
        this.lineSize = lineSize;
    }

    public double getLineOpacity() {
        return lineOpacity;
    }

    public void setLineOpacity(double lineOpacity) {
        this.lineOpacity = lineOpacity;
    }

    public String getLineCap() {
        return lineCap;
    }

    public void setLineCap(String lineCap) {
        this.lineCap = lineCap;
    }

    public String getDashStyle() {
        return dashStyle;
    }

    public void setDashStyle(String dashStyle) {
        this.dashStyle = dashStyle;
    }

    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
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
}
