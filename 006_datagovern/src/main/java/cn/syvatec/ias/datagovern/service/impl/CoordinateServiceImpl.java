/*
 * Keeps an Elasticsearch index of named map features in step with spatial tables in the relational
 * store, and answers paged name searches against that index. synchronizationData checks the first
 * given table for a smgeometry column and creates the index with a fixed mapping if it is missing.
 * It then counts rows across all given tables, reads them in windows of 100000 numbered by
 * ROW_NUMBER over id, and bulk-indexes each window using the row id as document id. The other
 * methods read the smregister and smfieldinfo catalogue tables and pg_class/pg_attribute to list
 * spatial tables, caption fields and filtered table rows, and pass subject and table listings
 * through to DataGovernService. Built SQL takes table names through quoteIdentifier or
 * quoteLiteral, and user-supplied column names through columnOf.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.basic.clients.CoordinateClient;
import cn.syvatec.ias.basic.clients.DictionaryClient;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.datagovern.domain.dto.QueryDto;
import cn.syvatec.ias.datagovern.domain.dto.TableAbstract;
import cn.syvatec.ias.datagovern.exception.SyvatecDBException;
import cn.syvatec.ias.datagovern.service.CoordinateService;
import cn.syvatec.ias.datagovern.service.DataGovernService;
import cn.syvatec.ias.datagovern.service.StorageService;
import cn.syvatec.ias.datagovern.utils.ResultJsonUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.elasticsearch.action.admin.indices.delete.DeleteIndexRequest;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.support.master.AcknowledgedResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.core.CountRequest;
import org.elasticsearch.client.core.CountResponse;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.CreateIndexResponse;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.common.xcontent.XContentBuilder;
import org.elasticsearch.common.xcontent.XContentFactory;
import org.elasticsearch.index.query.MatchQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.hibernate.query.internal.NativeQueryImpl;
import org.hibernate.transform.Transformers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true, transactionManager = "transactionManagerData1")
public class CoordinateServiceImpl implements CoordinateService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Index name shared by every create, exists, delete, count, search and bulk call below, so
     * changing it moves all of them to another index together.
     */
    private String coordinateIndex = "coordinate";

    /**
     * Every native query here, including the pg_class/pg_attribute lookups, runs through this one
     * entity manager.
     */
    @PersistenceContext(unitName = "entityManagerFactoryData1")
    private EntityManager entityManagerData1;

    @Autowired
    @Qualifier("restHighLevelClient")
    private RestHighLevelClient esClient;

    @Autowired
    CoordinateClient coordinateClient;

    @Autowired
    StorageService storageService;

    // 主题与表目录由本服务的 sm_register_summary 提供
    @Autowired
    DataGovernService dataGovernService;

    //注入字典服务
    @Autowired
    DictionaryClient dictionaryClient;


    /**
     * 生成mapping配置
     *
     * @return
     * @throws IOException
     */
    private XContentBuilder generateBuilder() throws IOException {
        // Produces {"properties":{...}}. id and tableName are keyword so they match only whole
        // values, name is text so match queries analyse it, geometry is object so it can hold the
        // parsed GeoJSON, and weight is integer. These five fields are the columns
        // getCoordinateData selects, so the mapping and the query must change together. Each
        // startObject needs its endObject; the extra braces only mirror the nesting.
        XContentBuilder builder = XContentFactory.jsonBuilder();
        builder.startObject();
        {
            builder.startObject("properties");
            {
                builder.startObject("id");
                {
                    {
                        builder.field("type", "keyword");
                    }
                }
                builder.endObject();
                builder.startObject("name");
                {
                    {
                        builder.field("type", "text");
                    }
                }
                builder.endObject();
                builder.startObject("geometry");
                {
                    {
                        builder.field("type", "object");
                    }
                }
                builder.endObject();
                builder.startObject("tableName");
                {
                    {
                        builder.field("type", "keyword");
                    }
                }
                builder.endObject();
                builder.startObject("weight");
                {
                    {
                        builder.field("type", "integer");
                    }
                }
                builder.endObject();
            }

            builder.endObject();
        }
        builder.endObject();
        return builder;
    }

    /**
     * 创建索引
     */
    public void createIndex() {
        CreateIndexRequest request = new CreateIndexRequest(coordinateIndex);
        try {
            // Both failure paths rethrow as IllegalStateException, so a failed create stops
            // synchronizationData before any bulk write.
            request.mapping(generateBuilder());
        } catch (IOException e) {
            logger.info("配置索引Mapping失败");
            throw new IllegalStateException("配置索引Mapping失败", e);
        }
        CreateIndexResponse response = null;
        try {
            response = esClient.indices().create(request, RequestOptions.DEFAULT);
        } catch (IOException e) {
            logger.info("创建索引——" + coordinateIndex + "失败");
            throw new IllegalStateException("创建索引——" + coordinateIndex + "失败", e);
        }
        logger.info("创建索引成功");
    }

    /**
     * 查询索引
     *
     * @return
     */
    public Boolean queryIndex() {
        // exists stays false when the IOException is caught, and a false result makes
        // synchronizationData call createIndex.
        boolean exists = false;
        GetIndexRequest re = new GetIndexRequest(coordinateIndex);
        try {
            exists = esClient.indices().exists(re, RequestOptions.DEFAULT);
        } catch (IOException e) {
            logger.info("查询索引——" + coordinateIndex + "失败");
        } finally {
            logger.info("索引已存在");
            return exists;
        }
    }

    /**
     * 删除索引
     */
    public void deleteIndex() {
        // Removes the index together with every synchronized document; the next
        // synchronizationData finds it missing and creates it again.
        DeleteIndexRequest request = new DeleteIndexRequest(coordinateIndex);
        AcknowledgedResponse delete = null;
        try {
            delete = esClient.indices().delete(request, RequestOptions.DEFAULT);
        } catch (IOException e) {
            logger.info("删除索引——" + coordinateIndex + "失败");
            throw new IllegalStateException("删除索引——" + coordinateIndex + "失败", e);
        }
        logger.info("删除索引成功");
    }


    /**
     * 查询
     *
     * @return
     */
    @Override
    public ResultJsonUtil search(QueryDto query) {
        ResultJsonUtil resultJson;
        List<Map> mapList = new ArrayList<>();
        SearchRequest request = new SearchRequest(coordinateIndex);
        SearchSourceBuilder builder = new SearchSourceBuilder();
        //构建重点查询name字段的查询条件
        MatchQueryBuilder matchQuery = QueryBuilders.matchQuery("name", query.getQueryValue());
        //设置from参数和size参数
        int from = (query.getCurrentPage() - 1) * query.getPageSize();
        builder.query(matchQuery).from(from).size(query.getPageSize());

        // A separate count request with the same match query gives the total number of hits for
        // the pager, independent of from and size.
        CountRequest countRequest = new CountRequest(coordinateIndex);
        countRequest.query(matchQuery);

        request.source(builder);
        SearchResponse response = null;
        try {
            // The count and the search share one try block, so an IOException from either returns
            // an error result instead of partial data.
            CountResponse total = esClient.count(countRequest, RequestOptions.DEFAULT);
            response = esClient.search(request, RequestOptions.DEFAULT);
            for (SearchHit hit : response.getHits().getHits()) {
                logger.info(String.valueOf(hit.getSourceAsMap()));
                mapList.add(hit.getSourceAsMap());
            }
            // getCount() is a long that goes through its decimal string into Integer.valueOf,
            // which accepts it only up to Integer.MAX_VALUE.
            resultJson = ResultJsonUtil.success(query.getCurrentPage(), query.getPageSize(), Integer.valueOf(String.valueOf(total.getCount())), mapList);
        } catch (IOException e) {
            resultJson = ResultJsonUtil.error("查询失败");
        }
        return resultJson;
    }



    /**
     * 查询地理坐标数据表
     *
     * @return
     */
    public List<Map> getTableNames(){
        // Returns one row per registered dataset whose name matches a pg_class relation with a
        // smgeometry column, and per field captioned '名称'. Each row has smtablename, that field's
        // name as fieldname, and the constant strings 'smid' and 'smgeometry'. The CASE turns
        // every other caption into null and the outer filter drops those rows. A table with no
        // such caption is therefore absent, and a table with two appears twice.
        String sql = "select * from (\n" +
                "select smtablename,\n" +
                "case smfieldcaption when '名称' then smfieldname else null end as fieldname,\n" +
                "'smid' as smid,\n" +
                "'smgeometry' as smgeometry\n" +
                "from (\n" +
                "\tselect a.smfieldname,a.smfieldcaption,b.smtablename from \"smfieldinfo\" as a left join \"smregister\" as b on a.smdatasetid = b.smdatasetid where b.smdatasetname in (\n" +
                "\t\tselect DISTINCT relname from pg_class as c,pg_attribute as d where c.relname in (\n" +
                "\t\t\tSELECT smdatasetname FROM \"smregister\" \n" +
                "\t\t) and d.attrelid = c.oid and d.attnum > 0 and d.attname in ('smgeometry')\n" +
                "\t)\n" +
                ") as e ) as f where fieldname is not null;";

        Query query = entityManagerData1.createNativeQuery(sql);
        // ALIAS_TO_ENTITY_MAP returns each row as a map keyed by column alias, and callers read
        // smtablename and fieldname from these maps.
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query.getResultList();
        return result;
    }

    /**
     * 查询表是否有地理对象字段
     *
     * @return
     */
    public Boolean hasSmgeometry(String table){
        // The table name is bound as a parameter rather than concatenated into the SQL.
        String sql = "SELECT\n" +
                " A.attname AS attname\n" +
                "FROM\n" +
                " pg_class AS c,\n" +
                " pg_attribute AS a\n" +
                "WHERE\n" +
                " A.attrelid = C.oid \n" +
                " AND a.attnum > 0\n" +
                " and c.relname = :table\n" +
                " and a.attname = 'smgeometry'\n" +
                " ORDER BY c.relname,a.attnum;";

        Query query = entityManagerData1.createNativeQuery(sql);
        query.setParameter("table", table);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

        // getSingleResult throws when there is no row, and also when the name matches relations in
        // several schemas. Both cases land in the catch and give false.
        try {
            HashMap result = (HashMap)query.getSingleResult();
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * 查询业务空间数据相关数据数量
     *
     * @return
     */
    public Integer getCoordinateDataCount(List<Map> tabs){
        // Builds "select sum(nu) as count from (SELECT count(*) ... UNION all SELECT count(*) ...)
        // as a". For example, tables with 3 and 5 rows give 8. UNION ALL keeps two equal per-table
        // counts that a plain UNION would merge into one.
        String sql = "select sum(nu) as count from (";
        for (int a =0 ; a< tabs.size(); a++){
            String tableName = tabs.get(a).get("smtablename").toString();
            if (a==0){
                sql += "SELECT count(*) as nu from " + quoteIdentifier(tableName);
            }else {
                sql += " UNION all SELECT count(*) as nu from " + quoteIdentifier(tableName);
            }
        }
        sql += ") as a";

        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        HashMap countMap = (HashMap)query.getSingleResult();
        // The sum is read through toString, so a total beyond Integer range makes Integer.valueOf
        // throw.
        Integer counts = Integer.valueOf(countMap.get("count").toString());
        return counts;
    }

    /**
     * 查询业务空间数据
     *
     * @return
     */
    public List<HashMap> getCoordinateData(List<Map> tabs, int start, int end){
        // Unions one SELECT per table. Each produces id = smid||'_'||table name, the caption
        // column as name, the GeoJSON text of smgeometry, the table name as a string, and weight
        // 0. ROW_NUMBER over id numbers the combined rows, and the outer filter keeps serialnumber
        // from start to end inclusive. As long as ids are distinct, each call numbers the rows the
        // same way, so windows such as 1–100000 and 100001–200000 do not overlap.
        logger.info("查询空间数据"+start+"___"+end);
        String sql = "select id,name,geometry,tableName,weight from (" +
                "select t.*,ROW_NUMBER () OVER (ORDER BY id) AS serialnumber from (";

        for (int a=0; a < tabs.size();a++){
            String tableName = tabs.get(a).get("smtablename").toString();
            // columnOf throws IllegalArgumentException when the registered name field is not a
            // column of the table, which aborts the whole synchronization.
            String name = columnOf(tableName, tabs.get(a).get("fieldname").toString());
            String tableLiteral = quoteLiteral(tableName);
            if (a==0){
                sql +=  "SELECT smid||'_'||"+tableLiteral+" as id,"+name+" as name," +
                        "st_asgeojson(smgeometry) as geometry, "+tableLiteral+" as tableName," +
                        "0 as weight from " + quoteIdentifier(tableName);
            }else {
                sql +=  " UNION SELECT smid||'_'||"+tableLiteral+" as id,"+name+" as name," +
                        "st_asgeojson(smgeometry) as geometry, "+tableLiteral+" as tableName," +
                        "0 as weight from " + quoteIdentifier(tableName);
            }
        }

        sql += ") as t ORDER BY id " +
                ") as s where serialnumber between "+start+" and "+end;

        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<HashMap> result = query.getResultList();
        return result;
    }

    /**
     * 同步地理坐标
     *
     * @return
     */
    @Override
    public ResultJsonUtil synchronizationData(List<Map> tabs){

        // tabs must be non-empty. Only the first entry's table is checked for smgeometry, and a
        // false result returns before the index is touched.
        String tab = tabs.get(0).get("smtablename").toString();
        Boolean boo = hasSmgeometry(tab);
        if (!boo){
            return ResultJsonUtil.error("同步失败");
        }

        if (!queryIndex()){
            createIndex();
        }

        int resCount = getCoordinateDataCount(tabs);
        logger.info("查询到业务空间数据相关数据"+ resCount +"条");
        //按每10W条分批执行
        int forCount = (resCount + 100000 - 1) / 100000;
        int start = 1;
        int end = 1;
        for (int a = 0; a < forCount; a++){
            // Batch a starts at a*100000+1. The last batch ends at resCount and the others end
            // 99999 rows later; with 250000 rows, the third batch covers 200001–250000.
            start = a*100000 + 1;
            if (a == (forCount-1)){
                end = resCount;
            }else {
                end = start+100000 - 1;
            }
            List<HashMap> coordinateList = getCoordinateData(tabs,start,end);

            // A new request is built per batch so each bulk call carries only that window's
            // documents.
            BulkRequest request = new BulkRequest(coordinateIndex);
            request.timeout("30s");
            //预处理数据长度
            request.estimatedSizeInBytes();

            BulkResponse response ;
            for (int i=0;i<coordinateList.size();i++){
                //修改geometry在es的映射类型为json
                Object geometryJson = coordinateList.get(i).get("geometry");
                // st_asgeojson yields text. Parsing it turns geometry into a JSON object that fits
                // the object mapping instead of a plain string, and a null geometry stays null.
                coordinateList.get(i).put("geometry", geometryJson == null ? null : JSON.parse(geometryJson.toString()));

                // Using the row id as document id makes a repeated sync overwrite the same
                // documents instead of adding copies.
                request.add(new IndexRequest(coordinateIndex).id(coordinateList.get(i).get("id").toString())
                        .source(coordinateList.get(i)));
            }
            try {
                // Only the overall response status is logged. An IOException on any batch returns
                // an error at once, and the batches already sent remain in the index.
                response = esClient.bulk(request, RequestOptions.DEFAULT);
                logger.info("第"+(a+1)+"次同步结果："+response.status());
            } catch (IOException e) {
                logger.info("同步失败");
                return ResultJsonUtil.error("同步失败");
            }
            logger.info("此次Create分"+forCount+"次执行 每次执行"+100000+"条");
        }
        return ResultJsonUtil.success();
    }

    /**
     * 按数据表查询表字段
     *
     * @return
     */
    @Override
    public ResultJsonUtil getFieldNamesByTable(String tableName) {

        // Selects the smfieldinfo rows of the dataset registered under tableName whose caption
        // contains a character from the listed Unicode ranges, using PostgreSQL's regex operator
        // ~. The scalar subquery must return at most one smdatasetid; PostgreSQL rejects the
        // comparison if it returns more.
        String sql = "SELECT * FROM \"smfieldinfo\" as b where b.smdatasetid = " +
                "(SELECT a.smdatasetid from \"smregister\" as a where a.smtablename=:tableName) \n" +
                "and smfieldcaption ~ '[\\u2e80-\\ua4cf]|[\\uf900-\\ufaff]|[\\ufe30-\\ufe4f]'";
        Query query = entityManagerData1.createNativeQuery(sql);
        query.setParameter("tableName", tableName);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<HashMap> registerList = query.getResultList();

        ResultJsonUtil resultJson = ResultJsonUtil.success(registerList);
        return resultJson;
    }

    @Override
    public ResultJsonUtil getThemes() {
        try {
            List<String> themes = dataGovernService.getSubjects();
            return ResultJsonUtil.success(themes);
        } catch (SyvatecDBException e) {
            return ResultJsonUtil.error(e.getMessage());
        }
    }

    @Override
    public ResultJsonUtil getFiled(Integer dataSetId) {
        //查询字段名称
        String disPlayFiledsSql = "select smfieldname ,smfieldcaption from smfieldinfo where smfieldcaption ~ '[\\u2e80-\\ua4cf]|[\\uf900-\\ufaff]|[\\ufe30-\\ufe4f]' and smdatasetid = " + dataSetId;
        Query query1 = entityManagerData1.createNativeQuery(disPlayFiledsSql);
        query1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query1.getResultList();
        return ResultJsonUtil.success(result);
    }

    @Override
    public ResultJsonUtil tableItemsByField(JSONObject jsonObject) {
        String tableName = jsonObject.getString("tableName");
        // limit and page arrive as strings; page is 1-based and is turned into a row offset, for
        // example limit 10 and page 3 gives 20.
        int limit = Integer.parseInt(jsonObject.getString("limit"));
        int page = limit * (Integer.parseInt(jsonObject.getString("page")) - 1);
        // Every condition ends in " and ", and the last "and" is then cut. With no fields, the cut
        // removes the starting "and" and leaves " where 1=1  ". The trailing spaces matter because
        // "ORDER BY" is appended with no leading space.
        StringBuffer filter = new StringBuffer(" where 1=1 and ");
        JSONArray fields = jsonObject.getJSONArray("fields");
        for (int i = 0 ; i < fields.size() ; i++) {
            JSONObject field = fields.getJSONObject(i);
            // The key must name an existing column, otherwise columnOf throws. Single quotes in
            // the value are doubled. relate must be present: "like" gives a substring match and
            // any other value gives equality. Both compare the column cast to VARCHAR, so numeric
            // columns are matched as text.
            String key = columnOf(tableName, field.getString("key"));
            String value = field.getString("value");
            // 转义单引号，防止值跳出字符串字面量
            if (value != null) {
                value = value.replace("'", "''");
            }
            String relate = field.getString("relate");
            if (relate.equals("like")) {
                filter.append("cast(" + key + " as VARCHAR) like '%" + value + "%' and ");
            } else {
                filter.append("cast(" + key + " as VARCHAR) = '" + value + "' and ");
            }
        }
        int lastEnd = filter.lastIndexOf("and");
        if (lastEnd >= 0) {
            filter.delete(lastEnd,lastEnd+3);
        }
        String queryTableItemsSql = "select * from " + quoteIdentifier(tableName) + filter.toString() + "ORDER BY smid  LIMIT " + limit + " OFFSET " + page;
        String countsql = "select count(1) as count from " + quoteIdentifier(tableName) + filter.toString();
        logger.info("**" + queryTableItemsSql);
        logger.info("**" + countsql);
        Query coutquery = entityManagerData1.createNativeQuery(countsql);
        coutquery.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        // count(1) is bigint in PostgreSQL and comes back as BigInteger, which is what this cast
        // expects.
        int total = ((BigInteger)((HashMap)coutquery.getResultList().get(0)).get("count")).intValue();
        Query query = entityManagerData1.createNativeQuery(queryTableItemsSql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> tableItems = query.getResultList();
        // The page reported back is the original page number, not the computed offset.
        return ResultJsonUtil.success(Integer.parseInt(jsonObject.getString("page")),limit, total, tableItems);
    }

    @Override
    public ResultJsonUtil queryTables(String theme, int limit, int offset, String keyWord,String orgId, String startTime, String endTime, String order, String username) {
        try {
            // 控制器传入的是页码，换算为偏移量
            LayPage<TableAbstract> result = dataGovernService.queryTables(theme, limit, limit * (offset - 1), keyWord, orgId, startTime, endTime, order, username);
            return ResultJsonUtil.success(result);
        } catch (SyvatecDBException e) {
            return ResultJsonUtil.error(e.getMessage());
        }
    }

    /**
     * Wraps the name in double quotes and doubles any embedded ones, so a"b becomes "a""b".
     * PostgreSQL then reads it as one case-sensitive identifier.
     */
    private String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Wraps the text in single quotes and doubles embedded ones, so it's becomes 'it''s'.
     */
    private String quoteLiteral(String text) {
        return "'" + text.replace("'", "''") + "'";
    }

    /**
     * Looks the key up, lower-cased, among the table's user columns (attnum > 0). A column whose
     * stored name has capitals is therefore never found. No match throws IllegalArgumentException.
     * Otherwise the first match, spelled as the catalogue has it, is returned through
     * quoteIdentifier.
     */
    private String columnOf(String table, String key) {
        Query query = entityManagerData1.createNativeQuery("SELECT a.attname FROM pg_class AS c, pg_attribute AS a " +
                "WHERE a.attrelid = c.oid AND a.attnum > 0 AND c.relname = :table AND a.attname = lower(:key)");
        query.setParameter("table", table);
        query.setParameter("key", key);
        List<?> names = query.getResultList();
        if (names.isEmpty()) {
            throw new IllegalArgumentException("字段不存在: " + key);
        }
        return quoteIdentifier(String.valueOf(names.get(0)));
    }
}
