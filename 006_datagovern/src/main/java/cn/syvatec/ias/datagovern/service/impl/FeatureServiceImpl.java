/*
 * Builds PostGIS native SQL from request objects to page through, count, grid-aggregate, insert,
 * update and delete rows of a feature table, and returns the results as JSON strings. Each query
 * entry point first resolves a region id from the caller's token, then has a builder assemble the
 * select and count statements, which share the region join and filter fragments, and runs them
 * through the data1 EntityManager. Rows come back as GeoJSON strings from st_asgeojson and are
 * parsed into a "features" array next to a "totalCount". Edits build one statement per feature, or
 * one delete over an id list. The class runs in read-only transactions, and the two edit methods
 * declare writable ones.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.basic.clients.DictionaryClient;
import cn.syvatec.ias.datagovern.constant.SpatialQueryMode;
import cn.syvatec.ias.datagovern.core.MyRedisCache;
import cn.syvatec.ias.datagovern.dao.cim.FieldInfoRepo;
import cn.syvatec.ias.datagovern.model.EditFeaturesParameters;
import cn.syvatec.ias.datagovern.model.FilterParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;
import cn.syvatec.ias.datagovern.model.GridAggParameter;
import cn.syvatec.ias.datagovern.service.FeatureService;
import cn.syvatec.ias.geo.twin.clients.publicity.ResourcePublicClient;
import cn.syvatec.ias.geo.twin.pojo.ResourceInfo;
import cn.syvatec.ias.geo.twin.util.ResourceTokenUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.query.internal.NativeQueryImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import static cn.syvatec.ias.datagovern.service.impl.AnalysisServiceImpl.escapeIdentifier;
import static cn.syvatec.ias.datagovern.service.impl.AnalysisServiceImpl.escapeLiteral;

/**
 * Read-only by default on the data1 transaction manager; the write methods further down override
 * this with readOnly = false.
 */
@Service
@Transactional(readOnly = true, transactionManager = "transactionManagerData1")
public class FeatureServiceImpl implements FeatureService {

    private static final Logger log = LoggerFactory.getLogger(FeatureServiceImpl.class);

    /**
     * A letter or underscore, then letters, digits, underscore or dollar, so "road_name" passes
     * while "a.b", "name desc" or anything quoted fails.
     */
    private static final Pattern IDENTIFIER = Pattern.compile("[\\p{L}_][\\p{L}\\p{N}_$]*");

    /**
     * One or more dotted names separated by commas, each with an optional asc or desc in any case;
     * "h.smid desc, name" matches, "smid desc limit 1" does not.
     */
    private static final Pattern ORDER_BY = Pattern.compile("\\s*[\\p{L}_][\\p{L}\\p{N}_$.]*(\\s+(?i:asc|desc))?(\\s*,\\s*[\\p{L}_][\\p{L}\\p{N}_$.]*(\\s+(?i:asc|desc))?)*\\s*");

    @Autowired
    private FieldInfoRepo fieldInfoRepo;

    /**
     * Every native statement in this class, read or write, runs on this data1 EntityManager.
     */
    @PersistenceContext(unitName = "entityManagerFactoryData1", name = "entityManagerData1")
    EntityManager entityManager;

    @Resource
    private MyRedisCache myRedisCache;

    @Autowired
    private ResourcePublicClient resourcePublicClient;

    @Autowired
    DictionaryClient dictionaryClient;


    @Override
    public String queryBySql(FilterParameter filterParameter, String token) {
        // Null when there is no token or the resource is not cut, and then the region join and
        // filter fragments are both empty.
        String regionId = getRegionIdByToken(token, filterParameter.getName());
        String sql = getSqlByFilter(filterParameter, regionId);
        log.info(sql);
        // The count keeps the same table, region, id and attribute conditions but drops
        // projection, ordering and paging, so totalCount is the full match count while features
        // holds one page.
        String countSql = getCountByFilter(filterParameter, regionId);
        JSONObject jsonObject = new JSONObject();
        // getContainsGeo is unboxed into a boolean parameter, so a null flag throws
        // NullPointerException here.
        JSONArray jsonArray = excuteQuerySql(sql, filterParameter.getContainsGeo());
        jsonObject.put("features", jsonArray);
        jsonObject.put("totalCount", excuteCountSql(countSql));
        return JSONObject.toJSONString(jsonObject);

    }

