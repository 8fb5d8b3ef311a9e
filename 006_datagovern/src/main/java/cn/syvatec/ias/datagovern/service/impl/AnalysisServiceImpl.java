/*
 * Runs spatial analyses as native PostGIS SQL through the entityManagerData1 context, building
 * each statement as text with input GeoJSON embedded as a quoted literal and layer or field names
 * as quoted identifiers. Input geometries are tagged SRID 4490, and areas and lengths are measured
 * after transforming to SRID 4527. Public methods build SQL and hand it to private runners:
 * excuteQuerySql parses JSON text rows, getOne returns one scalar, excuteQuerySql1 maps
 * three-column rows and executeCheckSql reads a boolean. analysisRule chains these, with calcArea
 * issuing one extra area query per intersecting feature.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.constant.SpatialQueryMode;
import cn.syvatec.ias.datagovern.model.AnalysisRuleParameter;
import cn.syvatec.ias.datagovern.model.AssistLocationFilterParameter;
import cn.syvatec.ias.datagovern.model.AssistLocationParameter;
import cn.syvatec.ias.datagovern.model.SpatialStatisticsParameter;
import cn.syvatec.ias.datagovern.service.AnalysisService;
import cn.syvatec.ias.geo.twin.util.GeoUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.hibernate.query.internal.NativeQueryImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 分析服务实现类
 */
@Service
@Transactional(readOnly = false, transactionManager = "transactionManagerData1")
public class AnalysisServiceImpl implements AnalysisService {

    private static final Logger log = LoggerFactory.getLogger(AnalysisServiceImpl.class);

    /**
     * Bound to the entityManagerFactoryData1 unit, so every query here runs on that data source,
     * matching the transactionManagerData1 named on the class.
     */
    @PersistenceContext(unitName = "entityManagerFactoryData1", name = "entityManagerData1")
    EntityManager entityManager;

