/*
 * Implements SmregisterManager as a Spring service that delegates both reads to the injected
 * SmregisterRepo.
 */
package cn.syvatec.ias.datagovern.manager.impl;

import cn.syvatec.ias.datagovern.dao.cim.SmregisterRepo;
import cn.syvatec.ias.datagovern.manager.SmregisterManager;
import cn.syvatec.ias.datagovern.model.cim.entity.Smregister;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class SmregisterManagerImpl implements SmregisterManager {

    @Autowired
    private SmregisterRepo smregisterRepo;

    @Override
    public List<Smregister> findAll() {
        return smregisterRepo.findAll();
    }

    /**
     * Passes the Specification and Pageable straight to the repository's findAll, so filtering,
     * sorting and paging all happen in the query. The returned Page carries the total count
     * alongside the requested slice.
     */
    @Override
    public Page<Smregister> getListForPage(Specification<Smregister> specification, Pageable pageable) {
        return smregisterRepo.findAll(specification,pageable);
    }
}
