/*
 * Spring Data repository over FieldInfoEntity, adding one native query that lists a dataset's
 * field names and captions.
 */
package cn.syvatec.ias.datagovern.jpa1.dao;

import cn.syvatec.ias.datagovern.jpa1.po.FieldInfoEntity;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface FieldInfoRepo extends JpaRepository<FieldInfoEntity, String> {

    /**
     * The subquery must match at most one smregister row; fields whose names start with "sm" are
     * left out.
     */
    @Query(value = "SELECT b.smfieldname ,b.smfieldcaption  FROM smfieldinfo b WHERE b.smdatasetid=(SELECT a.smdatasetid FROM smregister a WHERE a.smdatasetname=?1) and b.smfieldname  not like 'sm%' ", nativeQuery = true)
    List<Map<String,Object>> getAllAttribute(String smdatasetname);
}
