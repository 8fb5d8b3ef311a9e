/*
 * Runs spatial analyses by building native SQL text from GeoJSON geometries, table names and
 * filter fragments, then executing it through the entityManagerData1 persistence context. Results
 * go back to callers as fastjson strings. Every query runs through excuteQuerySql, which parses
 * rows of JSON text into a JSONArray, or through getOne, which returns a single scalar. Each
 * parsed GeoJSON geometry is given SRID 4490, and areas are measured after transforming to SRID
 * 4527. analysisRule builds its report by chaining countAreaNum, the private calcArea,
 * getIntersectArea, createChildren and getIntersection. These issue one query per step and often
 * one more per matched feature.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.constant.SpatialQueryMode;
import cn.syvatec.ias.datagovern.model.AnalysisRuleParameter;
import cn.syvatec.ias.datagovern.model.GeometryParameter;
import cn.syvatec.ias.datagovern.model.SpatialStatisticsParameter;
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
 * 地理分析业务类
 **/
@Service
@Transactional(
        readOnly = false
)
public class AnalysisServiceImpl implements AnalysisService {

    /**
     * All queries in this class use this entity manager, bound to the entityManagerFactoryData1
     * unit, and run inside the class-level read-write transaction.
     */
    @PersistenceContext(
            unitName = "entityManagerFactoryData1",name = "entityManagerData1"
    )
    EntityManager entityManager;

    /**
     * Returns {"features":[...]} holding the GeoJSON features of the first parameter's table that
     * match its attribute filter and spatial mode, minus any that intersect a feature of a later
     * table. Only the first parameter supplies the geometry, filter and mode; later entries
     * contribute just their table names. For example, with parameters A, B and C, the query is
     * select-from-A, EXCEPT rows of A intersecting B, EXCEPT rows of A intersecting C.
     */
    @Override
    public String assistLocation(List<GeometryParameter> geometryParameterList) {
        String sql="";

        StringBuilder sb=new StringBuilder("");

        // The checks are ordered so that get(0) runs only on a non-empty list and size() only on a
        // non-null feature. If either check fails, no query is issued and an empty features array
        // is returned.
        if(0==geometryParameterList.size()||null==geometryParameterList.get(0).getFeature()||0==geometryParameterList.get(0).getFeature().size()){
            //url没要素
            JSONObject emptyResult=new JSONObject();
            emptyResult.put("features",new JSONArray());
            return JSONObject.toJSONString(emptyResult);
        }
        else{
            for (int i = 0; i < geometryParameterList.size(); i++) {
                GeometryParameter geometryParameter=geometryParameterList.get(i);
                if(0==i){
                    JSONObject feature=geometryParameter.getFeature();
                    JSONObject geometry=feature.getJSONObject("geometry");
                    // The attribute filter is wrapped in parentheses so that an OR inside it
                    // cannot escape the AND with the spatial predicate. The input geometry is the
                    // first argument and h.smgeometry the second, so CONTAIN keeps features that
                    // lie inside the input shape.
                    sb.append("select st_asgeojson(h.*) from "
                    ).append("\"")
                            .append(escapeIdent(geometryParameter.getName()))
                            .append("\""
                            ).append(" h"
                            ).append(" where ("
                            ).append(geometryParameter.getAttributeFilter()
                            ).append(") and "
                            ).append(getFuncNameByMode(geometryParameter.getQueryMode())
                            ).append("("
                            ).append("ST_SetSRID("
                            ).append("ST_GeomFromGeoJSON('"
                            ).append(geometry
                            ).append("'),4490),h."
                            ).append("smgeometry) ");
                }
                else{
                    GeometryParameter geometryParameter0=geometryParameterList.get(0);

                    // Each later table gets a distinct alias, t1, t2 and so on, taken from the
                    // loop index. EXCEPT removes rows by value, so it depends on st_asgeojson(h.*)
                    // producing the same text for the same row of the first table in both
                    // branches.
                    sb.append("except "
                    ).append("select st_asgeojson(h.*) from "
                    ).append("\"").append(escapeIdent(geometryParameter0.getName())
                    ).append("\"").append(" h"
                    ).append(",").append("\""
                    ).append(escapeIdent(geometryParameter.getName())
                    ).append("\""
                    ).append(String.format(" t%s",i)
                    ).append(String.format(" where ST_Intersects(h.smgeometry,t%s.smgeometry) ",i)
                    );
                }
            }
        }

        sql=sb.toString();
        System.out.println(sql);
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("features",excuteQuerySql(sql,true));
        return JSONObject.toJSONString(jsonObject);
    }

