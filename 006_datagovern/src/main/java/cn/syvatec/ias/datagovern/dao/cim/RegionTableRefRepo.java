/*
 * Repository for region_table_ref rows, each linking a region id to a table name. Besides the JPA
 * and specification queries, it offers a native delete of one region-table pair and a per-region
 * count of links for a given table.
 */
package cn.syvatec.ias.datagovern.dao.cim;

import cn.syvatec.ias.datagovern.model.cim.entity.RegionTableRef;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.transaction.annotation.Transactional;

/**
 * 区县和表的关联信息
 */
public interface RegionTableRefRepo extends JpaRepository<RegionTableRef,String>, JpaSpecificationExecutor<RegionTableRef> {

    @Modifying
    @Transactional(rollbackFor = Exception.class)
    @Query(value = "delete from region_table_ref where ref_region_id = ?1 and ref_smtablename = ?2",nativeQuery = true)
    public void deleteByRegionIdAndSmtablename(String refRegionId,String smtableName);

    /**
     * 根据表名统计各区县的关联数量
     * @param tableName
     * @return
     */
    @Query(value = "SELECT ref_region_id,COUNT(ref_region_id) AS count FROM region_table_ref WHERE ref_smtablename=?1 GROUP BY ref_region_id",nativeQuery = true)
    List<Map> getRegionCountByTableName(String tableName);
}