    /**
     * 辅助选址分析
     *
     * @param assistLocationParameter 参数
     * @return 结果
     */
    @Override
    public String assistLocation(AssistLocationParameter assistLocationParameter) {
        String sql = "";
        StringBuilder sbPre = new StringBuilder("");
        StringBuilder sb = new StringBuilder("");
        // The feature must be non-null and carry a geometry member, whose GeoJSON is embedded
        // later as a literal.
        JSONObject feature = assistLocationParameter.getFeature();
        JSONObject geometry = feature.getJSONObject("geometry");

        // sbPre holds the select and FROM list, sb the WHERE clause. Each excluded layer adds a
        // condition to sb.
        sbPre.append("select st_asgeojson(h.*) from ").append("\"").append("map_fzxz_xzk").append("\"").append(" h");
        sb.append(" where ");
        // 单引号转义，防止 SQL 注入
        sb.append("dlbm = ").append("'").append(String.valueOf(assistLocationParameter.getLandUse()).replace("'", "''")).append("'").append(" and ");
        // The area bounds are optional, and each one present adds a tbmj condition ending in and,
        // which the ST_Intersects term below completes; a min of 100 with no max gives where dlbm
        // = 'x' and tbmj >= 100 and ST_Intersects(...).
        if (assistLocationParameter.getLandAreaMin() != null) {
            sb.append("tbmj ").append(">=").append(" ").append(assistLocationParameter.getLandAreaMin()).append(" and ");
        }
        if (assistLocationParameter.getLandAreaMax() != null) {
            sb.append("tbmj ").append("<=").append(" ").append(assistLocationParameter.getLandAreaMax()).append(" and ");
        }
        // This is the last required term, so every condition added after it must begin with and.
        sb.append("ST_Intersects(ST_SetSRID(ST_GeomFromGeoJSON('").append(escapeLiteral(geometry)).append("'),4490),").append("h.smgeometry").append(")");
        // The list must be non-null. Each layer is checked in a not exists subquery aliased t0,
        // t1, … and the candidate must not intersect any feature of it.
        List<String> checkList = assistLocationParameter.getNotAllowedCoverList();
        if (!checkList.isEmpty()) {
            for (int i = 0; i < checkList.size(); i++) {
                sb.append(String.format(" and not exists (select 1 from \"%s\" t%s where ST_Intersects(h.smgeometry,t%s.smgeometry))", escapeIdentifier(checkList.get(i)), i, i));
            }
        }
        // getAdvancedFilters must be non-null as well; an empty list adds no condition.
        List<AssistLocationFilterParameter> parameterList = assistLocationParameter.getAdvancedFilters();
        if (parameterList.size() > 0) {
            boolean grouped = false;
            for (AssistLocationFilterParameter parameter : parameterList) {
                // A filter missing its distance, relation or code is skipped rather than rejected.
                if (parameter.getDistance() != null && parameter.getRelation() != null && parameter.getCode() != null) {
                    // GeoUtil.meter2Degree turns the distance into a buffer radius in degrees,
                    // matching the 4490 coordinates of the layer.
                    float radius = (float) GeoUtil.meter2Degree(parameter.getDistance());
                    sb.append(" and ");
                    // A true relation keeps candidates whose buffer reaches a POI with the code
                    // prefix; false negates the test, keeping only those with none in reach.
                    if (!parameter.getRelation()) {
                        sb.append(" not ");
                    }
                    // POIs whose code starts with the prefix are merged by st_memunion into one
                    // geometry, so each candidate is tested once per filter.
                    sb.append("ST_Intersects(ST_Buffer(h.smgeometry,").append(radius).append("),(select st_memunion(smgeometry) from \"poi\" where code like '").append(parameter.getCode().replace("'", "''")).append("%'))");
                    grouped = true;
                }
            }
            // 分组子句只能出现一次，放在所有过滤条件之后
            if (grouped) {
                sb.append(" group by h.smid");
            }

        }

        // The select prefix and the where clause are joined only here, after every condition has
        // been appended.
        sql = sbPre.toString() + sb.toString();
        log.info(sql);
        JSONObject jsonObject = new JSONObject();
        // Passing true keeps each row's geometry in the returned features array.
        jsonObject.put("features", excuteQuerySql(sql, true));
        return JSONObject.toJSONString(jsonObject);

    }

    /**
     * The geometry is tagged 4490 and reprojected to 4527 before measuring, so the area is in that
     * projection's units and not in square degrees.
     */
    @Override
    public String calcArea(JSONObject feature) {

        String sql = "";
        StringBuilder sb = new StringBuilder("");
        JSONObject geometry = feature.getJSONObject("geometry");
        sb.append("select st_area(st_transform(").append("ST_SetSRID(").append("ST_GeomFromGeoJSON('").append(escapeLiteral(geometry)).append("'),4490),").append("4527))");
        sql = sb.toString();
        JSONObject jsonObject = new JSONObject();
        // st_area 返回的是数值而非 GeoJSON 文本，直接取单值
        jsonObject.put("features", getOne(sql));
        return JSONObject.toJSONString(jsonObject);
    }