    @Override
    public String queryByGeometry(GeometryParameter geometryParameter, String token) {
        String regionId = getRegionIdByToken(token, geometryParameter.getName());
        String sql = getSqlByGeometry(geometryParameter, regionId);
        String countSql = getCountByGeometry(geometryParameter, regionId);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = excuteQuerySql(sql, geometryParameter.getContainsGeo());
        jsonObject.put("features", jsonArray);
        jsonObject.put("totalCount", excuteCountSql(countSql));
        return JSONObject.toJSONString(jsonObject);
    }

    @Override
    public String queryByGirdAgg(GridAggParameter gridAggParameter, String token) {
        String regionId = getRegionIdByToken(token, gridAggParameter.getName());
        String sql = getSqlByGridAgg(gridAggParameter, regionId);
        JSONObject jsonObject = new JSONObject();
        // Geometry is always kept because each row's geometry is the centroid of its grid cell,
        // and totalCount is the number of non-empty cells, not of features.
        JSONArray result = excuteQuerySql(sql, true);
        jsonObject.put("features", result);
        jsonObject.put("totalCount", result.size());
        return JSONObject.toJSONString(jsonObject);
    }

    private String getSqlByFilter(FilterParameter filterParameter, String regionId) {
        StringBuilder sb = new StringBuilder();
        String extraStr = "";
        // st_asgeojson over the whole row yields one GeoJSON Feature string per row, with the
        // geometry column as geometry and every other column under properties.
        sb.append("select st_asgeojson (h.*) from ");
        // With a field list the table is wrapped in a subquery of those columns plus smgeometry
        // and aliased h; e.g. fields [name] on table roads give: from (select name,smgeometry from
        // "roads") h.
        if (null != filterParameter.getFields() && 0 != filterParameter.getFields().size()) {
            String fieldsStr = getStrByFields(filterParameter.getFields());
            sb.append("("+"select " + fieldsStr + " from ");
            extraStr = ")";
        }
        sb.append("\"" + escapeIdentifier(filterParameter.getName()) + "\"" + extraStr + " h");
        sb.append(getRegionLeftOnSQL(regionId));
        // "1=1" lets every later condition, region or filter, be appended with a leading " and"
        // without tracking whether it is the first.
        sb.append(" where 1=1 ");
        sb.append(getRegionWhereSQL(regionId));
        // Ids and the attribute filter are combined with AND when both are present; either one
        // alone is applied by itself.
        Boolean containsId = null != filterParameter.getIds() && 0 != filterParameter.getIds().size();
        Boolean containsSql = StringUtils.isNotEmpty(filterParameter.getAttributeFilter());
        if (containsId || containsSql) {
            if (containsId) {
                String idStr = getStrByIds(filterParameter.getIds());
                sb.append(" and h.smid in (" + idStr + ")");
                if (containsSql) {
                    sb.append(" and (" + filterParameter.getAttributeFilter() + ")");
                }
            } else {
                sb.append(" and (" + filterParameter.getAttributeFilter() + ")");
            }
        }
        // The order clause must pass checkOrderBy, otherwise IllegalArgumentException aborts the
        // request before any SQL runs.
        if (null != filterParameter.getOrderBy() && 0 != filterParameter.getOrderBy().length()) {
            sb.append(" ORDER BY ");
            sb.append(checkOrderBy(filterParameter.getOrderBy()));
        }
        // toIndex is exclusive: fromIndex 20 and toIndex 30 give LIMIT 10 OFFSET 20. Paging
        // applies only when both indexes are set.
        if (null != filterParameter.getFromIndex() && null != filterParameter.getToIndex()) {
            sb.append(" LIMIT " + (filterParameter.getToIndex() - filterParameter.getFromIndex()) + " OFFSET " + filterParameter.getFromIndex());
        }
        return sb.toString();
    }


