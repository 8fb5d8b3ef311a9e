/*
 * Keeps rows that link a region to records of a spatial table, plus plain CRUD through
 * RegionTableRefBuilder and RegionTableRefManager. linkRegion rebuilds the links for one region
 * and table. It deletes the old rows, fetches the region's GeoJSON from
 * ResourceRegionPublicClient, and runs a native ST_Intersects query on the data1 entity manager.
 * It then saves one ref per matching smid. Unlike the other services here, the class-level
 * read-only transaction names no transaction manager.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.domain.dto.RegionTableRefDto;
import cn.syvatec.ias.datagovern.manager.RegionTableRefManager;
import cn.syvatec.ias.datagovern.model.cim.builder.RegionTableRefBuilder;
import cn.syvatec.ias.datagovern.service.RegionTableRefService;
import cn.syvatec.ias.geo.twin.clients.publicity.ResourceRegionPublicClient;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class RegionTableRefServiceImpl implements RegionTableRefService {

    @PersistenceContext(unitName = "entityManagerFactoryData1", name = "entityManagerData1")
    EntityManager entityManager;

    @Autowired
    private RegionTableRefManager regionTableRefManager;

    @Autowired
    private ResourceRegionPublicClient resourceRegionPublicClient;

    @Override
    @Transactional
    public RegionTableRefDto save(RegionTableRefDto regionTableRefDto) {
        return RegionTableRefBuilder.toDto(regionTableRefManager.save(RegionTableRefBuilder.toEntity(regionTableRefDto)));
    }

    @Override
    public RegionTableRefDto findById(String id) {
        return RegionTableRefBuilder.toDto(regionTableRefManager.findById(id));
    }

    @Override
    @Transactional
    public void delete(String id) {
        regionTableRefManager.delete(id);
    }

    @Override
    @Transactional
    public RegionTableRefDto update(String id, RegionTableRefDto dto) {
        // The path id is written into refId so the stored row is keyed by it rather than by the
        // body.
        dto.setRefId(id);
        return RegionTableRefBuilder.toDto(regionTableRefManager.save(RegionTableRefBuilder.toEntity(dto)));
    }

    @Override
    public List<RegionTableRefDto> findAll() {
        return RegionTableRefBuilder.toDtos(regionTableRefManager.findAll());
    }

    @Override
    @Transactional
    public List<RegionTableRefDto> saveAll(List<RegionTableRefDto> regionTableRefDtos) {
        return RegionTableRefBuilder.toDtos(regionTableRefManager.saveAll(RegionTableRefBuilder.toEntities(regionTableRefDtos)));
    }

    /**
     * Deleting first makes repeated calls replace the links instead of adding duplicates. The
     * delete, the query and the saves share one transaction, so a runtime failure in any later
     * step also rolls back the delete. For example, if three features intersect the region, three
     * refs are saved and 3 is returned.
     */
    @Override
    @Transactional
    public long linkRegion(String regionId, String tableName) {
        regionTableRefManager.deleteByRegionIdAndSmtablename(regionId,tableName);
        //与范围进行关联
        String geoJSON = resourceRegionPublicClient.getGeoJSONById(regionId);
        // Only the feature's geometry member is kept. getString returns it as JSON text, which is
        // the form ST_GeomFromGeoJSON expects.
        String geometry = JSONObject.parseObject(geoJSON).getString("geometry");
        List<Integer> ids = getLinkIds(tableName,geometry);
        List<RegionTableRefDto> regionTableRefDtos = new ArrayList<>();
        ids.forEach(id ->{
            RegionTableRefDto refDto = new RegionTableRefDto();
            refDto.setRefRegionId(regionId);
            refDto.setRefSmtablename(tableName);
            refDto.setRefSmid(id);
            regionTableRefDtos.add(refDto);
        });
        // Calling saveAll on this object skips the Spring proxy, so it runs inside linkRegion's
        // transaction and not in one of its own.
        saveAll(regionTableRefDtos);
        return ids.size();
    }

    @Override
    public List<Map> getRegionCountByTableName(String tableName) {
        // Returns the manager's rows unchanged; their map keys are whatever the manager's query
        // selects.
        return regionTableRefManager.getRegionCountByTableName(tableName);
    }

    /**
     * The table name is trimmed and each embedded double quote is doubled, so it stays one quoted
     * identifier; for example, my"tab becomes "my""tab". Both geometries are given SRID 4490
     * before ST_Intersects so the comparison uses the same reference id.
     */
    private List<Integer> getLinkIds(String tableName, String geometry) {
        // 表名作为带引号的标识符拼接，几何以参数绑定
        String sql= "SELECT h.smid FROM \""+tableName.trim().replace("\"", "\"\"")
                +"\" as h WHERE ST_Intersects(ST_SetSRID(ST_GeomFromGeoJSON(?1),4490),ST_SetSRID(h.smgeometry,4490))";
        // The geometry is bound to positional parameter ?1. The result list is returned as
        // List<Integer> without conversion, so its element type is whatever the driver returns for
        // smid.
        return entityManager.createNativeQuery(sql).setParameter(1, geometry).getResultList();
    }

}