    /**
     * Builds two lists: result gets one row per rule with condition name, area name, feature count
     * and conflict area, and control gets a management-zone breakdown for each jsydgzq rule. Rules
     * run in list order across all inner lists, and one controlArea object is created per inner
     * list.
     */
    @Override
    public String analysisRule(List<List<AnalysisRuleParameter>> analysisRuleParameterList) {
        JSONArray result = new JSONArray();
        JSONArray controlAreas = new JSONArray();
        analysisRuleParameterList.forEach(analysisRuleParameter -> {
            JSONObject controlArea = new JSONObject();
            for (int i = 0; i < analysisRuleParameter.size(); i++) {
                AnalysisRuleParameter analysisRule = analysisRuleParameter.get(i);
                JSONObject jsonObject1 = new JSONObject();
                if(!"cskzx".equals(analysisRule.getName())){ // 城市控制线需要进行合并处理
                    jsonObject1.put("conditionName",analysisRule.getConditionName());
                    jsonObject1.put("areaName",analysisRule.getAreaName());
                    // areaTotal counts features of the rule's layer that intersect the rule
                    // geometry.
                    BigInteger numArea = countAreaNum(analysisRule.getFeature().getJSONObject("geometry"), analysisRule.getName());
                    jsonObject1.put("areaTotal",numArea);
                    String condition = "";
                    // For jsydgzq, codes 030, 040 and 050 are left out of the conflict area; these
                    // are the same codes later grouped as 允许建设区.
                    if("jsydgzq".equals(analysisRule.getName())){
                        condition = "and h.GZQLXDM NOT in ('030','040','050')";
                    }
                    // The private calcArea appends the condition text right after its where
                    // clause, so a non-empty condition must begin with and.
                    double conflictArea = calcArea(analysisRule.getFeature().getJSONObject("geometry"), analysisRule.getName(),condition);
                    jsonObject1.put("conflictArea",conflictArea);

                }else{
                    //城市控制线
                    //合并分为SPATIAL_COLLECT 仅获取集合，ST_UNION 合并相邻图形并返回合并的多边形。
                    String sql = "";
                    StringBuilder sb = new StringBuilder("");
                    // Subtracts the union of all cskzx geometries from the rule geometry and
                    // returns what remains as GeoJSON.
                    sb.append("SELECT st_asgeojson(ST_Difference(st_setsrid(ST_GeomFromGeoJSON(")
                            .append("'")
                            .append(escapeLiteral(analysisRule.getFeature().getJSONObject("geometry")))
                            .append("'")
                            .append("),4490),st_setsrid((SELECT st_asgeojson(st_union (smgeometry )) FROM cskzx),4490)))");
                    sql = sb.toString();
                    // excuteQuerySql parses the GeoJSON text, and the loop below measures each
                    // returned geometry in 4527 and adds it up.
                    JSONArray jsonArray = excuteQuerySql(sql, true);
                    double area = 0.0;
                    for (int j = 0; j < jsonArray.size(); j++) {
                        String sql1 = "";
                        StringBuilder sb1 = new StringBuilder("");
                        sb1.append("select st_area(st_transform(")
                                .append("ST_SetSRID(ST_GeomFromGeoJSON('")
                                .append(escapeLiteral(jsonArray.getJSONObject(j)))
                                .append("'),4490),4527))");
                        sql1 = sb1.toString();
                        Object o = getOne(sql1);
                        // st_area yields double precision, which arrives as a Double, so the cast
                        // holds.
                        double area1 = (double) o;
                        area += area1;
                    }
                    jsonObject1.put("conditionName",analysisRule.getConditionName());
                    jsonObject1.put("areaName",analysisRule.getAreaName());
                    // No feature count is computed for city control lines, so areaTotal gets the
                    // placeholder -.
                    jsonObject1.put("areaTotal","-");
                    jsonObject1.put("conflictArea",area);
                }
                result.add(jsonObject1);

                // This runs after the result row is added, so a jsydgzq rule gives both a result
                // row and a control entry.
                if("jsydgzq".equals(analysisRule.getName())){
                    // An empty condition measures the intersected area over all zone codes.
                    double conflictArea = calcArea(analysisRule.getFeature().getJSONObject("geometry"), analysisRule.getName(),"");
                    controlArea.put("controlAreaName", "建设用地管制区");
                    controlArea.put("controlAreaSize", conflictArea);
                    controlArea.put("areaName", analysisRule.getAreaName());
                    // childArr gets four groups in a fixed order that split the zone codes:
                    // 030/040/050 allowed, 010/090/060/100 restricted, 020 conditional, 080/070
                    // prohibited. Each group passes the same condition to calcArea and to
                    // createChildren.
                    JSONArray childArr = new JSONArray();
                    //获取相交面积
                    JSONObject ysjs = new JSONObject();
                    JSONObject geometry = analysisRule.getFeature().getJSONObject("geometry");
                    ysjs.put("controlAreaName", "允许建设区");
                    double areaSize3 = calcArea(geometry,analysisRule.getName(), "and h.GZQLXDM in ('030','040','050')");
                    ysjs.put("controlAreaSize", areaSize3);
                    ysjs.put("areaName", analysisRule.getAreaName());
                    // createChildren always reads jsydgzq and lists each intersecting zone with
                    // its own area and intersection geometry.
                    JSONArray childrenArr = createChildren(geometry,"and h.GZQLXDM in ('030','040','050')",analysisRule.getAreaName());
                    ysjs.put("children",childrenArr);
                    childArr.add(ysjs);

                    JSONObject xzjs = new JSONObject();
                    xzjs.put("controlAreaName", "限制建设区");
                    double areaSize4 = calcArea(geometry,analysisRule.getName(), "and h.GZQLXDM in ('010','090','060','100')");
                    xzjs.put("controlAreaSize", areaSize4);
                    xzjs.put("areaName", analysisRule.getAreaName());
                    JSONArray childrenArr2 = createChildren(geometry,"and h.GZQLXDM in ('010','090','060','100')",analysisRule.getAreaName());
                    xzjs.put("children",childrenArr2);
                    childArr.add(xzjs);

                    JSONObject tjjs = new JSONObject();
                    tjjs.put("controlAreaName", "有条件建设区");
                    double areaSize5 = calcArea(geometry,analysisRule.getName(), "and h.GZQLXDM = '020'");
                    tjjs.put("controlAreaSize", areaSize5);
                    tjjs.put("areaName", analysisRule.getAreaName());
                    JSONArray childrenArr3 = createChildren(geometry,"and h.GZQLXDM = '020'",analysisRule.getAreaName());
                    tjjs.put("children",childrenArr3);
                    childArr.add(tjjs);

                    JSONObject jzjs = new JSONObject();
                    jzjs.put("controlAreaName", "禁止建设区");
                    double areaSize6 = calcArea(geometry,analysisRule.getName(), "and h.GZQLXDM in ('080','070')");
                    jzjs.put("controlAreaSize", areaSize6);
                    jzjs.put("areaName", analysisRule.getAreaName());
                    JSONArray childrenArr4 = createChildren(geometry,"and h.GZQLXDM in ('080','070')",analysisRule.getAreaName());
                    jzjs.put("children",childrenArr4);
                    childArr.add(jzjs);

                    controlArea.put("children", childArr);
                    controlAreas.add(controlArea);
                }
            }

        });
        JSONObject resultObj = new JSONObject();
        // Both arrays are turned into strings first, so the outer JSON holds them as string values
        // that a client must parse again.
        resultObj.put("result", JSONObject.toJSONString(result));
        resultObj.put("control", JSONObject.toJSONString(controlAreas));
        return JSONObject.toJSONString(resultObj);
    }


