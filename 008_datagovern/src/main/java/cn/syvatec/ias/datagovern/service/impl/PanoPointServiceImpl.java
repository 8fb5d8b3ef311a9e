/*
 * Implements PanoPointService by delegating to the injected PanoPointRepository, so getPoints
 * returns every stored PanoPoint row.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.dao.cim.PanoPointRepository;
import cn.syvatec.ias.datagovern.model.cim.entity.PanoPoint;
import cn.syvatec.ias.datagovern.service.PanoPointService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PanoPointServiceImpl implements PanoPointService {

    @Autowired
    PanoPointRepository panoPointRepository;

    @Override
    public List<PanoPoint> getPoints() {
        // findAll loads the whole table in one unpaged query; an empty table gives an empty list,
        // not null.
        return panoPointRepository.findAll();
    }
}
