/*
 * Reads field names and captions for one named dataset from the smfieldinfo table.
 */
package cn.syvatec.ias.datagovern.dao.cim;

import cn.syvatec.ias.datagovern.model.cim.entity.FieldInfoEntity;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface FieldInfoRepo extends JpaRepository<FieldInfoEntity,String> {

    /**
     * The subquery must match at most one register row; with no match the comparison is never true
     * and the list is empty. Fields whose names start with "sm" are dropped.
     */
    @Query(value = "SELECT b.smfieldname ,b.smfieldcaption  FROM smfieldinfo b WHERE b.smdatasetid=(SELECT a.smdatasetid FROM smregister a WHERE a.smdatasetname=?1) and b.smfieldname  not like 'sm%' ", nativeQuery = true)
    List<Map<String, Object>> getAllAttribute(String datasetName);
}
