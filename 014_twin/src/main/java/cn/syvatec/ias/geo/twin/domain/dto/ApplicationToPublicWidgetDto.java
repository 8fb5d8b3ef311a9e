/*
 * Links an application to a widget with a display flag, weight and section; Lombok @Data generates
 * the accessors.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import lombok.Data;

/**
 * 配置辅助类对象
 */
@Data
public class ApplicationToPublicWidgetDto {
    private String id;
    private ApplicationDto application;
    private WidgetDto publicWidget;
    private boolean display;
    private int weight;
    private String section;
}
