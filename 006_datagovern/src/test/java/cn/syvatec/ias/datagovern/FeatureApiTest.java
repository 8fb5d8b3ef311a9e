/*
 * Drives the feature endpoints on the poi layer: attribute-filter queries, spatial queries against
 * the shared AREA geometry, grid aggregation, a full insert-update-delete cycle, field listing,
 * and queries limited to a region by token. The fixture points carry smid 1 to 4, and the
 * assertions depend on which of them fall inside AREA, inside each grid cell and inside region-a.
 * The edit test picks random smids so its rows stay apart from the fixture rows. It deletes them
 * at the end so the counts the other tests expect are left unchanged.
 */
package cn.syvatec.ias.datagovern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * 要素查询与编辑（图层 poi）
 */
class FeatureApiTest extends ApiTestSupport {

    /**
     * Collects the smid of every returned feature and sorts them, so tests compare id sets
     * whatever order the endpoint returns features in.
     */
    private static List<Integer> smids(JSONObject result) {
        return result.getJSONArray("features").stream()
                .map(f -> ((JSONObject) f).getJSONObject("properties").getInteger("smid")).sorted().collect(Collectors.toList());
    }

    @Test
    void queryBySqlFilter() throws Exception {
        JSONObject result = JSON.parseObject(post("/rest/feature/queryBySql",
                "{\"name\":\"poi\",\"attributeFilter\":\"code like '11%'\",\"orderBy\":\"smid\",\"containsGeo\":false}"));
        // code like '11%' matches points 1 and 2; containsGeo false must also drop the geometry
        // key from each returned feature.
        assertEquals(2, result.getIntValue("totalCount"));
        assertEquals(List.of(1, 2), smids(result));
        assertFalse(result.getJSONArray("features").getJSONObject(0).containsKey("geometry"));
    }

    @Test
    void queryByGeometry() throws Exception {
        JSONObject result = JSON.parseObject(post("/rest/feature/queryByGeometry",
                "{\"name\":\"poi\",\"queryMode\":\"INTERSECT\",\"fields\":[\"smid\",\"name\"],\"feature\":{\"geometry\":" + AREA + "}}"));
        // fields limits the properties to smid and name, yet each feature still carries its
        // geometry, as the type check shows.
        assertEquals(3, result.getIntValue("totalCount"));
        assertEquals("Point", result.getJSONArray("features").getJSONObject(0).getJSONObject("geometry").getString("type"));

        // an "or" in the attribute filter still keeps to the geometry: point 4 lies outside it
        JSONObject filtered = JSON.parseObject(post("/rest/feature/queryByGeometry",
                "{\"name\":\"poi\",\"queryMode\":\"INTERSECT\",\"attributeFilter\":\"code like '31%' or code like '11%'\",\"feature\":{\"geometry\":" + AREA + "}}"));
        // Only 1 and 2 come back: the or stays inside the attribute filter, so a match outside
        // AREA is excluded.
        assertEquals(List.of(1, 2), smids(filtered));
    }

    @Test
    void gridAggregationUsesItsOwnRowCountForY() throws Exception {
        // one column, ten rows of 0.01°: the four points fall in three different rows
        JSONObject result = JSON.parseObject(post("/rest/feature/queryByGirdAgg",
                "{\"name\":\"poi\",\"minX\":117.1,\"maxX\":117.4,\"minY\":31.8,\"maxY\":31.91,\"bisEctionX\":1,\"bisEctionY\":11,\"containsIds\":true}"));
        JSONArray cells = result.getJSONArray("features");
        // totalCount counts the cells that hold points, three, while the per-cell counts add back
        // up to all four points.
        assertEquals(3, result.getIntValue("totalCount"));
        int points = cells.stream().mapToInt(c -> ((JSONObject) c).getJSONObject("properties").getIntValue("count")).sum();
        assertEquals(4, points);
        // With a single column, every cell reports grid_x 1, so X cells are numbered from 1.
        assertTrue(cells.stream().allMatch(c -> ((JSONObject) c).getJSONObject("properties").getIntValue("grid_x") == 1));
    }

