/*
 * Carries the icon listing returned to the client as rows.
 */
package cn.syvatec.ias.visual.ui.pojo;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 图标列表，每行为 {"name": 文件名}
 */
@Data
public class IconDto {
    private List<Map<String, String>> rows;
}