    /**
     * No field subquery is needed for a count, so the table is aliased h directly.
     */
    private String getCountByFilter(FilterParameter filterParameter, String regionId) {
        StringBuilder sb = new StringBuilder("");
        String extraStr = "";
        sb.append("select count(1) from ");
        sb.append("\"" + escapeIdentifier(filterParameter.getName()) + "\"" + extraStr + " h");
        sb.append(getRegionLeftOnSQL(regionId));
        sb.append(" where 1=1 ");
        sb.append(getRegionWhereSQL(regionId));
        Boolean containsId = null != filterParameter.getIds() && 0 != filterParameter.getIds().size();
        Boolean containsSql = StringUtils.isNotEmpty(filterParameter.getAttributeFilter());
        if (containsId || containsSql) {
            if (containsId) {
                String idStr = getStrByIds(filterParameter.getIds());
                sb.append(" and h.smid in (" + idStr + ")");
                if (containsSql) {
                    sb.append(" and (" + filterParameter.getAttributeFilter() + ")");
                }
            } else {
                sb.append(" and (" + filterParameter.getAttributeFilter() + ")");
            }
        }

        return sb.toString();
    }

    private String getSqlByGeometry(GeometryParameter geometryParameter, String regionId) {
        String sql = "";
        // Without a feature both this and getCountByGeometry return an empty string.
        if (null != geometryParameter.getFeature() && 0 != geometryParameter.getFeature().size()) {
            JSONObject feature = geometryParameter.getFeature();
            JSONObject geometry = feature.getJSONObject("geometry");
            StringBuilder sb = new StringBuilder("");
            String extraStr = "";
            boolean containsBuffer = null != geometryParameter.getBufferDistance() && 0 != geometryParameter.getBufferDistance();
            StringBuilder intersectionStr = new StringBuilder();
            boolean containFileds = null != geometryParameter.getFields() && 0 != geometryParameter.getFields().size();
            sb.append("select st_asgeojson (h.*) from ");
            if (containFileds) {
                String fieldsStr = getStrByFields(geometryParameter.getFields());
                // The table is always wrapped in a subquery, of the chosen fields plus smgeometry
                // or of all columns, so it can be aliased h.
                sb.append("(" + "select " + fieldsStr + intersectionStr + " from ");
                extraStr = ")";
            } else {
                sb.append("(" + "select *" + intersectionStr + " from ");
                extraStr = ")";
            }
            sb.append("\"" + escapeIdentifier(geometryParameter.getName()) + "\"" + extraStr + " h ");
            sb.append(getRegionLeftOnSQL(regionId));
            sb.append(" WHERE 1=1 ");
            sb.append(getRegionWhereSQL(regionId));
            if (StringUtils.isNotEmpty(geometryParameter.getAttributeFilter())) {
                sb.append(" and (" + geometryParameter.getAttributeFilter() + ")");
            }
            // The request geometry is the first argument and the row geometry the second, so
            // CONTAIN keeps rows the request shape contains; with a buffer of 50 the clause reads
            // ST_Intersects(ST_Buffer(ST_SetSRID(ST_GeomFromGeoJSON('…'),4490),50),ST_SetSRID(smgeometry,4490))
            // = 't'.
            sb.append(" and " + getFuncNameByMode(geometryParameter.getQueryMode()) + "(");
            if (containsBuffer) {
                sb.append("ST_Buffer(");
            }
            // Both sides are set to the same SRID, 4490, because PostGIS spatial predicates reject
            // geometries with differing SRIDs.
            sb.append("ST_SetSRID(ST_GeomFromGeoJSON('");
            sb.append(escapeLiteral(geometry) + "'),4490),");
            if (containsBuffer) {
                sb.append(geometryParameter.getBufferDistance() + "),");
            }
            sb.append("ST_SetSRID(smgeometry,4490)) = 't'");

            // No ORDER BY is added here, so page contents follow whatever row order the database
            // returns.
            if (null != geometryParameter.getFromIndex() && null != geometryParameter.getToIndex()) {
                sb.append(" LIMIT " + (geometryParameter.getToIndex() - geometryParameter.getFromIndex()) + " OFFSET " + geometryParameter.getFromIndex());
            }
            sql = sb.toString();
        }

        return sql;
    }