    /**
     * 计算面积，给定简单几何面
     * @param feature
     * @return
     */
    @Override
    public String calcArea(JSONObject feature) {
        // Returns the area of a single feature's geometry. It is measured after transforming from
        // SRID 4490 to 4527, so the value is in the units of SRID 4527 rather than degrees. The
        // scalar is placed under the key "features".
        String sql="";

        StringBuilder sb=new StringBuilder("");

        JSONObject geometry=feature.getJSONObject("geometry");

        sb.append("select st_area(st_transform("
        ).append("ST_SetSRID("
        ).append("ST_GeomFromGeoJSON('"
        ).append(geometry
        ).append("'),4490),4527))");
        sql=sb.toString();

        JSONObject jsonObject=new JSONObject();
        jsonObject.put("features",getOne(sql));
        return JSONObject.toJSONString(jsonObject);
    }

    /**
     * 分析性规则校验
     * @param analysisRuleParameterList
     * @return
     */
    @Override
    public String analysisRule(List<List<AnalysisRuleParameter>> analysisRuleParameterList) {
        // Each inner list is one group of rules. Every rule adds a row to result with its
        // conditionName, areaName, areaTotal and conflictArea. A rule named jsydgzq also adds a
        // control-area tree for its group to controlAreas.
        JSONArray result=new JSONArray();
        JSONArray controlAreas=new JSONArray();

        // One controlArea object is made per inner list. It is filled and appended only when that
        // list contains a jsydgzq rule.
        analysisRuleParameterList.forEach(analysisRuleParameter -> {
            JSONObject controlArea=new JSONObject();
            for (int i = 0; i <analysisRuleParameter.size() ; i++) {
                AnalysisRuleParameter analysisRule=analysisRuleParameter.get(i);
                JSONObject jsonObject=new JSONObject();
                // For rules other than cskzx, areaTotal is the count of features in the rule's
                // table that intersect the rule geometry. conflictArea is the summed intersection
                // area; for jsydgzq, features whose GZQLXDM is 030, 040 or 050 are excluded from
                // that sum.
                if(!"cskzx".equals(analysisRule.getName())){
                    jsonObject.put("conditionName",analysisRule.getConditionName());
                    jsonObject.put("areaName",analysisRule.getAreaName());
                    jsonObject.put("areaTotal",countAreaNum(analysisRule.getFeature().getJSONObject("geometry"),analysisRule.getName()));
                    String condition="";
                    if("jsydgzq".equals(analysisRule.getName())){
                        condition="and h.GZQLXDM NOT in ('030','040','050')";
                    }
                    double conflictArea=calcArea(analysisRule.getFeature().getJSONObject("geometry"),analysisRule.getName(),condition);
                    jsonObject.put("conflictArea",conflictArea);
                }
                else{
                    // For cskzx, the query takes the rule geometry minus the union of all cskzx
                    // features. The area of whatever remains is reported as conflictArea, and
                    // areaTotal is "-" because no count is made.
                    String sql="";

                    StringBuilder sb=new StringBuilder("");

                    sb.append("SELECT st_asgeojson(ST_Difference(st_setsrid(ST_GeomFromGeoJSON("
                    ).append("'").append(analysisRule.getFeature().getJSONObject("geometry")).append("'),4490),"
                    ).append("st_setsrid((SELECT st_asgeojson(st_union (smgeometry )) FROM cskzx),4490)))");
                    sql=sb.toString();
                    JSONArray jsonArray =excuteQuerySql(sql,true);

                    double area = 0;
                    for (int j = 0; j < jsonArray.size(); j++) {
                        String calcSql="";

                        StringBuilder calcSb=new StringBuilder("");
                        calcSb.append("select st_area(st_transform("
                        ).append("ST_SetSRID("
                        ).append("ST_GeomFromGeoJSON('"
                        ).append(jsonArray.getJSONObject(j)
                        ).append("'),4490),4527))");
                        calcSql=calcSb.toString();
                        // The cast unboxes the Object from getOne, so the area query must yield a
                        // Double. Areas from every returned row are added together.
                        area+=((double) getOne(calcSql));
                    }
                    jsonObject.put("conditionName",analysisRule.getConditionName());
                    jsonObject.put("areaName",analysisRule.getAreaName());
                    jsonObject.put("areaTotal","-");
                    jsonObject.put("conflictArea",area);
                }
                result.add(jsonObject);

                //冲突地块分析
                if("jsydgzq".equals(analysisRule.getName())){
                    double conflictArea=calcArea(analysisRule.getFeature().getJSONObject("geometry"),analysisRule.getName(),"");
                    controlArea.put("controlAreaName","建设用地管制区");
                    controlArea.put("controlAreaSize",conflictArea);
                    controlArea.put("areaName",analysisRule.getAreaName());
                    JSONArray childArr=new JSONArray();
                    JSONObject allow=new JSONObject();
                    JSONObject geometry=analysisRule.getFeature().getJSONObject("geometry");
                    allow.put("controlAreaName","允许建设区");
                    allow.put("controlAreaSize",calcArea(geometry,analysisRule.getName(),"and h.GZQLXDM in ('030','040','050')"));
                    allow.put("areaName",analysisRule.getAreaName());
                    allow.put("children",createChildren(geometry,"and h.GZQLXDM in ('030','040','050')",analysisRule.getAreaName()));
                    childArr.add(allow);
                    JSONObject restrict=new JSONObject();
                    restrict.put("controlAreaName","限制建设区");
                    restrict.put("controlAreaSize",calcArea(geometry,analysisRule.getName(),"and h.GZQLXDM in ('010','090','060','100')"));
                    restrict.put("areaName",analysisRule.getAreaName());
                    restrict.put("children",createChildren(geometry,"and h.GZQLXDM in ('010','090','060','100')",analysisRule.getAreaName()));
                    childArr.add(restrict);
                    JSONObject condition=new JSONObject();
                    condition.put("controlAreaName","有条件建设区");
                    condition.put("controlAreaSize",calcArea(geometry,analysisRule.getName(),"and h.GZQLXDM = '020'"));
                    condition.put("areaName",analysisRule.getAreaName());
                    condition.put("children",createChildren(geometry,"and h.GZQLXDM = '020'",analysisRule.getAreaName()));
                    childArr.add(condition);
                    JSONObject prohibit=new JSONObject();
                    prohibit.put("controlAreaName","禁止建设区");
                    prohibit.put("controlAreaSize",calcArea(geometry,analysisRule.getName(),"and h.GZQLXDM in ('080','070')"));
                    prohibit.put("areaName",analysisRule.getAreaName());
                    prohibit.put("children",createChildren(geometry,"and h.GZQLXDM in ('080','070')",analysisRule.getAreaName()));
                    childArr.add(prohibit);
                    controlArea.put("children",childArr);
                    controlAreas.add(controlArea);
                }
            }
        });
        JSONObject jsonObject=new JSONObject();
        // result and control are stored as JSON strings inside the outer object, so callers must
        // parse them a second time.
        jsonObject.put("result",JSONObject.toJSONString(result));
        jsonObject.put("control",JSONObject.toJSONString(controlAreas));
        return JSONObject.toJSONString(jsonObject);
    }

