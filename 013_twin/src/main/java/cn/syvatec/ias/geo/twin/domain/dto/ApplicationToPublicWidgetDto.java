/*
 * Links one application to one public widget, with display flag, order and position; Lombok
 * supplies accessors.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import lombok.Data;

@Data
public class ApplicationToPublicWidgetDto {
  private String id;

  private ApplicationDto application;

  private WidgetDto publicWidget;

  private boolean display;
  // 显示顺序
  private int weight;
  // 显示的位置
  private String section;
}
