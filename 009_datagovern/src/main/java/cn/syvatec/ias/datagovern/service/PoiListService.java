package cn.syvatec.ias.datagovern.service;

import java.util.List;
import java.util.Map;

/**
 * @description Poi 查询 Service
 */
public interface PoiListService {
    /**
     * @task 获取需要到es库查询的poi列表
     */
    List<Map> getPoiList();
}