    @Override
    public String spatialStatistics(SpatialStatisticsParameter spatialStatisticsParameter){
        JSONObject feature=spatialStatisticsParameter.getFeature();
        JSONObject geometry=feature.getJSONObject("geometry");
        // %1$s is the lowercased, quote-escaped field, %2$s the geometry with single quotes
        // doubled, and %3$s the table name. Lowercasing matters because the quoted identifier must
        // match PostgreSQL's folded column names. Each intersecting feature is repaired with
        // st_makevalid before intersection. Features are then grouped by the field, and each group
        // becomes one JSON row, for example {"<field>":"A","count":3,"area":12.5}. A null field
        // makes toLowerCase throw before any query runs.
        String sql=String.format("SELECT row_to_json(x.*) FROM (SELECT t.\"%1$s\",COUNT(t.\"%1$s\"),SUM(t.area) as area FROM\n" +
                "(select st_area(st_transform(ST_Intersection(ST_SetSRID(ST_GeomFromGeoJSON('%2$s'),4490),st_makevalid(h.smgeometry)),4527)) as area,h.\"%1$s\" FROM \"%3$s\" h WHERE ST_Intersects(ST_SetSRID(ST_GeomFromGeoJSON('%2$s'),4490),h.smgeometry)) t\n" +
                "GROUP BY t.\"%1$s\") x",escapeIdent(spatialStatisticsParameter.getFiled().toLowerCase()),escapeLiteral(geometry),escapeIdent(spatialStatisticsParameter.getName()));
        System.out.println(sql);
        return JSONObject.toJSONString(excuteQuerySql(sql,true));
    }

