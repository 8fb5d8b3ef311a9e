/*
 * Service contract that returns PanoPoint entities; getPoints takes no filter or paging arguments.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.model.cim.entity.PanoPoint;

import java.util.List;

public interface PanoPointService {
    List<PanoPoint> getPoints();
}
