package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.PointEntity;

import java.util.List;

/**
 * Point features belong to layers. Use findByLayerId to collect them when a layer is removed.
 */
public interface PointManager {

    /**
     * @param point
     * @description 根据点要素实体删除点要素
     * @return void
     */
    void delete(PointEntity point);

    /**
     * @param layerId
     * @description 根据图层id查询关联点要素
     * @return java.util.List<cn.syvatec.ias.geo.twin.platform.model.entity.PointEntity>
     */
    List<PointEntity> findByLayerId(String layerId);
}
