/*
 * Declares create, update, delete and lookup of region-to-table references keyed by a string id,
 * plus linkRegion, which takes a region root id and a table name and returns a long, and
 * per-region rows for a table.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.domain.dto.RegionTableRefDto;

import java.util.List;
import java.util.Map;

public interface RegionTableRefService {

    RegionTableRefDto save(RegionTableRefDto regionTableRefDto);

    RegionTableRefDto update(String id, RegionTableRefDto regionTableRefDto);

    void delete(String id);

    RegionTableRefDto findById(String id);

    List<RegionTableRefDto> findAll();

    List<RegionTableRefDto> saveAll(List<RegionTableRefDto> list);


    long linkRegion(String regionRootid, String regionTable);

    List<Map> getRegionCountByTableName(String tableName);
}
