package cn.syvatec.ias.visual.ui.service;

import cn.syvatec.ias.visual.ui.pojo.FlyRoute;

import java.util.List;

/**
 * Names are resolved inside the fly folder; names escaping it are rejected.
 */
public interface IFlyRouteService {
    /**
     * 列举所有飞行路径配置文件
     * @return
     */
    List<FlyRoute> listAll();

    /**
     * 根据名称获取飞行路径配置内容
     * @param name
     * @return
     */
    String getFileByName(String name);

    /**
     * 保存
     * @param xml
     * @param name 文件名
     * @return
     */
    boolean save(String xml, String name);

    /**
     * 判断存在
     */
    boolean exist(String name);

}
