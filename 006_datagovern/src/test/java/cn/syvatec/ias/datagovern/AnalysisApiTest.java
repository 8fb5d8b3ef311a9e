/*
 * Tests the spatial-analysis endpoints by posting GeoJSON geometries, mostly the shared AREA
 * polygon, and checking the results against the sample layers the database is seeded with. Site
 * selection, area calculation, rule compliance and grouped statistics each get their own test.
 * Each test reads the fastjson response tree by key.
 */
package cn.syvatec.ias.datagovern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * 空间分析：辅助选址、面积、规则符合性、统计
 */
class AnalysisApiTest extends ApiTestSupport {

    /**
     * Builds the site-selection body. landUse is quoted and escaped by fastjson, while cover is
     * pasted raw into the array, so callers pass quoted layer names, or an empty string for no
     * exclusions. Returns the smid values of the hit features sorted, so the comparison ignores
     * result order.
     */
    private List<Integer> siteSelection(String landUse, String cover) throws Exception {
        String body = "{\"feature\":{\"geometry\":" + AREA + "},\"landUse\":" + JSON.toJSONString(landUse)
                + ",\"notAllowedCoverList\":[" + cover + "],\"advancedFilters\":[]}";
        JSONArray features = JSON.parseObject(post("/rest/analysis/assistLocation", body)).getJSONArray("features");
        return features.stream().map(f -> ((JSONObject) f).getJSONObject("properties").getInteger("smid")).sorted().collect(Collectors.toList());
    }

    @Test
    void siteSelectionExcludesLandCoveredByForbiddenLayer() throws Exception {
        // 图斑 1、2 地类均为 0101，图斑 2 与城市控制线 cskzx 相交
        assertEquals(List.of(1, 2), siteSelection("0101", ""));
        assertEquals(List.of(1), siteSelection("0101", "\"cskzx\""));
        // 图斑 1、2 内各有一个 poi，其余 poi 在图斑外：两块都应排除
        assertEquals(List.of(), siteSelection("0101", "\"poi\""));
    }

    @Test
    void siteSelectionLandUseIsEscaped() throws Exception {
        // A condition-shaped land-use value must be matched literally, which leaves no parcel,
        // instead of widening the selection.
        assertEquals(List.of(), siteSelection("0101' or '1'='1", ""));
    }

    @Test
    void calcAreaInSquareMetres() throws Exception {
        // A 0.01° square: about 0.01 × 111 km × cos 31.8° ≈ 0.95 km east-west, times 1.11 km
        // north-south, gives roughly 1.05e6 m², inside the asserted bounds.
        String square = "{\"type\":\"Polygon\",\"coordinates\":[[[117.20,31.80],[117.21,31.80],[117.21,31.81],[117.20,31.81],[117.20,31.80]]]}";
        double area = JSON.parseObject(post("/rest/analysis/calcArea", "{\"feature\":{\"geometry\":" + square + "}}")).getDoubleValue("features");
        // 0.01° x 0.01° at 31.8°N is about 1.05 km²
        assertTrue(area > 1.0e6 && area < 1.1e6, "area " + area);
    }

    @Test
    void ruleComplianceReportsConflictsAndControlAreas() throws Exception {
        String feature = "{\"geometry\":" + AREA + "}";
        // The body is a list of lists; one inner list of three layer conditions for the same area
        // name is expected to give three result rows.
        String body = "[[{\"name\":\"map_fzxz_xzk\",\"feature\":" + feature + ",\"conditionName\":\"现状地类\",\"areaName\":\"地块1\"},"
                + "{\"name\":\"jsydgzq\",\"feature\":" + feature + ",\"conditionName\":\"管制区\",\"areaName\":\"地块1\"},"
                + "{\"name\":\"cskzx\",\"feature\":" + feature + ",\"conditionName\":\"控制线\",\"areaName\":\"地块1\"}]]";
        JSONObject result = JSON.parseObject(post("/rest/analysis/analysisRule", body));
        JSONArray rows = JSON.parseArray(result.getString("result"));
        assertEquals(3, rows.size());
        assertEquals(3, rows.getJSONObject(0).getIntValue("areaTotal"));
        assertEquals("-", rows.getJSONObject(2).getString("areaTotal"));
        JSONObject control = JSON.parseArray(result.getString("control")).getJSONObject(0);
        assertEquals("建设用地管制区", control.getString("controlAreaName"));
        JSONObject allowed = control.getJSONArray("children").getJSONObject(0);
        assertEquals("允许建设区", allowed.getString("controlAreaName"));
        assertEquals("030", allowed.getJSONArray("children").getJSONObject(0).getString("controlAreaName"));
    }

    @Test
    void statisticsGroupAreaByField() throws Exception {
        String body = "{\"name\":\"map_fzxz_xzk\",\"filed\":\"DLBM\",\"feature\":{\"geometry\":" + AREA + "}}";
        JSONArray rows = JSON.parseArray(post("/rest/analysis/spatialStatistics", body));
        // The request uses the key filed, while the grouped rows come back keyed by lower-case
        // dlbm; orElseThrow fails the test if no 0101 row is present.
        JSONObject farmland = rows.stream().map(r -> (JSONObject) r).filter(r -> "0101".equals(r.getString("dlbm"))).findFirst().orElseThrow();
        assertEquals(2, farmland.getIntValue("count"));
        assertTrue(farmland.getDoubleValue("area") > 2.0e6);
    }
}
