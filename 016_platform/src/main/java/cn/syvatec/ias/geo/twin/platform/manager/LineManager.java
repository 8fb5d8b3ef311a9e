/*
 * Contract for removing line feature entities and for listing the lines that belong to a given
 * layer ID.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.LineEntity;

import java.util.List;

public interface LineManager {

    /**
     * @param line
     * @description 根据线要素实体删除线要素
     * @return void
     */
    void delete(LineEntity line);

    List<LineEntity> findByLayerId(String id);
}
