package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.LayerEntity;

/**
 * @description 图层业务管理类
 */
public interface LayerManager {

    /**
     * @param layer
     * @description 根据图层实体结构删除图层及关联的标绘数据
     * @return void
     */
    void delete(LayerEntity layer);
}