    @Test
    void insertUpdateDeleteFeatures() throws Exception {
        // Random smids in 100000..899999 keep this test's rows apart from the fixture ids 1 to 4;
        // b = a + 1 stays at most 900000.
        int a = ThreadLocalRandom.current().nextInt(100000, 900000);
        int b = a + 1;
        // The point names EPSG:4490 in its GeoJSON crs member.
        String point = "{\"type\":\"Point\",\"coordinates\":[117.21,31.81],\"crs\":{\"type\":\"name\",\"properties\":{\"name\":\"EPSG:4490\"}}}";
        String insert = "{\"name\":\"poi\",\"features\":["
                + "{\"type\":\"Feature\",\"properties\":{\"smid\":" + a + ",\"code\":\"990001\",\"name\":\"O'Brien's 店\"},\"geometry\":" + point + "},"
                + "{\"type\":\"Feature\",\"properties\":{\"smid\":" + b + ",\"code\":\"990002\",\"name\":\"临时点\"},\"geometry\":" + point + "}]}";
        JSONObject inserted = JSON.parseObject(post("/rest/feature/insert", insert));
        assertFalse(inserted.getBooleanValue("error"));

        // 值中的单引号按字面量保存
        JSONObject found = JSON.parseObject(post("/rest/feature/queryBySql", "{\"name\":\"poi\",\"ids\":[" + a + "]}"));
        assertEquals("O'Brien's 店", found.getJSONArray("features").getJSONObject(0).getJSONObject("properties").getString("name"));

        // The update sends only smid and a new name that again contains a quote, with no geometry;
        // the reply reports succeed per feature in items.
        JSONObject updated = JSON.parseObject(post("/rest/feature/update",
                "{\"name\":\"poi\",\"features\":[{\"properties\":{\"smid\":" + a + ",\"name\":\"改名'店\"}}]}"));
        assertTrue(updated.getJSONArray("items").getJSONObject(0).getBooleanValue("succeed"));

        // Deleting both ids must succeed, and a follow-up query for them must find nothing; this
        // also removes the test's rows.
        JSONObject deleted = JSON.parseObject(post("/rest/feature/delete", "{\"name\":\"poi\",\"ids\":[" + a + "," + b + "]}"));
        assertTrue(deleted.getBooleanValue("succeed"));
        assertEquals(0, JSON.parseObject(post("/rest/feature/queryBySql", "{\"name\":\"poi\",\"ids\":[" + a + "," + b + "]}")).getIntValue("totalCount"));
    }

    @Test
    void fieldInfoListsAttributeFields() throws Exception {
        // fieldInfo returns a bare JSON array rather than a wrapper object, hence parseArray; the
        // exact list shows smid is not among the names.
        JSONArray fields = JSON.parseArray(get("/rest/feature/fieldInfo/poi"));
        List<String> names = fields.stream().map(f -> ((JSONObject) f).getString("smfieldname")).sorted().collect(Collectors.toList());
        assertEquals(List.of("code", "name"), names);
    }

    @Test
    void tokenLimitsQueryToLinkedRegion() throws Exception {
        // region-a (stubs/twin-region) covers the western points 1 and 3; poi is cut by region
        assertEquals("2", get("/rest/regionTableRef/clip?regionId=region-a&tableName=poi"));
        // Passing region-a's token in the query string limits results to points 1 and 3, and
        // totalCount reflects the limited set, not the whole layer.
        JSONObject result = JSON.parseObject(post("/rest/feature/queryBySql?token=region-a-token", "{\"name\":\"poi\",\"containsGeo\":false}"));
        assertEquals(List.of(1, 3), smids(result));
        assertEquals(2, result.getIntValue("totalCount"));
        // One cell covering the whole extent counts only the two in-region points, so grid
        // aggregation applies the same region limit as queryBySql.
        JSONObject grid = JSON.parseObject(post("/rest/feature/queryByGirdAgg?token=region-a-token",
                "{\"name\":\"poi\",\"minX\":117.1,\"maxX\":117.4,\"minY\":31.7,\"maxY\":32.0,\"bisEctionX\":1,\"bisEctionY\":1}"));
        assertEquals(2, grid.getJSONArray("features").getJSONObject(0).getJSONObject("properties").getIntValue("count"));
    }
}
