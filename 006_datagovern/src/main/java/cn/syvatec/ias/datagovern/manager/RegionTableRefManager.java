/*
 * Declares persistence operations for RegionTableRef entities keyed by a String guid, plus removal
 * by region and table name and a count query per table.
 */
package cn.syvatec.ias.datagovern.manager;

import cn.syvatec.ias.datagovern.model.cim.entity.RegionTableRef;

import java.util.List;
import java.util.Map;

public interface RegionTableRefManager {

    RegionTableRef save(RegionTableRef regionTableRef);

    void delete(String guid);

    RegionTableRef findById(String guid);

    List<RegionTableRef> findAll();

    List<RegionTableRef> saveAll(List<RegionTableRef> regionTableRefs);

    void deleteByRegionIdAndSmtablename(String region_id, String smtablename);

    List<Map> getRegionCountByTableName(String smtablename);
}
