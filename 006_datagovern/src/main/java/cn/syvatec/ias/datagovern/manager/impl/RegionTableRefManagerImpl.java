/*
 * Implements RegionTableRefManager as a Spring service that forwards each call unchanged to the
 * injected RegionTableRefRepo. The region-and-table delete and the count query rely on
 * repository-specific methods rather than the standard ones.
 */
package cn.syvatec.ias.datagovern.manager.impl;

import cn.syvatec.ias.datagovern.dao.cim.RegionTableRefRepo;
import cn.syvatec.ias.datagovern.manager.RegionTableRefManager;
import cn.syvatec.ias.datagovern.model.cim.entity.RegionTableRef;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RegionTableRefManagerImpl implements RegionTableRefManager {

    @Autowired
    private RegionTableRefRepo regionTableRefRepo;

    @Override
    public RegionTableRef save(RegionTableRef regionTableRef) {
        return regionTableRefRepo.save(regionTableRef);
    }

    @Override
    public void delete(String guid) {
        regionTableRefRepo.deleteById(guid);
    }

    /**
     * Returns null rather than an empty Optional when no entity has the given guid.
     */
    @Override
    public RegionTableRef findById(String guid) {
        Optional<RegionTableRef> optional = regionTableRefRepo.findById(guid);
        return optional.isPresent()?optional.get():null;
    }

    @Override
    public List<RegionTableRef> findAll() {
        return regionTableRefRepo.findAll();
    }

    @Override
    public List<RegionTableRef> saveAll(List<RegionTableRef> regionTableRefs) {
        return regionTableRefRepo.saveAll(regionTableRefs);
    }

    /**
     * Both arguments are passed through unchanged, so the repository method decides how they are
     * matched and how many rows are removed.
     */
    @Override
    public void deleteByRegionIdAndSmtablename(String region_id, String smtablename) {
        regionTableRefRepo.deleteByRegionIdAndSmtablename(region_id,smtablename);
    }

    /**
     * Each Map is a raw row from the repository query, so its keys and value types come from that
     * query, not from this class.
     */
    @Override
    public List<Map> getRegionCountByTableName(String smtablename) {
        return regionTableRefRepo.getRegionCountByTableName(smtablename);
    }
}
