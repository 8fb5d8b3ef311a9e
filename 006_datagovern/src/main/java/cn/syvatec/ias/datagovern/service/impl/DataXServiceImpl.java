/*
 * Runs the SQL text carried in a DataXQuery's code field as a native query on the Data1
 * persistence unit, in a read-only transaction. It returns each row as a map keyed by column
 * alias. query only forwards the text, and executeQuerySql builds and runs the query.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.pojo.DataXQuery;
import cn.syvatec.ias.datagovern.service.DataXService;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.hibernate.query.internal.NativeQueryImpl;
import org.hibernate.transform.Transformers;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true, transactionManager = "transactionManagerData1")
public class DataXServiceImpl implements DataXService {

    @PersistenceContext(unitName = "entityManagerFactoryData1", name = "entityManagerData1")
    EntityManager entityManager;

    @Override
    public List query(DataXQuery query) {
        return executeQuerySql(query.getCode());
    }

    private List executeQuerySql(String sql) {
        Query nativeQuery = entityManager.createNativeQuery(sql);
        // Without this transformer, rows would come back as Object arrays instead of alias-keyed
        // maps.
        nativeQuery.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        return nativeQuery.getResultList();
    }
}
