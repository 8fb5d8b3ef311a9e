/*
 * Copies rows from spatial tables in a PostgreSQL data source into one Elasticsearch index, and
 * serves name searches and table browsing over the same data. synchronizationData checks the first
 * table for an smgeometry column and makes sure the index exists, creating it with the mapping
 * from generateBuilder if needed. It then counts rows across all given tables and pages through a
 * union of them in batches of 100000, bulk-indexing each row. search runs a paged match query on
 * the name field, and the remaining methods read the smregister/smfieldinfo metadata tables or
 * forward to coordinateClient. The quoting helpers are used wherever table or column names are
 * spliced into SQL.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.basic.clients.CoordinateClient;
import cn.syvatec.ias.basic.domain.dto.TableAbstract;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.datagovern.domain.dto.QueryDto;
import cn.syvatec.ias.datagovern.service.CoordinateService;
import cn.syvatec.ias.datagovern.service.StorageService;
import cn.syvatec.ias.datagovern.utils.ResultJsonUtil;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CoordinateServiceImpl implements CoordinateService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * The single index name used by every Elasticsearch call in this class, resolved from
     * configuration.
     */
    @Value("${onemap-setting.elasticSearch.coordinateIndex}")
    private String coordinateIndex;

    /**
     * Every native SQL query in this class runs through this EntityManager, bound to the named
     * persistence unit.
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

    /**
     * Builds the mapping {"properties":{id:keyword, name:text, geometry:object, tableName:keyword,
     * weight:integer}}. The field names match the column aliases selected by getCoordinateData, so
     * the bulk-indexed row maps fit this mapping, and the search method's match query targets the
     * analyzed name field.
     */
    private XContentBuilder generateBuilder() throws IOException {
        XContentBuilder builder = XContentFactory.jsonBuilder();
        builder.startObject();
        builder.startObject("properties");
        builder.startObject("id");
        builder.field("type", "keyword");
        builder.endObject();
        builder.startObject("name");
        builder.field("type", "text");
        builder.endObject();
        builder.startObject("geometry");
        builder.field("type", "object");
        builder.endObject();
        builder.startObject("tableName");
        builder.field("type", "keyword");
        builder.endObject();
        builder.startObject("weight");
        builder.field("type", "integer");
        builder.endObject();
        builder.endObject();
        builder.endObject();
        return builder;
    }

    /**
     * Failures are only logged and the method returns normally, so callers must check for the
     * index afterwards, as synchronizationData does with a second queryIndex call.
     */
    public void createIndex() {
        CreateIndexRequest request = new CreateIndexRequest(coordinateIndex);
        try {
            request.mapping(generateBuilder());
        } catch (IOException e) {
            logger.info("配置索引Mapping失败");
            return;
        }

        CreateIndexResponse response = null;
        try {
            response = esClient.indices().create(request, RequestOptions.DEFAULT);
        } catch (IOException e) {
            logger.info("创建索引——" + coordinateIndex + "失败");
            return;
        }

        logger.info("创建索引成功");
    }

    /**
     * Returns false when the existence request throws an IOException, so a transport error looks
     * the same as an absent index.
     */
    public Boolean queryIndex() {
        GetIndexRequest request = new GetIndexRequest(coordinateIndex);
        Boolean exists = false;
        try {
            exists = esClient.indices().exists(request, RequestOptions.DEFAULT);
        } catch (IOException e) {
            logger.info("查询索引——" + coordinateIndex + "失败");
        } finally {
            logger.info("索引已存在");
        }
        return exists;
    }

    /**
     * Removes the index and every document in it; an IOException is caught and logged rather than
     * thrown.
     */
    public void deleteIndex() {
        DeleteIndexRequest request = new DeleteIndexRequest(coordinateIndex);
        AcknowledgedResponse delete = null;
        try {
            delete = esClient.indices().delete(request, RequestOptions.DEFAULT);
        } catch (IOException e) {
            logger.info("删除索引——" + coordinateIndex + "失败");
        }
        logger.info("删除索引成功");
    }

    @Override
    public ResultJsonUtil search(QueryDto query) {
        List<Map> mapList = new ArrayList<>();
        SearchRequest request = new SearchRequest(coordinateIndex);
        SearchSourceBuilder builder = new SearchSourceBuilder();
        MatchQueryBuilder matchQuery = QueryBuilders.matchQuery("name", query.getQueryValue());
        // Offsets are zero-based while pages start at 1: page 3 with size 20 gives from 40, so
        // hits 41–60 are returned.
        int from = (query.getCurrentPage() - 1) * query.getPageSize();
        builder.query(matchQuery).from(from).size(query.getPageSize());
        // The count reuses the same match query, so the total reflects all matches regardless of
        // page size.
        CountRequest countRequest = new CountRequest(coordinateIndex);
        countRequest.query(matchQuery);
        request.source(builder);
        SearchResponse response = null;
        try {
            // The count is requested before the search, and an IOException from either one returns
            // the error result instead of a partial page.
            CountResponse total = esClient.count(countRequest, RequestOptions.DEFAULT);
            response = esClient.search(request, RequestOptions.DEFAULT);
            for (SearchHit hit : response.getHits().getHits()) {
                logger.info(String.valueOf(hit.getSourceAsMap()));
                mapList.add(hit.getSourceAsMap());
            }
            // The long count is converted to Integer through its string form, so a count above
            // Integer.MAX_VALUE would throw NumberFormatException.
            ResultJsonUtil resultJson = ResultJsonUtil.success(query.getCurrentPage(), query.getPageSize(), Integer.valueOf(String.valueOf(total.getCount())), mapList);
            return resultJson;
        } catch (IOException e) {
            return ResultJsonUtil.error("查询失败");
        }
    }

    /**
     * Finds registered datasets whose table has an smgeometry column, then keeps only fields
     * captioned '名称'. The CASE yields null for every other caption and the outer filter drops
     * those nulls, so each row has smtablename and fieldname keys. These are the keys that
     * getCoordinateDataCount, getCoordinateData and synchronizationData read.
     */
    public List<Map> getTableNames() {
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
        // ALIAS_TO_ENTITY_MAP turns each result row into a Map keyed by column alias; the later
        // lookups by "count", "geometry" and "id" depend on this.
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query.getResultList();
        return result;
    }

    /**
     * Looks in the PostgreSQL catalog for a column named smgeometry on a relation named table.
     * getSingleResult throws when there is no row, and also when there is more than one, for
     * example the same relation name in two schemas; both cases return false.
     */
    public Boolean hasSmgeometry(String table) {
        String sql = "SELECT\n" +
                " A.attname AS attname\n" +
                "FROM\n" +
                " pg_class AS c,\n" +
                " pg_attribute AS a\n" +
                "WHERE\n" +
                " A.attrelid = C.oid \n" +
                " AND a.attnum > 0\n" +
                " and c.relname = ?1\n" +
                " and a.attname = 'smgeometry'\n" +
                " ORDER BY c.relname,a.attnum;";
        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setParameter(1, table);
        HashMap single = null;
        try {
            single = (HashMap) query.getSingleResult();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Wraps a name in double quotes and doubles any embedded quote, e.g. my"tab becomes "my""tab".
     * Quoted names are matched case-sensitively by PostgreSQL.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Wraps a value in single quotes and doubles embedded ones, e.g. O'Hara becomes 'O''Hara'.
     */
    private static String quoteLiteral(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Lowercases only ASCII A–Z before quoting, e.g. SMID becomes "smid", matching how PostgreSQL
     * folds unquoted names. Other characters are kept unchanged.
     */
    private static String columnIdentifier(String name) {
        StringBuilder folded = new StringBuilder(name.length());
        for (char c : name.toCharArray()) {
            folded.append(c >= 'A' && c <= 'Z' ? (char) (c + ('a' - 'A')) : c);
        }
        return quoteIdentifier(folded.toString());
    }

    /**
     * For tables a and b this builds: select sum(nu) as count from (SELECT count(*) as nu from "a"
     * UNION all SELECT count(*) as nu from "b") as a. UNION ALL keeps equal counts from different
     * tables from collapsing into one row. tabs must be non-empty, or the SQL has an empty
     * subquery.
     */
    public Integer getCoordinateDataCount(List<Map> tabs) {
        String sql = "select sum(nu) as count from (";
        for (int i = 0; i < tabs.size(); i++) {
            String tableName = tabs.get(i).get("smtablename").toString();
            if (i == 0) {
                sql += "SELECT count(*) as nu from " + quoteIdentifier(tableName);
            } else {
                sql += " UNION all SELECT count(*) as nu from " + quoteIdentifier(tableName);
            }
        }
        sql += ") as a";
        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        HashMap countMap = (HashMap) query.getSingleResult();
        Integer counts = Integer.valueOf(countMap.get("count").toString());
        return counts;
    }



    /**
     * Each branch of the union yields id = smid_tableName, the table's name-captioned column as
     * name, the geometry as GeoJSON text, the table name and weight 0. ROW_NUMBER over id numbers
     * the combined rows from 1, and only rows whose number lies between start and end are
     * returned. Because the ordering is the same on each call, successive calls return
     * consecutive, non-overlapping slices.
     */
    public List<HashMap> getCoordinateData(List<Map> tabs, int start, int end) {
        logger.info("查询空间数据" + start + "___" + end);
        String sql = "select id,name,geometry,tableName,weight from (select t.*,ROW_NUMBER () OVER (ORDER BY id) AS serialnumber from (";
        for (int i = 0; i < tabs.size(); i++) {
            String tableName = tabs.get(i).get("smtablename").toString();
            String name = tabs.get(i).get("fieldname").toString();
            if (i == 0) {
                sql += "SELECT smid||'_'||" + quoteLiteral(tableName) + " as id," + columnIdentifier(name) + " as name,st_asgeojson(smgeometry) as geometry, " + quoteLiteral(tableName) + " as tableName,0 as weight from " + quoteIdentifier(tableName);
            } else {
                sql += " UNION SELECT smid||'_'||" + quoteLiteral(tableName) + " as id," + columnIdentifier(name) + " as name,st_asgeojson(smgeometry) as geometry, " + quoteLiteral(tableName) + " as tableName,0 as weight from " + quoteIdentifier(tableName);
            }
        }
        // BETWEEN is inclusive on both ends, so start 1 and end 100000 select exactly 100000 rows.
        sql += ") as t ORDER BY id ) as s where serialnumber between " + start + " and " + end;
        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<HashMap> result = query.getResultList();
        return result;
    }

    @Override
    public ResultJsonUtil synchronizationData(List<Map> tabs) {
        // tabs must be non-empty, and only its first table is checked for a geometry column.
        String tab = tabs.get(0).get("smtablename").toString();
        // 判断是否有sgeometry字段
        Boolean hasGeometry = hasSmgeometry(tab);
        if (!hasGeometry) {
            return ResultJsonUtil.error("同步失败");
        }
        // 判断是否存在索引
        if (!queryIndex()) {
            createIndex();
            if (!queryIndex()) {
                return ResultJsonUtil.error("同步失败");
            }
        }

        int resCount = getCoordinateDataCount(tabs);
        logger.info("查询到业务空间数据相关数据" + resCount + "条");
        //sql 语句查询 分批次查询(十万条一次查询)
        int forCount = (resCount + 100000 - 1) / 100000;
        int start = 1;
        int end = 1;
        for (int batch = 0; batch < forCount; batch++) {
            start = 1 + batch * 100000;
            if (batch == forCount - 1) {
                // The last batch ends at the total count instead of a full 100000 rows.
                end = resCount;
            } else {
                end = start + 100000 - 1;
            }
            List<HashMap> coordinateList = getCoordinateData(tabs, start, end);
            BulkRequest request = new BulkRequest(coordinateIndex);
            request.timeout("30s");
            request.estimatedSizeInBytes();
            for (int i = 0; i < coordinateList.size(); i++) {
                // st_asgeojson returns text, which fastjson parses into an object so Elasticsearch
                // stores it under the object-typed geometry field. A row with null geometry would
                // throw NullPointerException at toString.
                String geometryJson = coordinateList.get(i).get("geometry").toString();
                coordinateList.get(i).put("geometry", JSON.parse(geometryJson));
                // The document id is the row id, so running the sync again overwrites existing
                // documents instead of adding duplicates.
                request.add(new IndexRequest(coordinateIndex).
                        id(coordinateList.get(i).get("id").toString()).
                        source(coordinateList.get(i)));
            }
            BulkResponse response = null;
            try {
                response = esClient.bulk(request, RequestOptions.DEFAULT);
                logger.info("第" + (batch + 1) + "次同步结果：" + response.status());
            } catch (IOException e) {
                logger.info("同步失败");
                return ResultJsonUtil.error("同步失败");
            }
            logger.info("此次Create" + "分" + forCount + "次执行 每次执行100000条");
        }
        return ResultJsonUtil.success();
    }

    /**
     * Returns the smfieldinfo rows of the dataset registered under tableName whose caption
     * contains a character in the listed Unicode ranges. The subquery is compared with =, so it
     * must match at most one smregister row.
     */
    @Override
    public ResultJsonUtil getFieldNamesByTable(String tableName) {
        String sql = "SELECT * FROM \"smfieldinfo\" as b where b.smdatasetid = (SELECT a.smdatasetid from \"smregister\" as a where a.smtablename=?1) \n" +
                "and smfieldcaption ~ \'[\\u2e80-\\ua4cf]|[\\uf900-\\ufaff]|[\\ufe30-\\ufe4f]\'";
        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setParameter(1, tableName);
        List<HashMap> registerList = query.getResultList();
        ResultJsonUtil resultJson = ResultJsonUtil.success(registerList);
        return resultJson;
    }

    @Override
    public ResultJsonUtil getThemes() {
        // Forwards to coordinateClient and wraps its list unchanged.
        List<String> themes = coordinateClient.getSubjects();
        return ResultJsonUtil.success(themes);
    }

    /**
     * Uses the same caption filter as getFieldNamesByTable, but selects by dataset id and returns
     * only the field name and caption.
     */
    @Override
    public ResultJsonUtil getFiled(Integer dataSetId) {
        String disPlayFiledsSql = "select smfieldname ,smfieldcaption from smfieldinfo where smfieldcaption ~ '[\\u2e80-\\ua4cf]|[\\uf900-\\ufaff]|[\\ufe30-\\ufe4f]' and smdatasetid = " + dataSetId;
        Query query1 = entityManagerData1.createNativeQuery(disPlayFiledsSql);
        query1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query1.getResultList();
        return ResultJsonUtil.success(result);
    }

    @Override
    public ResultJsonUtil tableItemsByField(Map<String, String> map) {
        String tableName = map.get("tableName");
        int limit = Integer.parseInt(map.get("limit"));
        // Despite the name, this is the row offset: limit 10 and page 3 give 20.
        int page = (limit) * (Integer.parseInt(map.get("page")) - 1);
        StringBuffer filter = new StringBuffer(" where 1=1 and ");
        // 过滤值按位置参数绑定
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if ((!key.equals("tableName")) && (!key.equals("limit")) && (!key.equals("page"))) {
                // Parameter numbers follow the list size, so the nth filter binds ?n; only column
                // names go into the SQL text.
                filter.append("cast(" + columnIdentifier(key) + " as VARCHAR) like ?" + (values.size() + 1) + " and ");
                values.add("%" + value + "%");
            }
        }
        // Removes the trailing "and". With no filters the last "and" is the one after 1=1, leaving
        // " where 1=1  ". The trailing space keeps "ORDER BY" separated.
        int lastEnd = filter.lastIndexOf("and");
        if (lastEnd >= 0) {
            filter.delete(lastEnd, lastEnd + 3);
        }
        String queryTableItemsSql = "select * from " + quoteIdentifier(tableName) + filter.toString() + "ORDER BY smid  LIMIT " + limit + " OFFSET " + page;
        String countsql = "select * from " + quoteIdentifier(tableName) + filter.toString();
        Query coutquery = entityManagerData1.createNativeQuery(countsql);
        coutquery.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        for (int i = 0; i < values.size(); i++) {
            coutquery.setParameter(i + 1, values.get(i));
        }
        // The total is found by fetching every matching row and taking the list size, not with a
        // SQL count.
        int total = coutquery.getResultList().size();
        Query query = entityManagerData1.createNativeQuery(queryTableItemsSql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        for (int i = 0; i < values.size(); i++) {
            query.setParameter(i + 1, values.get(i));
        }
        List<Map> tableItems = query.getResultList();
        // The requested page number is echoed back with the limit, total and rows.
        return ResultJsonUtil.success(Integer.parseInt(map.get("page")), limit, total, tableItems);
    }

    @Override
    public ResultJsonUtil queryTables(String theme, int limit, int offset, String keyWord, String orgId, String startTime, String endTime,
                                      String order, String username) {
        // Delegates to the client with the given filters and paging; the page object is wrapped as
        // returned.
        LayPage<TableAbstract> result = coordinateClient.queryTablesIgnoreOrgId(theme, limit, offset, keyWord, orgId,
                startTime, endTime, order);
        return ResultJsonUtil.success(result);
    }


}
