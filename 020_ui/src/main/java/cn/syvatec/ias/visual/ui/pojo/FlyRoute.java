package cn.syvatec.ias.visual.ui.pojo;

import lombok.Data;

/**
 * 飞行路线配置文件（fly 目录下的 .fpf 文件）
 */
@Data
public class FlyRoute {
    /**
     * 不带扩展名的文件名
     */
    private String name;

    private String fileName;
}