    /**
     * Mirrors the predicate of getSqlByGeometry without the subquery or paging, so the count
     * matches every page together.
     */
    private String getCountByGeometry(GeometryParameter geometryParameter, String regionId) {
        String sql = "";
        if (null != geometryParameter.getFeature() && 0 != geometryParameter.getFeature().size()) {
            JSONObject feature = geometryParameter.getFeature();
            JSONObject geometry = feature.getJSONObject("geometry");
            StringBuilder sb = new StringBuilder("");
            boolean containsBuffer = null != geometryParameter.getBufferDistance() && 0 != geometryParameter.getBufferDistance();
            sb.append("select count(1) from ");
            sb.append("\"" + escapeIdentifier(geometryParameter.getName()) + "\" h ");
            sb.append(getRegionLeftOnSQL(regionId));
            sb.append(" WHERE 1=1 ");
            sb.append(getRegionWhereSQL(regionId));
            if (StringUtils.isNotEmpty(geometryParameter.getAttributeFilter())) {
                sb.append(" and (" + geometryParameter.getAttributeFilter() + ")");
            }
            sb.append(" and " + getFuncNameByMode(geometryParameter.getQueryMode())
                    + "(");
            if (containsBuffer) {
                sb.append("ST_Buffer(");
            }
            sb.append("ST_SetSRID(ST_GeomFromGeoJSON('");
            sb.append(escapeLiteral(geometry) + "'),4490),");
            if (containsBuffer) {
                sb.append(geometryParameter.getBufferDistance() + "),");
            }
            sb.append("ST_SetSRID(smgeometry,4490)) = 't'");
            sql = sb.toString();
        }
        return sql;
    }

    private String getSqlByGridAgg(GridAggParameter gridAggParameter, String regionId) {
        StringBuilder sb = new StringBuilder("");
        Boolean containsGeo = null != gridAggParameter.getFeature() && 0 != gridAggParameter.getFeature().size();
        sb.append("select st_asgeojson (hh.*) from ( ");
        // width_bucket splits [minX, maxX) into bisectionX equal cells numbered from 1; with 0,
        // 100 and 4 a point at x=30 lands in cell 2, and a point exactly at maxX, which the
        // between filter still admits, gets cell 5.
        sb.append("SELECT width_bucket(st_x(h.smgeometry), " + gridAggParameter.getMinX() + "," + gridAggParameter.getMaxX() + "," + gridAggParameter.getBisEctionX() + ") grid_x,");
        sb.append("width_bucket(st_y(h.smgeometry), " + gridAggParameter.getMinY() + ", " + gridAggParameter.getMaxY() + ", " + gridAggParameter.getBisEctionY() + ") grid_y,  ");
        sb.append("count(1),");
        // Each output row is one cell: its two indexes, its point count and the centroid of its
        // collected points, which st_asgeojson turns into the geometry while the rest become
        // properties.
        sb.append("st_centroid(st_collect(h.smgeometry)) geom");
        if (gridAggParameter.getContainsIds()) {
            sb.append(",array_agg(h.smid) ids ");
        }

        sb.append(" from \"");
        sb.append(escapeIdentifier(gridAggParameter.getName()) + "\" as h ");
        sb.append(getRegionLeftOnSQL(regionId));
        sb.append(" WHERE 1=1 ");
        sb.append(getRegionWhereSQL(regionId));
        // Restricts rows to the grid's bounding box before bucketing.
        sb.append(" and st_x(h.smgeometry) between " + gridAggParameter.getMinX() + " and " + gridAggParameter.getMaxX());
        sb.append(" and st_y(h.smgeometry) between " + gridAggParameter.getMinY() + "  and " + gridAggParameter.getMaxY());
        if (StringUtils.isNotEmpty(gridAggParameter.getAttributeFilter())) {
            sb.append(" and (" + gridAggParameter.getAttributeFilter() + ")");
        }

        // The optional spatial filter here takes no buffer and, unlike the geometry query, names
        // h.smgeometry directly.
        if (containsGeo) {
            JSONObject feature = gridAggParameter.getFeature();
            JSONObject geometry = feature.getJSONObject("geometry");
            sb.append(" and " + getFuncNameByMode(gridAggParameter.getQueryMode())
                    + "(");
            sb.append("ST_SetSRID(ST_GeomFromGeoJSON('");
            sb.append(escapeLiteral(geometry) + "'),4490),");
            sb.append("ST_SetSRID(h.smgeometry,4490)) = 't'");
        }
        // PostgreSQL accepts the output aliases grid_x and grid_y in GROUP BY, so the bucket
        // expressions need not be repeated.
        sb.append(" GROUP BY grid_x,grid_y " + ")hh");
        return sb.toString();
    }

