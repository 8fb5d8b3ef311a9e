/*
 * Runs PostGIS spatial analyses by assembling native SQL strings and executing them through a JPA
 * EntityManager. assistLocation returns first-layer features matching a filter and a spatial
 * predicate, minus those that intersect any later layer. calcArea measures one geometry.
 * analysisRule walks groups of rules, counting intersecting features and summing clipped areas per
 * rule, and for jsydgzq also builds a tree of control-area categories with per-feature children.
 * GeoJSON inputs are tagged SRID 4490, areas come from st_area after transforming to SRID 4527,
 * and geometry text and table names are escaped before being spliced in.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.constant.SpatialQueryMode;
import cn.syvatec.ias.datagovern.model.AnalysisRuleParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;
import cn.syvatec.ias.datagovern.service.AnalysisService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.hibernate.query.internal.NativeQueryImpl;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 空间分析服务实现-基于postgis
 */
@Service
@Transactional(readOnly = false)
public class AnalysisServiceImpl implements AnalysisService {

    /**
     * All SQL in this class runs on this entity manager, bound to the entityManagerData1 unit,
     * through excuteQuerySql or getOne.
     */
    @PersistenceContext(unitName="entityManagerFactoryData1", name="entityManagerData1")
    EntityManager entityManager;
    /**
     * 辅助选址分析
     * @param geometryParameterList 空间数据
     * @return
     */
    @Override
    public String assistLocation(List<GeometryParameter> geometryParameterList) {
        String sql = "";
        StringBuilder sb = new StringBuilder("");
        //仅在传入的几何集合非空时拼接查询
        if(0!=geometryParameterList.size()&&null!=geometryParameterList.get(0).getFeature()&&0!=geometryParameterList.get(0).getFeature().size()){
            for(int i=0;i<geometryParameterList.size();i++){
                GeometryParameter geometryParameter = geometryParameterList.get(i);
                // Element 0 supplies the base select, its filter and its predicate, and every
                // later element appends an except clause. List order therefore matters: rows
                // always come from the first layer.
                if(0==i){
                    //第一图层
                    JSONObject geo = geometryParameter.getFeature();
                    JSONObject geometry = geo.getJSONObject("geometry");
                    // The filter is wrapped in parentheses so an or inside it stays bound to the
                    // spatial test after and. The predicate takes the input geometry first and the
                    // row geometry second, which matters for directional modes such as ST_Within
                    // versus ST_Contains.
                    sb.append("select st_asgeojson(h.*) from ")
                            .append("\"")
                            .append(escapeIdentifier(geometryParameter.getName()))
                            .append("\"")
                            .append(" h where (")
                            .append(geometryParameter.getAttributeFilter())//通过扩展字段进行属性过滤
                            .append(") and ")
                            .append(getFuncNameByMode(geometryParameter.getQueryMode())) //几何关系判断
                            .append("(")
                            .append("ST_SetSRID(")
                            .append("ST_GeomFromGeoJSON('")
                            .append(escapeLiteral(geometry))
                            .append("'),4490),h.smgeometry) ");
                }else{
                    // Each except re-selects first-layer rows that intersect layer i, aliased t1,
                    // t2 and so on by index, and removes them by matching GeoJSON text. With
                    // layers A, B and C the query is the A selection except A rows touching B
                    // except A rows touching C; EXCEPT also collapses identical rows.
                    GeometryParameter geometryParameter0 = geometryParameterList.get(0);
                    //将其他所有图层合并再与第一图层做差
                    sb.append("except ")
                            .append("select st_asgeojson(h.*) from ")
                            .append("\"")
                            .append(escapeIdentifier(geometryParameter0.getName()))
                            .append("\"")
                            .append(" h,")
                            .append("\"")
                            .append(escapeIdentifier(geometryParameter.getName()))
                            .append("\"")
                            .append(String.format(" t%s",i))
                            .append(String.format(" where ST_Intersects(h.smgeometry,t%s.smgeometry) ",i));
                }
            }
        }
        sql = sb.toString();
        System.out.println(sql);
        JSONObject resultObj = new JSONObject();
        // An empty string means the guard above failed, so no SQL is sent.
        resultObj.put("features", sql.isEmpty() ? new JSONArray() : excuteQuerySql(sql,true));
        return JSONObject.toJSONString(resultObj);
    }