    /**
     * Ignores its argument and returns the serialized empty object {}.
     */
    public String analysisRule1(List<List<AnalysisRuleParameter>> analysisRuleParameterList) {
        JSONObject jsonObject = new JSONObject();             // 整体返回值
        return JSONObject.toJSONString(jsonObject);
    }


    /**
     * 获取 区域图层是否存在线图形  抽离几个区别
     *
     * @param spatialStatisticsParameter 实体
     * @return 结果
     */
    @Override
    public String spatialStatistics(SpatialStatisticsParameter spatialStatisticsParameter) {
        // Chooses a branch by whether the layer holds any line geometry: lines are summarized by
        // intersected length, all other layers by intersected area.
        String tableName = spatialStatisticsParameter.getName();
        // %% gives a literal % in String.format, so the test becomes LIKE '%Line%', which matches
        // LineString and MultiLineString types.
        String checkSql = String.format("SELECT EXISTS (SELECT 1 FROM \"%s\" WHERE " +
                "ST_GeometryType(smgeometry) LIKE '%%Line%%')", escapeIdentifier(tableName));
        log.info(checkSql);

        boolean containsLine = executeCheckSql(checkSql);
        if (!containsLine) {
            JSONObject feature = spatialStatisticsParameter.getFeature();
            // For each value of the chosen field the query returns that value, the count of
            // intersecting features and their summed intersection area in 4527 units, one JSON
            // object per row. The field is lowercased before quoting, so it must match a lowercase
            // column.
            JSONObject geometry = feature.getJSONObject("geometry");
            // 定义 SQL 模板
            String sql = String.format("SELECT row_to_json(x.*) FROM (SELECT t.\"%1$s\", COUNT(t.\"%1$s\"), SUM(t.area) as area FROM\n" +
                    "(SELECT st_area(st_transform(ST_Intersection(ST_SetSRID(ST_GeomFromGeoJSON('%2$s'),4490), st_makevalid(h.smgeometry)),4527)) as area, h.\"%1$s\" FROM " +
                    "\"%3$s\" h WHERE ST_Intersects(ST_SetSRID(ST_GeomFromGeoJSON('%2$s'),4490), h.smgeometry)) t\n" +
                    "GROUP BY t.\"%1$s\") x", escapeIdentifier(spatialStatisticsParameter.getFiled().toLowerCase()), escapeLiteral(geometry), escapeIdentifier(spatialStatisticsParameter.getName()));
            log.info(sql);
            // row_to_json returns each row as text, which excuteQuerySql parses into objects keyed
            // by the field name, count and area.
            return JSONObject.toJSONString(excuteQuerySql(sql, true));
        }

        String fieldName = spatialStatisticsParameter.getFiled().toLowerCase();
        JSONObject feature = spatialStatisticsParameter.getFeature();
        JSONObject geometry = feature.getJSONObject("geometry");
        String type = geometry.getString("type");
        // Only type and coordinates are copied into a new GeoJSON literal, so any other members of
        // the input geometry are dropped.
        JSONArray coordinates = geometry.getJSONArray("coordinates");
        String coordinatesString = coordinates.toString();
        // Lengths are measured after reprojecting to 4527, and rows are grouped by field value
        // with columns in the order field, length_in_meters, count, which excuteQuerySql1 reads by
        // position.
        String sql = String.format("SELECT h.\"%1$s\", SUM(ST_Length(ST_Transform(ST_Intersection(ST_SetSRID(ST_GeomFromGeoJSON('{\"type\":\"%2$s\",\"coordinates\":%3$s}'), 4490), ST_MakeValid(h.smgeometry)), 4527))) AS length_in_meters, COUNT(h.\"%1$s\") AS count FROM \"%4$s\" h WHERE ST_Intersects(ST_SetSRID(ST_GeomFromGeoJSON('{\"type\":\"%2$s\",\"coordinates\":%3$s}'), 4490), h.smgeometry) GROUP BY h.\"%1$s\"",
                escapeIdentifier(spatialStatisticsParameter.getFiled().toLowerCase()), escapeLiteral(type), escapeLiteral(coordinatesString), escapeIdentifier(tableName));
        log.info(sql);
        // excuteQuerySql1 puts the length under the key area, so line results use the same key as
        // the area branch.
        return JSONObject.toJSONString(excuteQuerySql1(sql, true,fieldName));

    }