    /**
     * Each name must pass checkIdentifier; smgeometry is appended unless listed so st_asgeojson
     * still has a geometry: [name, type] gives "name,type,smgeometry".
     */
    private String getStrByFields(List<String> fields) {
        String fieldsStr = "";
        for (int i = 0; i < fields.size(); i++) {
            fieldsStr += checkIdentifier(fields.get(i));
            if (i != fields.size() - 1) {
                fieldsStr += ",";
            }
        }
        //返回图元
        if (!fields.contains("smgeometry")) {
            fieldsStr += ",smgeometry";
        }
        return fieldsStr;
    }

    /**
     * Joins the ids with commas, e.g. [3, 7, 9] gives "3,7,9"; an empty list gives "", so callers
     * check for a non-empty list first.
     */
    private String getStrByIds(List<Integer> ids) {
        String idStr = "";
        for (int i = 0; i < ids.size(); i++) {
            idStr += ids.get(i);
            if (i != ids.size() - 1) {
                idStr += ",";
            }
        }
        return idStr;
    }

    /**
     * Throws IllegalArgumentException for null or non-matching names, which aborts the request
     * before any statement is built or run.
     */
    private static String checkIdentifier(String name) {
        if (name == null || !IDENTIFIER.matcher(name).matches()) {
            throw new IllegalArgumentException("Invalid field name: " + name);
        }
        return name;
    }

    /**
     * The orderBy value must be non-null, as the matcher would throw on null; its caller checks
     * this first.
     */
    private static String checkOrderBy(String orderBy) {
        if (!ORDER_BY.matcher(orderBy).matches()) {
            throw new IllegalArgumentException("Invalid order by: " + orderBy);
        }
        return orderBy;
    }

    /**
     * Every row is a single GeoJSON text from st_asgeojson; when containsGeo is false the parsed
     * "geometry" key is dropped, so callers get properties only.
     */
    private JSONArray excuteQuerySql(String sql, boolean containsGeo) {
        Query nativeQuery = entityManager.createNativeQuery(sql);
        nativeQuery.unwrap(NativeQueryImpl.class);
        List<String> list = nativeQuery.getResultList();
        JSONArray jsonArray = new JSONArray();
        for (String str : list) {
            JSONObject jsonObject = JSONObject.parseObject(str);
            if (!containsGeo)
                //删除图元
                jsonObject.remove("geometry");
            jsonArray.add(jsonObject);
        }
        return jsonArray;

    }

    /**
     * PostgreSQL's count is a bigint, which arrives as BigInteger; only the first row is read, and
     * intValue keeps only the low 32 bits past the int range.
     */
    private int excuteCountSql(String sql) {
        Query nativeQuery = entityManager.createNativeQuery(sql);
        nativeQuery.unwrap(NativeQueryImpl.class);
        List<BigInteger> list = nativeQuery.getResultList();
        return list.get(0).intValue();
    }

    /**
     * Returns the number of rows the insert, update or delete affected, which the edit methods
     * compare against their expected counts.
     */
    private int excuteEditSql(String sql) {
        Query nativeQuery = entityManager.createNativeQuery(sql);
        nativeQuery.unwrap(NativeQueryImpl.class);
        return nativeQuery.executeUpdate();
    }