    /**
     * 面积计算
     * @param feature
     * @return
     */
    @Override
    public String calcArea(JSONObject feature) {
        String sql = "";
        StringBuilder sb = new StringBuilder("");
        JSONObject geometry = feature.getJSONObject("geometry"); //目标几何
        // One scalar: the geometry is tagged 4490, transformed to 4527 and measured, and getOne's
        // single value is stored under features.
        sb.append("select st_area(st_transform(")
                .append("ST_SetSRID(ST_GeomFromGeoJSON('")
                .append(escapeLiteral(geometry))
                .append("'),4490),4527))");
        sql = sb.toString();
        JSONObject resultObj = new JSONObject();
        resultObj.put("features", getOne(sql));
        return JSONObject.toJSONString(resultObj);
    }

    /**
     * 开发利用规则符合性分析算法
     * @param analysisRuleParameterList 开发规则
     * @return
     */
    @Override
    public String analysisRule(List<List<AnalysisRuleParameter>> analysisRuleParameterList) {
        // result gets one row per rule and controlAreas one tree per jsydgzq rule; both are
        // serialised to strings before being nested, so callers must parse them again.
        JSONArray result = new JSONArray();
        JSONArray controlAreas = new JSONArray();
        // controlArea is created once per rule group and is filled and added only when that group
        // contains a jsydgzq rule.
        analysisRuleParameterList.forEach(analysisRuleParameter -> {
            JSONObject controlArea = new JSONObject();
            for (int i = 0; i < analysisRuleParameter.size(); i++) {
                AnalysisRuleParameter analysisRule = analysisRuleParameter.get(i);
                JSONObject jsonObject1 = new JSONObject();
                // For layers other than cskzx, areaTotal is the number of intersecting features
                // and conflictArea the summed clipped area. For jsydgzq the conflict excludes
                // codes 030, 040 and 050, which are reported below under 允许建设区.
                if(!"cskzx".equals(analysisRule.getName())){ // 城市控制线需要进行合并处理
                    jsonObject1.put("conditionName",analysisRule.getConditionName());
                    jsonObject1.put("areaName",analysisRule.getAreaName());
                    BigInteger numArea = countAreaNum(analysisRule.getFeature().getJSONObject("geometry"), analysisRule.getName());
                    jsonObject1.put("areaTotal",numArea);
                    String condition = "";
                    if("jsydgzq".equals(analysisRule.getName())){
                        condition = "and h.GZQLXDM NOT in ('030','040','050')";
                    }
                    double conflictArea = calcArea(analysisRule.getFeature().getJSONObject("geometry"), analysisRule.getName(),condition);
                    jsonObject1.put("conflictArea",conflictArea);

                }else{
                    //城市控制线
                    //合并分为SPATIAL_COLLECT 仅获取集合，ST_UNION 合并相邻图形并返回合并的多边形。
                    String sql = "";
                    StringBuilder sb = new StringBuilder("");
                    // Subtracts the union of all cskzx shapes from the rule geometry and returns
                    // the remainder as GeoJSON. No features are counted, so areaTotal is reported
                    // as "-".
                    sb.append("SELECT st_asgeojson(ST_Difference(st_setsrid(ST_GeomFromGeoJSON(")
                            .append("'")
                            .append(escapeLiteral(analysisRule.getFeature().getJSONObject("geometry")))
                            .append("'")
                            .append("),4490),st_setsrid((SELECT st_asgeojson(st_union (smgeometry )) FROM cskzx),4490)))");
                    sql = sb.toString();
                    // A select with no table in FROM yields one row, so the loop normally measures
                    // one remainder, the same way public calcArea does.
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
                        double area1 = (double) o;
                        area += area1;
                    }
                    jsonObject1.put("conditionName",analysisRule.getConditionName());
                    jsonObject1.put("areaName",analysisRule.getAreaName());
                    jsonObject1.put("areaTotal","-");
                    jsonObject1.put("conflictArea",area);
                }
                result.add(jsonObject1);

                // jsydgzq also gets a breakdown: the whole overlap first, then four categories by
                // GZQLXDM set, each with its own area and per-feature children from
                // createChildren.
                if("jsydgzq".equals(analysisRule.getName())){
                    // An empty condition sums over every intersecting feature. The four category
                    // sets are disjoint, so for example category areas 2 + 3 + 1 + 0.5 add up to
                    // this total only when each feature's code falls in one of them.
                    double conflictArea = calcArea(analysisRule.getFeature().getJSONObject("geometry"), analysisRule.getName(),"");
                    controlArea.put("controlAreaName", "建设用地管制区");
                    controlArea.put("controlAreaSize", conflictArea);
                    controlArea.put("areaName", analysisRule.getAreaName());
                    JSONArray childArr = new JSONArray();
                    //获取相交面积
                    JSONObject ysjs = new JSONObject();
                    JSONObject geometry = analysisRule.getFeature().getJSONObject("geometry");
                    ysjs.put("controlAreaName", "允许建设区");
                    double areaSize3 = calcArea(geometry,analysisRule.getName(), "and h.GZQLXDM in ('030','040','050')");
                    ysjs.put("controlAreaSize", areaSize3);
                    ysjs.put("areaName", analysisRule.getAreaName());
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
        // Nested as JSON strings, so the outer object holds two string values rather than arrays.
        resultObj.put("result", JSONObject.toJSONString(result));
        resultObj.put("control", JSONObject.toJSONString(controlAreas));
        return JSONObject.toJSONString(resultObj);
    }



    /**
     * 根据几何关系查询模式获取对应的执行函数
     * @param queryMode 几何关系查询模式
     * @return
     */
    private String getFuncNameByMode(SpatialQueryMode queryMode){
        // Maps each SpatialQueryMode to its PostGIS predicate name; a mode not listed yields the
        // empty string.
        String result = "";
        switch (queryMode){
            case WITHIN:result = "ST_Within"; break;
            case CONTAIN:result="ST_Contains"; break;
            case CROSS:result="ST_Crosses"; break;
            case OVERLAP:result="ST_Overlaps"; break;
            case TOUCH:result="ST_Touches"; break;
            case DISJOINT:result="ST_Disjoint"; break; //用于标识不相交
            case INTERSECT:result="ST_Intersects"; break; //用于标识相交
            case IDENTITY:result="ST_Equals"; break; //用于标识两个几何图形之间的完全相等
            default : break;
        }
        return result;
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private String escapeLiteral(Object value) {
        // Doubling single quotes is the SQL escape inside a '...' literal, for example O'Brien
        // becomes O''Brien; String.valueOf turns null into the text null.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 转义SQL标识符中的双引号
     */
    private String escapeIdentifier(String name) {
        // Doubles embedded double quotes so the name reads as one identifier inside "..." (a"b
        // becomes a""b); callers add the surrounding quotes.
        return String.valueOf(name).replace("\"", "\"\"");
    }

    /**
     * 执行查询，containsGeo为false时排除geometry属性，避免序列化geo数据
     * @param sql
     * @return
     */
    private JSONArray excuteQuerySql(String sql, boolean containsGeo) {
        // Each result row must be one text column of GeoJSON. st_asgeojson on a whole row h.*
        // gives a Feature with properties and geometry, which is why geometry can be removed here.
        Query query = entityManager.createNativeQuery(sql);
        NativeQueryImpl nativeQuery = query.unwrap(NativeQueryImpl.class);
        List<String> list = nativeQuery.getResultList();
        JSONArray jsonArray = new JSONArray();
        for (String str : list) {
            JSONObject obj = JSONObject.parseObject(str);
            if(!containsGeo){
                obj.remove("geometry");
            }
            jsonArray.add(obj);
        }
        return jsonArray;
    }

    /**
     * For queries that return exactly one row and column; JPA's getSingleResult throws otherwise.
     * Callers cast the value to the expected type, BigInteger for count and double for st_area.
     */
    private Object getOne(String sql) {
        Query query = entityManager.createNativeQuery(sql);
        NativeQueryImpl nativeQuery = query.unwrap(NativeQueryImpl.class);
        return nativeQuery.getSingleResult();
    }

    /**
     * 获取相交图斑数量
     *
     */
    private BigInteger countAreaNum(JSONObject geometry, String name) {
        String sql = "";
        StringBuilder sb = new StringBuilder("");
        // h.smgeometry is also tagged 4490, so both ST_Intersects arguments share an SRID even if
        // the stored SRID differs.
        sb.append("select count(h.*) from ")
                .append("\""+escapeIdentifier(name)+"\"")
                .append(" h where ST_Intersects(")
                .append("ST_SetSRID(")
                .append("ST_GeomFromGeoJSON('")
                .append(escapeLiteral(geometry))
                .append("'),4490),")
                .append("ST_SetSRID(h.smgeometry,4490)) ");
        sql = sb.toString();
        Object o = getOne(sql);
        // Hibernate maps the bigint from count to BigInteger here.
        return (BigInteger)o;
    }


    /**
     * 查询相交面积
     * @param geometry 相交图斑
     * @return
     */
    private double calcArea(JSONObject geometry, String name, String condition) {
        String sql = "";
        StringBuilder sb = new StringBuilder("");
        // Finds intersecting features of the named layer, narrowed by condition (raw SQL starting
        // with and, or empty), then sums each feature's clipped area; two features overlapping the
        // input by 120 and 80 give 200.
        sb.append("select st_asgeojson(h.*) from ")
                .append("\"")
                .append(escapeIdentifier(name))
                .append("\"")
                .append(" h where ST_Intersects(")
                .append("ST_SetSRID(")
                .append("ST_GeomFromGeoJSON('")
                .append(escapeLiteral(geometry))
                .append("'),4490),")
                .append("ST_SetSRID(h.smgeometry,4490)) ")
                .append(condition);
        sql = sb.toString();
        JSONArray jsonArray = excuteQuerySql(sql, true);
        //获取相交面积并求和
        double area = 0;
        for (int i = 0; i < jsonArray.size(); i++) {
            double amount = getIntersectArea(geometry, jsonArray.getJSONObject(i));
            area = area + amount;
        }
        return area;
    }

    /**
     * 用于获取相交面积
     * @param geometry
     * @param jsonObject
     * @return
     */
    private double getIntersectArea(JSONObject geometry, JSONObject jsonObject) {
        String sql1 = "";
        StringBuilder sb1 = new StringBuilder("");
        // Repairs the feature geometry with ST_MakeValid from its text literal, intersects it with
        // the input, and measures the result in 4527. Shapes go back and forth through
        // st_asgeojson text between steps, and each step re-applies SRID 4490.
        sb1.append("select st_area(st_transform(")
                .append("ST_SetSRID(ST_GeomFromGeoJSON(")
                .append("(select st_asgeojson(st_intersection(ST_SetSRID(ST_GeomFromGeoJSON(")
                .append("(SELECT st_asgeojson(ST_MakeValid(")
                .append("'").append(escapeLiteral(jsonObject.getJSONObject("geometry"))).append("'")
                .append(")))")
                .append("),4490),ST_SetSRID(ST_GeomFromGeoJSON(")
                .append("'")
                .append(escapeLiteral(geometry))
                .append("'")
                .append("),4490))))),4490),4527))");
        sql1 = sb1.toString();
        Object o1 = getOne(sql1);
        return (double)o1;
    }

    /**
     * Same selection as calcArea but always on jsydgzq. It gives one child per intersecting
     * feature, with the feature's code as its name, its clipped area, the rule's areaName and its
     * clipped shape.
     */
    private JSONArray createChildren(JSONObject geometry, String condition,String areaName) {
        String sql = "";
        StringBuilder sb = new StringBuilder("");
        sb.append("select st_asgeojson(h.*) from ")
                .append("\"")
                .append("jsydgzq")
                .append("\"")
                .append(" h where ST_Intersects(")
                .append("ST_SetSRID(")
                .append("ST_GeomFromGeoJSON('")
                .append(escapeLiteral(geometry))
                .append("'),4490),")
                .append("ST_SetSRID(h.smgeometry,4490)) ")
                .append(condition);
        sql = sb.toString();
        JSONArray jsonArray = excuteQuerySql(sql, true);
        JSONArray childrenArr = new JSONArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject1 = new JSONObject();
            //名称 插入gzqlxdm
            Object gzqlxdm = jsonArray.getJSONObject(i).getJSONObject("properties").get("gzqlxdm");
            jsonObject1.put("controlAreaName", gzqlxdm);
            //获取相交面积
            double areaSize = getIntersectArea(geometry, jsonArray.getJSONObject(i));
            jsonObject1.put("controlAreaSize", areaSize);
            jsonObject1.put("areaName", areaName);
            //获取相交图形
            Object intersection = getIntersection(geometry, jsonArray.getJSONObject(i).getJSONObject("geometry"));
            jsonObject1.put("geometry", intersection);
            childrenArr.add(jsonObject1);
        }
        return childrenArr;
    }

    /**
     * 用于获取相交图形
     * @param geometry
     * @param jsonObject
     * @return
     */
    private Object getIntersection(JSONObject geometry, JSONObject jsonObject) {
        String sql1 = "";
        StringBuilder sb1 = new StringBuilder("");
        // Same repair-and-intersect steps as getIntersectArea, but returns the clipped shape's
        // GeoJSON text, stored in the child as a string rather than a parsed object.
        sb1.append("select st_asgeojson(st_intersection(ST_SetSRID(ST_GeomFromGeoJSON(")
                .append("(SELECT st_asgeojson(ST_MakeValid(")
                .append("'").append(escapeLiteral(jsonObject)).append("'")
                .append(")))")
                .append("),4490),ST_SetSRID(ST_GeomFromGeoJSON(")
                .append("'")
                .append(escapeLiteral(geometry))
                .append("'")
                .append("),4490)))");
        sql1 = sb1.toString();
        return getOne(sql1);
    }
}
