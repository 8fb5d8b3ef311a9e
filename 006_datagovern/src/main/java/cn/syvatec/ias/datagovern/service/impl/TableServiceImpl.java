/*
 * Runs reads and edits against a named table through native SQL on the data1 entity manager.
 * queryBySql builds a select and a matching count statement from a TableFilterParameter and
 * returns the rows as column-name maps plus a total. editFeatures turns each feature's properties
 * into an INSERT or UPDATE and reports success per feature. deleteByIds removes rows by smid. Each
 * statement is assembled as a string: the table name goes in double quotes, and field, filter and
 * order text is appended as given.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.model.EditFeaturesParameters;
import cn.syvatec.ias.datagovern.model.TableFilterParameter;
import cn.syvatec.ias.datagovern.service.TableService;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.hibernate.query.internal.NativeQueryImpl;
import org.hibernate.transform.Transformers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true, transactionManager = "transactionManagerData1")
public class TableServiceImpl implements TableService {

    private static final Logger logger = LoggerFactory.getLogger(TableServiceImpl.class);

    @PersistenceContext(unitName = "entityManagerFactoryData1", name = "entityManagerData1")
    EntityManager entityManager;

    @Override
    public JSONObject queryBySql(TableFilterParameter filterParameter) {
        // The count statement reuses the filter but has no ORDER BY or LIMIT. So totalCount is
        // every matching row, while data holds only the requested window.
        String sql = getSqlByFilter(filterParameter);
        String countSql = getCountByFilter(filterParameter);

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("data",excuteQuerySql(sql));
        jsonObject.put("totalCount",excuteCountSql(countSql));
        return jsonObject;
    }
    private String getSqlByFilter(TableFilterParameter filterParameter) {
        StringBuilder sb = new StringBuilder("");

        sb.append("select * from ");

        // With no field list, the default select * is kept.
        if(null != filterParameter.getFields()&&0 !=filterParameter.getFields().size())
        {
            String fieldsStr =getStrByFields(filterParameter.getFields());
            // setLength(0) discards the "select * from " prefix before the explicit column list is
            // written.
            sb.setLength(0);
            sb.append("select "+fieldsStr+" from ");
        }
        // The double quotes make the name a quoted identifier, so its case is kept as given.
        sb.append("\""+filterParameter.getName()+"\"");

        boolean containsSql = null !=filterParameter.getAttributeFilter()&&0 != filterParameter.getAttributeFilter().length();
        if(containsSql){
            sb.append(" where ");
            sb.append(filterParameter.getAttributeFilter());
        }

        if(null != filterParameter.getOrderBy()&&0 !=filterParameter.getOrderBy().length()){
            sb.append(" ORDER BY ");
            sb.append(filterParameter.getOrderBy());
        }

        if(null !=filterParameter.getFromIndex() && null != filterParameter.getToIndex()){
            // Paging applies only when both indexes are set. The limit is toIndex minus fromIndex,
            // so toIndex is exclusive; for example, from 20 to 30 gives LIMIT 10 OFFSET 20.
            sb.append(" LIMIT "+(filterParameter.getToIndex()-filterParameter.getFromIndex()) +" "+"OFFSET "+filterParameter.getFromIndex());
        }
        return sb.toString();
    }

    private String getCountByFilter(TableFilterParameter filterParameter) {
        StringBuilder sb = new StringBuilder("");
        String extraStr = "";

        sb.append("select count(1) from ");
        sb.append("\""+filterParameter.getName()+"\""+extraStr+ " h");

        Boolean containsSql = null !=filterParameter.getAttributeFilter()&&0 != filterParameter.getAttributeFilter().length();
        if(containsSql){
            sb.append(" where ");
            sb.append(filterParameter.getAttributeFilter());
        }
        return sb.toString();
    }


    /**
     * Joins the names with commas, for example [a,b,c] becomes a,b,c. There is no comma after the
     * last name.
     */
    private String getStrByFields(List<String> fields) {
        String fieldsStr = "";
        for(int i=0;i<fields.size();i++){
            fieldsStr +=fields.get(i);
            if(i != fields.size()-1){
                fieldsStr +=",";
            }
        }
        return fieldsStr;
    }

    private List excuteQuerySql(String sql) {
        Query nativeQuery = entityManager.createNativeQuery(sql);

        logger.info("SQL: "+sql);

        // Setting ALIAS_TO_ENTITY_MAP on the underlying Hibernate query makes each row a Map from
        // column alias to value instead of an Object[].
        NativeQueryImpl queryImpl = nativeQuery.unwrap(NativeQueryImpl.class);
        queryImpl.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

        return nativeQuery.getResultList();
    }

    private int excuteCountSql(String sql) {
        Query nativeQuery = entityManager.createNativeQuery(sql);
        nativeQuery.unwrap(NativeQueryImpl.class);
        // The single count(1) row is read as a BigInteger. intValue keeps only the low 32 bits, so
        // counts above Integer.MAX_VALUE come out wrong.
        List <BigInteger> list = nativeQuery.getResultList();
        return list.get(0).intValue();
    }

    @Override
    @Modifying
    @Transactional(readOnly = false)
    public String editFeatures(EditFeaturesParameters parameter) {

        // error becomes true when any feature's statement changes zero rows. When features is null
        // or empty, it stays false and the result has no items key.
        Boolean error =false;
        Map resultMap = new HashMap<>();
        //对象存在
        if(null != parameter.getFeatures()&&0 !=parameter.getFeatures().size()){
            List<Map> list = new ArrayList<>();
            for(int i=0;i<parameter.getFeatures().size();i++){
                Map map = new HashMap<>();

                String sql = getSqlByEdit(parameter,i);

                // Each feature runs as its own statement in this one transaction, so a thrown
                // exception rolls back the earlier features too.
                int n = excuteEditSql(sql);
                if(0 == n){error = true;}

                // smid is read as a string from the properties. For an ADD feature without an smid
                // property, it is null.
                map.put("smid",parameter.getFeatures().getJSONObject(i).getJSONObject("properties").getString("smid"));
                // A feature counts as succeeded only when exactly one row changed.
                map.put("succeed",(n==1));
                list.add(map);
            }
            resultMap.put("items",list);
        }
        resultMap.put("error",error);
        return JSONObject.toJSONString(resultMap);
    }

    /**
     * Builds the statement in one pass over the properties, so columns and values keep the same
     * key order. String values are single-quoted with inner quotes doubled, and other values are
     * appended as text; a JSON null therefore appears as null. For ADD, {smid:5,name:"O'Hara"}
     * gives INSERT INTO "t" (smid,name) VALUES (5,'O''Hara'). For UPDATE, smid is left out of SET
     * and used in WHERE, giving set name='O''Hara' where smid = 5. Any other edit type leaves sql
     * empty.
     */
    private String getSqlByEdit(EditFeaturesParameters parameter, int index) {
        String sql = "";
        JSONObject feature = parameter.getFeatures().getJSONObject(index);
        JSONObject properties =feature.getJSONObject("properties");

        Iterator iterator = properties.keySet().iterator();
        String keyStr = "";
        String valueStr = "";
        String updateStr = "";

        int num = 0;
        int numAll = properties.keySet().size();

        while(iterator.hasNext()){
            num++;
            String key = iterator.next().toString();
            Object value = properties.getString(key);
            // 字符串值加引号，并转义其中的单引号
            if(properties.get(key) instanceof String) value = "'"+properties.getString(key).replace("'", "''")+"'";

            if("ADD".equals(parameter.getEditType())){
                keyStr = keyStr+key;
                valueStr = valueStr+value;
                if(num != numAll){ keyStr = keyStr+","; valueStr = valueStr+",";}
            }else if("UPDATE".equals(parameter.getEditType())&&!"smid".equals(key)){
                if(!updateStr.isEmpty()){updateStr = updateStr+",";}
                updateStr = updateStr+key+"="+value;
            }

        }

        if("ADD".equals(parameter.getEditType())){
            sql = "INSERT INTO \""+parameter.getName()+"\" ("+keyStr+") VALUES ("+valueStr+")";
        }else if("UPDATE".equals(parameter.getEditType())){
            sql = "UPDATE \""+parameter.getName()+"\" set "+updateStr+" where smid = "+properties.getInteger("smid");
        }

        return sql;
    }

    private int excuteEditSql(String sql) {
        Query nativeQuery = entityManager.createNativeQuery(sql);

        logger.info("SQL: "+sql);

        nativeQuery.unwrap(NativeQueryImpl.class);

        // executeUpdate needs an active writable transaction, which both callers provide through
        // readOnly = false.
        return nativeQuery.executeUpdate();
    }

    @Override
    @Modifying
    @Transactional(readOnly = false)
    public String deleteByIds(EditFeaturesParameters parameter) {
        Map map = new HashMap<>();
        // With null or empty ids, nothing runs and the result is an empty JSON object.
        if(null != parameter.getIds()&&0 !=parameter.getIds().size()){
            String idStr =getStrByIds(parameter.getIds());
            String sql = "delete from \""+parameter.getName()+"\" where smid in ("+idStr+")";
            int n = excuteEditSql(sql);

            // succeed is true only when the deleted-row count equals the number of ids given. For
            // example, ids [1,2,2] delete two rows, so succeed is false.
            map.put("succeed",(n == parameter.getIds().size()));
        }
        return JSONObject.toJSONString(map);
    }

    /**
     * Joins the ids with commas in the same way getStrByFields joins field names; for example,
     * [3,7] becomes 3,7.
     */
    private String getStrByIds(List<Integer> ids) {
        String idStr = "";
        for(int i=0;i<ids.size();i++){
            idStr +=ids.get(i);
            if(i != ids.size()-1){
                idStr +=",";
            }
        }
        return idStr;
    }

}