    /**
     * Maps the requested relation to the PostGIS predicate of the same meaning; a null mode throws
     * NullPointerException in the switch, and any other constant yields an empty name.
     */
    private String getFuncNameByMode(SpatialQueryMode queryMode) {
        String result = "";
        switch (queryMode) {
            case CONTAIN:
                result = "ST_Contains";
                break;
            case CROSS:
                result = "ST_Crosses";
                break;
            case DISJOINT:
                result = "ST_Disjoint";
                break;
            case IDENTITY:
                result = "ST_Equals";
                break;
            case INTERSECT:
                result = "ST_Intersects";
                break;
            case OVERLAP:
                result = "ST_Overlaps";
                break;
            case TOUCH:
                result = "ST_Touches";
                break;
            case WITHIN:
                result = "ST_Within";
                break;
        }
        return result;
    }

    /**
     * ADD and UPDATE both go through editFeatures, DELETE through deleteByIds; any other type does
     * nothing and a null type throws in the string switch.
     */
    public void editByParam(EditFeaturesParameters parameter) {
        switch (parameter.getEditType()) {
            case "ADD":
            case "UPDATE":
                editFeatures(parameter);
                break;
            case "DELETE":
                deleteByIds(parameter);
                break;
        }
    }

    @Override
    @Modifying
    @Transactional(readOnly = false)
    public String editFeatures(EditFeaturesParameters parameter) {
        // error turns true as soon as any statement affects no row, while each item records its
        // own succeed flag, true only for exactly one affected row.
        Boolean error = false;
        Map resultMap = new HashMap();
        if (null != parameter.getFeatures() && 0 != parameter.getFeatures().size()) {
            List<Map> list = new ArrayList<>();
            for (int i = 0; i < parameter.getFeatures().size(); i++) {
                Map map = new HashMap();
                String sql = getSqlByEdit(parameter, i);
                int n = excuteEditSql(sql);
                if (0 == n)
                    error = true;
                // The smid reported back is read as a string from the feature's properties, so it
                // is null when the feature has none.
                map.put("smid", parameter.getFeatures().getJSONObject(i)
                        .getJSONObject("properties")
                        .getString("smid"));
                map.put("succeed", n == 1 ? true : false);
                list.add(map);
            }
            resultMap.put("items", list);
        }
        resultMap.put("error", error);
        return JSONObject.toJSONString(resultMap);
    }

    /**
     * Builds one statement for the feature at index; e.g. ADD of {"name":"O'Hara","lanes":2} gives
     * INSERT INTO "t" (name,lanes,smgeometry) VALUES ('O''Hara',2,ST_GeomFromGeoJSON('…')).
     */
    private String getSqlByEdit(EditFeaturesParameters parameter, int index) {
        String sql = "";
        JSONObject feature = parameter.getFeatures().getJSONObject(index);
        JSONObject properties = feature.getJSONObject("properties");
        JSONObject geometry = feature.getJSONObject("geometry");
        Iterator iterator = properties.keySet().iterator();
        String keyStr = "";
        String valueStr = "";
        String updateStr = "";
        while (iterator.hasNext()) {
            String key = checkIdentifier(iterator.next().toString());
            // Numbers and booleans go into the SQL as their text, and a JSON null makes value
            // null, which concatenates as the SQL NULL keyword.
            Object value = properties.getString(key);
            // 字符串值中的单引号需转义
            if (properties.get(key) instanceof String)
                value = "'" + String.valueOf(value).replace("'", "''") + "'";
            if ("ADD".equals(parameter.getEditType())) {
                keyStr += key + ",";
                valueStr += value + ",";
            } else if ("UPDATE".equals(parameter.getEditType())) {
                // smid is left out of the SET list because it is the key in the WHERE clause.
                if (!"smid".equals(key))
                    updateStr += key + "=" + value + ",";
            }
        }
        // The loop leaves a trailing comma after each key and value, which here separates them
        // from smgeometry, always the last column.
        if ("ADD".equals(parameter.getEditType())) {
            keyStr += "smgeometry";
            valueStr += "ST_GeomFromGeoJSON('" + escapeLiteral(geometry) + "')";
            sql = "INSERT INTO \"" + escapeIdentifier(parameter.getName()) + "\" (" + keyStr + ") VALUES (" + valueStr + ")";
        } else if ("UPDATE".equals(parameter.getEditType())) {
            // With a geometry the trailing comma separates it from the last pair; without one the
            // comma is cut, and with nothing to set "smid = smid" keeps the update valid so a
            // matching row still counts as one.
            if (geometry != null)
                updateStr += "smgeometry = ST_GeomFromGeoJSON('" + escapeLiteral(geometry) + "')";
            else if (updateStr.isEmpty())
                updateStr = "smid = smid";
            else
                updateStr = updateStr.substring(0, updateStr.length() - 1);
            // A feature without smid gives "where smid = null", which matches no row, so the item
            // fails and error turns true.
            sql = "UPDATE \"" + escapeIdentifier(parameter.getName()) + "\" set " + updateStr + " where smid = " + properties.getInteger("smid");
        }
        return sql;

    }