    /**
     * Returns true at the first row holding true; the EXISTS query yields one boolean row, and a
     * null row would throw when unboxed.
     */
    private boolean executeCheckSql(String sql) {
        Query nativeQuery = entityManager.createNativeQuery(sql);
        List<Object> resultList = nativeQuery.getResultList();
        for (Object result : resultList) {
            Boolean isLineString = (Boolean) result;
            if (isLineString) {
                return true;
            }
        }
        return false;
    }



    /**
     * Maps each row by position to the keys fieldName, area and count, so the select must list its
     * columns in that order.
     */
    private JSONArray excuteQuerySql1(String sql, boolean containsGeo,String fieldName) {
        Query nativeQuery = entityManager.createNativeQuery(sql);
        nativeQuery.unwrap(NativeQueryImpl.class);
        List<Object[]> resultList = nativeQuery.getResultList();
        JSONArray jsonArray = new JSONArray();
        for (Object[] resultArray : resultList) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(fieldName, resultArray[0]);
            jsonObject.put("area", resultArray[1]);
            jsonObject.put("count", resultArray[2]);
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }

    /**
     * 获取空间查询方法
     *
     * @param queryMode 查询模式
     * @return result
     */
    private String getFuncNameByMode(SpatialQueryMode queryMode) {
        // A mode with no case leaves the empty string, and a null queryMode throws in the switch.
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
            default:
                break;
        }
        return result;
    }

    /**
     * Each row must be JSON text, as st_asgeojson or row_to_json produce; with containsGeo false
     * the geometry member is removed before the row is added.
     */
    private JSONArray excuteQuerySql(String sql, boolean containsGeo) {
        Query nativeQuery = entityManager.createNativeQuery(sql);
        nativeQuery.unwrap(NativeQueryImpl.class);
        List<String> list = nativeQuery.getResultList();
        JSONArray jsonArray = new JSONArray();
        for (String json : list) {
            JSONObject jsonObject = JSONObject.parseObject(json);
            if (!containsGeo) {
                jsonObject.remove("geometry");
            }
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }

    /**
     * getSingleResult needs exactly one row, and callers cast the scalar to the type their SQL
     * returns.
     */
    private Object getOne(String sql) {
        Query nativeQuery = entityManager.createNativeQuery(sql);
        nativeQuery.unwrap(NativeQueryImpl.class);
        return nativeQuery.getSingleResult();
    }


    /**
     * 计算区域内某一图层的图形数量
     *
     * @param geometry 参数
     * @return 数量
     */
    private BigInteger countAreaNum(JSONObject geometry, String name) {
        String sql = "";
        StringBuilder sb = new StringBuilder("");
        // Both geometries are tagged 4490, so a layer stored in another SRID is relabelled, not
        // transformed. count returns bigint, which arrives as the BigInteger cast below.
        sb.append("select count(h.*) from ").append("\"").append(escapeIdentifier(name)).append("\"").
                append(" h where ST_Intersects(").append("ST_SetSRID(").append("ST_GeomFromGeoJSON('").append(escapeLiteral(geometry)).append("'),4490),").
                append("ST_SetSRID(h.smgeometry,4490)) ");
        sql = sb.toString();
        return (BigInteger) getOne(sql);

    }

    /**
     * 计算区域内某一图层的面积之和
     *
     * @param geometry 参数
     * @param name     图层
     * @param con      图层面积条件
     * @return 面积
     */
    private double calcArea(JSONObject geometry, String name, String con) {
        String sql = "";
        StringBuilder sb = new StringBuilder("");
        // Fetches every feature of layer name that intersects the geometry and also satisfies con,
        // which is appended as is and must be empty or begin with and.
        sb.append("select st_asgeojson(h.*) from ").append("\"").append(escapeIdentifier(name)).append("\"").
                append(" h where ST_Intersects(").append("ST_SetSRID(").append("ST_GeomFromGeoJSON('").append(escapeLiteral(geometry)).append("'),4490),").
                append("ST_SetSRID(h.smgeometry,4490)) ").append(con);
        sql = sb.toString();
        JSONArray jsonArray = excuteQuerySql(sql, true);
        double area = 0.0;

        // Each feature's intersection area comes from its own query, and the areas are summed.
        for (int i = 0; i < jsonArray.size(); i++) {
            area += getIntersectArea(geometry, jsonArray.getJSONObject(i));
        }

        return area;
    }

    /**
     * 求地块与某一区域A的交叉面积
     *
     * @param geometry 参数
     * @param jsonObject    区域A
     * @return 交叉面积
     */
    private double getIntersectArea(JSONObject geometry, JSONObject jsonObject) {
        String calcSql = "";
        // The feature geometry is made valid before intersecting because it may self-intersect;
        // the intersection then goes back through GeoJSON, is re-tagged 4490 and is reprojected to
        // 4527 for the area.
        StringBuilder calcSb = new StringBuilder("");
        // 求交叉面积
        calcSb.append("select st_area(st_transform(").append("ST_SetSRID(ST_GeomFromGeoJSON(")
                .append("(select st_asgeojson(st_intersection(ST_SetSRID(ST_GeomFromGeoJSON(")
                .append("(SELECT st_asgeojson(ST_MakeValid(ST_GeomFromGeoJSON('").append(escapeLiteral(jsonObject.getJSONObject("geometry"))).append("'))))")
                .append("),4490),ST_SetSRID(ST_GeomFromGeoJSON('").append(escapeLiteral(geometry)).append("'),4490))))),4490),4527))");
        calcSql = calcSb.toString();
        return (Double) getOne(calcSql);

    }


    /**
     * 计算区域内某一图层的面积之和和次级区域信息
     *
     * @param geometry  参数
     * @param condition 查询条件
     * @param areaName  区域
     * @return 集合
     */
    private JSONArray createChildren(JSONObject geometry, String condition, String areaName) {
        String sql = "";
        StringBuilder sb = new StringBuilder("");
        // Reads jsydgzq directly, so the children always describe management zones, whichever
        // layer the caller analyzed.
        sb.append("select st_asgeojson(h.*) from ").append("\"").append("jsydgzq").append("\"").
                append(" h where ST_Intersects(").append("ST_SetSRID(").append("ST_GeomFromGeoJSON('").append(escapeLiteral(geometry)).append("'),4490),").
                append("ST_SetSRID(h.smgeometry,4490)) ").append(condition);
        sql = sb.toString();
        JSONArray jsonArray = excuteQuerySql(sql, true);
        JSONArray childrenArr = new JSONArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            // The name is the raw gzqlxdm code from the properties, lowercase because the unquoted
            // GZQLXDM column name folds to lowercase.
            jsonObject.put("controlAreaName", jsonArray.getJSONObject(i).getJSONObject("properties").get("gzqlxdm"));
            jsonObject.put("controlAreaSize", getIntersectArea(geometry, jsonArray.getJSONObject(i)));
            jsonObject.put("areaName", areaName);
            // Stores the GeoJSON text that getIntersection returns, not a parsed object.
            jsonObject.put("geometry", getIntersection(geometry, jsonArray.getJSONObject(i).getJSONObject("geometry")));
            childrenArr.add(jsonObject);
        }
        return childrenArr;
    }


    /**
     * 获得两者的交集图形 jsonObject 的区域需要MakeValid  可能存在自相交
     *
     * @param geometry   参数   地块
     * @param jsonObject 区域
     * @return 交集图形的 GeoJSON
     */

    private Object getIntersection(JSONObject geometry, JSONObject jsonObject) {
        String sql = "";
        StringBuilder sb = new StringBuilder("");
        // Unlike getIntersectArea, this keeps the intersection in 4490 and returns its GeoJSON
        // without measuring it.
        sb.append("select st_asgeojson(st_intersection(ST_SetSRID(ST_GeomFromGeoJSON(")
                .append("(SELECT st_asgeojson(ST_MakeValid(ST_GeomFromGeoJSON('").append(escapeLiteral(jsonObject)).append("'))))")
                .append("),4490),ST_SetSRID(ST_GeomFromGeoJSON('").append(escapeLiteral(geometry)).append("'),4490)))");
        sql = sb.toString();
        return getOne(sql);
    }

    /**
     * 转义双引号包裹的标识符（表名、字段名）
     */
    static String escapeIdentifier(Object name) {
        // Doubling each double quote keeps a name such as a"b inside the surrounding quotes as
        // a""b; a null name becomes the text null.
        return String.valueOf(name).replace("\"", "\"\"");
    }

    /**
     * 转义单引号包裹的字符串常量
     */
    static String escapeLiteral(Object value) {
        // Doubling each single quote turns O'Hare into O''Hare; a JSONObject is first turned into
        // its JSON text by String.valueOf.
        return String.valueOf(value).replace("'", "''");
    }

}