    /**
     * 根据空间关系模式获取ST-函数名（同OGC标准）
     * @param queryMode
     * @return
     */
    private String getFuncNameByMode(SpatialQueryMode queryMode){
        // Maps each spatial mode to the ST_ predicate of the same meaning. A mode without a case
        // yields an empty string, and a null mode makes the switch throw NullPointerException.
        String result="";
        switch (queryMode){
            case CONTAIN:
                result="ST_Contains";
                break;
            case CROSS:
                result="ST_Crosses";
                break;
            case DISJOINT:
                result="ST_Disjoint";
                break;
            case IDENTITY:
                result="ST_Equals";
                break;
            case INTERSECT:
                result="ST_Intersects";
                break;
            case OVERLAP:
                result="ST_Overlaps";
                break;
            case TOUCH:
                result="ST_Touches";
                break;
            case WITHIN:
                result="ST_Within";
                break;
            default:
                break;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private JSONArray excuteQuerySql(String sql,boolean containsGeo){
        Query nativeQuery=entityManager.createNativeQuery(sql);
        nativeQuery.unwrap( NativeQueryImpl.class );
        List<String> list=nativeQuery.getResultList();
        JSONArray jsonArray=new JSONArray();
        for (String jsonString : list) {
            JSONObject jsonObject=JSONObject.parseObject(jsonString);
            if(!containsGeo){
                jsonObject.remove("geometry");
            }
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }

    /**
     * Doubles embedded double quotes so the value can sit inside a double-quoted identifier.
     * String.valueOf renders a null name as the text null.
     */
    private String escapeIdent(String value){
        return String.valueOf(value).replace("\"","\"\"");
    }

    /**
     * Doubles single quotes so the value's text, which for a JSONObject is its JSON form, can sit
     * inside a single-quoted SQL literal.
     */
    private String escapeLiteral(Object value){
        return String.valueOf(value).replace("'","''");
    }

    /**
     * JPA's getSingleResult throws when the query returns no row or several rows. The aggregate
     * and single-expression queries built here each return exactly one row.
     */
    private Object getOne(String sql){
        Query nativeQuery=entityManager.createNativeQuery(sql);
        nativeQuery.unwrap( NativeQueryImpl.class );
        return nativeQuery.getSingleResult();
    }

    /**
     * 根据提供的几何图形判断是否存在某图层冲突
     * @param geometry
     * @param name
     * @return
     */
    private BigInteger countAreaNum(JSONObject geometry,String name){
        String sql="";

        StringBuilder sb=new StringBuilder("");

        // Counts the rows of the named table whose geometry, forced to SRID 4490, intersects the
        // input. The count comes back from the query as a BigInteger, which the cast below relies
        // on.
        sb.append("select count(h.*) from "
        ).append("\"").append(name
        ).append("\"").append(" h"
        ).append(" where ST_Intersects("
        ).append("ST_SetSRID("
        ).append("ST_GeomFromGeoJSON('"
        ).append(geometry
        ).append("'),4490),ST_SetSRID(h.smgeometry,4490)) ");

        sql=sb.toString();

        return (BigInteger)getOne(sql);
    }

    /**
     * 根据提供冲突几何和受影响图层计算冲突面积
     * @param geometry
     * @param name
     * @return
     */
    private double calcArea(JSONObject geometry,String name,String condition){
        String sql="";

        StringBuilder sb=new StringBuilder("");

        // condition is appended raw after the predicate, so it must be empty or begin with "and".
        // The area is then built from one extra query per matched feature. For example, three
        // matches lead to one select plus three getIntersectArea calls, and overlapping features
        // each add their share.
        sb.append("select st_asgeojson(h.*) from "
        ).append("\"").append(escapeIdent(name)
        ).append("\"").append(" h"
        ).append(" where ST_Intersects("
        ).append("ST_SetSRID("
        ).append("ST_GeomFromGeoJSON('"
        ).append(escapeLiteral(geometry)
        ).append("'),4490),ST_SetSRID(h.smgeometry,4490)) "
        ).append(condition);

        sql=sb.toString();
        JSONArray jsonArray=excuteQuerySql(sql,true);
        double area=0;

        for (int i = 0; i < jsonArray.size(); i++) {
            area+=getIntersectArea(geometry,jsonArray.getJSONObject(i));
        }
        return area;
    }

    private double getIntersectArea(JSONObject geometry,JSONObject jsonObject){
        String calcSql="";

        StringBuilder calcSb=new StringBuilder("");
        // Works from the inside out. The feature's "geometry" is repaired with ST_MakeValid,
        // serialized, given SRID 4490 and intersected with the input. The intersection is
        // serialized again, parsed, transformed to SRID 4527 and measured. jsonObject must be a
        // GeoJSON Feature carrying a "geometry" key, as the rows of st_asgeojson(h.*) are.
        calcSb.append("select st_area(st_transform("
        ).append("ST_SetSRID("
        ).append("ST_GeomFromGeoJSON("
        ).append("("
        ).append("select st_asgeojson(st_intersection("
        ).append("ST_SetSRID(ST_GeomFromGeoJSON("
        ).append("(SELECT st_asgeojson(ST_MakeValid(ST_GeomFromGeoJSON('"
        ).append(jsonObject.getJSONObject("geometry")).append("'))))")
        .append("),4490),"
        ).append("ST_SetSRID(ST_GeomFromGeoJSON('"
        ).append(geometry).append("'),4490)")
        .append(")"
        ).append(")"
        ).append(")"
        ).append("),4490),4527))");
        calcSql=calcSb.toString();

        return (double) getOne(calcSql);
    }

    private JSONArray createChildren(JSONObject geometry,String condition,String areaName){
        String sql="";

        StringBuilder sb=new StringBuilder("");

        // Always reads the jsydgzq table. For each matched feature it makes two more queries, one
        // for the intersection area and one for the intersection shape. The child's name is the
        // feature's gzqlxdm property.
        sb.append("select st_asgeojson(h.*) from "
        ).append("\"").append("jsydgzq"
        ).append("\"").append(" h"
        ).append(" where ST_Intersects("
        ).append("ST_SetSRID("
        ).append("ST_GeomFromGeoJSON('"
        ).append(geometry
        ).append("'),4490),ST_SetSRID(h.smgeometry,4490)) "
        ).append(condition);

        sql=sb.toString();
        JSONArray jsonArray=excuteQuerySql(sql,true);
        JSONArray childrenArr=new JSONArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("controlAreaName",jsonArray.getJSONObject(i).getJSONObject("properties").get("gzqlxdm"));
            jsonObject.put("controlAreaSize",getIntersectArea(geometry,jsonArray.getJSONObject(i)));
            jsonObject.put("areaName",areaName);
            jsonObject.put("geometry",getIntersection(geometry,jsonArray.getJSONObject(i).getJSONObject("geometry")));
            childrenArr.add(jsonObject);
        }
        return childrenArr;
    }

    private Object getIntersection(JSONObject geometry,JSONObject area){
        String sql="";

        StringBuilder sb=new StringBuilder("");

        // Returns the GeoJSON text of the repaired area geometry intersected with the input.
        // Because the value is text, createChildren stores it as a JSON string rather than a
        // nested object.
        sb.append("select st_asgeojson(st_intersection("
        ).append("ST_SetSRID(ST_GeomFromGeoJSON("
        ).append("(SELECT st_asgeojson(ST_MakeValid(ST_GeomFromGeoJSON('").append(area).append("'))))"
        ).append("),4490),"
        ).append("ST_SetSRID(ST_GeomFromGeoJSON('"
        ).append(geometry).append("'),4490)"
        ).append("))");
        sql=sb.toString();

        return getOne(sql);
    }
}