    /**
     * Deletes all listed ids in one statement; succeed is true only when the deleted count equals
     * the list size, so duplicate or missing ids make it false, and without ids the result is
     * "{}".
     */
    @Override
    @Modifying
    @Transactional(readOnly = false)
    public String deleteByIds(EditFeaturesParameters parameter) {
        Map map = new HashMap();
        if (null != parameter.getIds() && 0 != parameter.getIds().size()) {
            String idStr = getStrByIds(parameter.getIds());
            String sql = "delete from \"" + escapeIdentifier(parameter.getName()) + "\" where smid in (" + idStr + ")";
            int n = excuteEditSql(sql);
            map.put("succeed", n == parameter.getIds().size());
        }
        return JSONObject.toJSONString(map);
    }

    @Override
    public List<Map<String, Object>> getFieldInfo(String tableName, String token) {
        return fieldInfoRepo.getAllAttribute(tableName);
    }


    /**
     * 有regionId传入需用left join
     */
    private String getRegionLeftOnSQL(String regionId) {
        // Region filtering is needed only when a region id was resolved; the join links each
        // feature's smid to its region references.
        if (StringUtils.isEmpty(regionId)) return "";
        return " left join region_table_ref as r on h.smid=r.ref_smid ";
    }

    private String getRegionWhereSQL(String regionId) {
        if (StringUtils.isEmpty(regionId)) return "";
        // Filtering on a column of the left-joined table drops rows with no region reference, so
        // in effect this acts as an inner join.
        return " and  r.ref_region_id='" + regionId + "' ";
    }

    /**
     * 根据token查询regionId
     */
    private String getRegionIdByToken(String token, String tableName) {
        // Returns null, meaning no region restriction, when the token is empty, no region id is
        // found, the resource is unknown or it is not marked cut.
        if (StringUtils.isEmpty(token)) return null;
        String regionId = findRegionIdByToken(token);
        if (org.springframework.util.StringUtils.isEmpty(regionId)) return null;
        ResourceInfo resourceInfo = getCustomDataResourceInfo("", tableName);
        if (resourceInfo == null) return null;
        if (!resourceInfo.isCut()) return null;
        return regionId;
    }

    /**
     * Region ids are cached in Redis under the token; on a miss the remote client is asked and its
     * answer is stored for later calls.
     */
    private String findRegionIdByToken(String token) {
        if (myRedisCache.hasKey("RESOURCE_REGION_KEY", token)) {
            return (String) myRedisCache.get("RESOURCE_REGION_KEY", token);
        } else {
            String regionId = resourcePublicClient.findRegionIdByToken(token);
            myRedisCache.set("RESOURCE_REGION_KEY", token, regionId);
            return regionId;
        }
    }

    /**
     * 根据数据库和表名获取资源信息
     */
    private ResourceInfo getCustomDataResourceInfo(String database, String tableName) {
        // Cache read errors are swallowed so a lookup falls back to the remote client, whose
        // answer is not written back to the cache here.
        ResourceInfo resourceInfo = null;
        try {
            String key = ResourceTokenUtil.getCustomDataServiceKey(database, tableName);
            resourceInfo = (ResourceInfo) myRedisCache.get("RESOURCE_INFO_KEY", key);
        } catch (Exception e) {
        }
        if (resourceInfo == null) {
            return resourcePublicClient.findResourceInfoByDatabaseAndTableName(database, tableName);
        } else {
            return resourceInfo;
        }
    }
}
