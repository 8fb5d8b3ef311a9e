/*
 * Round-trip tests for the catalogue-style endpoints. Each test creates rows through the API,
 * reads them back, changes or deletes them, and checks lists filtered by a test-only user name or
 * id, so seeded and other data do not skew the counts. The remaining tests read seeded data or
 * plain endpoints and assert on a known entry.
 */
package cn.syvatec.ias.datagovern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

/**
 * 图层树、快照、区域关联、数据集登记、全景点、位置上报、表目录、附件页、/hello
 */
class CatalogueApiTest extends ApiTestSupport {

    @Test
    void layerTree() throws Exception {
        // config is sent as a JSON string inside the JSON body.
        JSONObject root = JSON.parseObject(post("/rest/layerCollection", "{\"username\":\"tree-user\",\"name\":\"专题图层\",\"config\":\"{}\"}"));
        String rootId = root.getString("id");
        // The child refers to its parent only by id, inside a nested parent object.
        post("/rest/layerCollection", "{\"username\":\"tree-user\",\"name\":\"子图层\",\"parent\":{\"id\":\"" + rootId + "\"}}");
        JSONObject tree = JSON.parseObject(get("/rest/layerCollection/" + rootId));
        assertEquals("子图层", tree.getJSONArray("children").getJSONObject(0).getString("name"));
        ok("PUT", "/rest/layerCollection/" + rootId, "{\"username\":\"tree-user\",\"name\":\"改名\"}");
        assertEquals("改名", JSON.parseObject(get("/rest/layerCollection/" + rootId)).getString("name"));
        ok("DELETE", "/rest/layerCollection/" + rootId, null);
        // Listing by the test's own user name is expected to be empty once the root is deleted.
        assertEquals(0, JSON.parseArray(get("/rest/layerCollection?username=tree-user")).size());
    }

    @Test
    void mapSnapshots() throws Exception {
        JSONArray saved = JSON.parseArray(post("/rest/snapShot/saveAll",
                "[{\"username\":\"snap-user\",\"name\":\"快照1\",\"storageId\":\"st-1\"},{\"username\":\"snap-user\",\"name\":\"快照2\",\"storageId\":\"st-2\"}]"));
        JSONArray list = JSON.parseArray(get("/rest/snapShot?username=snap-user"));
        assertEquals(2, list.size());
        // The list is expected in save order, with 快照1 first.
        assertEquals("快照1", list.getJSONObject(0).getString("name"));
        for (int i = 0; i < saved.size(); i++) {
            ok("DELETE", "/rest/snapShot/" + saved.getJSONObject(i).getString("id"), null);
        }
        assertEquals(0, JSON.parseArray(get("/rest/snapShot?username=snap-user")).size());
    }

    @Test
    void regionLinks() throws Exception {
        JSONArray saved = JSON.parseArray(post("/rest/regionTableRef/saveAll",
                "[{\"refRegionId\":\"region-t\",\"refSmid\":1,\"refSmtablename\":\"map_fzxz_xzk\"},{\"refRegionId\":\"region-t\",\"refSmid\":2,\"refSmtablename\":\"map_fzxz_xzk\"}]"));
        // Link rows are identified by refId, not id.
        String id = saved.getJSONObject(0).getString("refId");
        assertEquals(1, JSON.parseObject(get("/rest/regionTableRef/" + id)).getIntValue("refSmid"));
        ok("PUT", "/rest/regionTableRef/" + id, "{\"refRegionId\":\"region-t\",\"refSmid\":3,\"refSmtablename\":\"map_fzxz_xzk\"}");
        assertEquals(3, JSON.parseObject(get("/rest/regionTableRef/" + id)).getIntValue("refSmid"));
        ok("DELETE", "/rest/regionTableRef/" + id, null);

        // clip by region-b (stubs/twin-region): only the eastern parcel 2 lies in it
        assertEquals("1", get("/rest/regionTableRef/clip?regionId=region-b&tableName=map_fzxz_xzk"));
        // With the first link deleted, region-t keeps only the parcel-2 link, so both regions are
        // expected to report a count of 1.
        JSONArray counts = JSON.parseArray(get("/rest/regionTableRef/getRegionCountByTableName?tableName=map_fzxz_xzk"));
        assertTrue(counts.contains(JSON.parseObject("{\"ref_region_id\":\"region-b\",\"count\":1}")), counts.toJSONString());
        assertTrue(counts.contains(JSON.parseObject("{\"ref_region_id\":\"region-t\",\"count\":1}")), counts.toJSONString());
        // Deletes the second saved link, the last of the two this test created.
        ok("DELETE", "/rest/regionTableRef/" + saved.getJSONObject(1).getString("refId"), null);
    }

    @Test
    void registeredDatasetsPage() throws Exception {
        // A GET with a JSON body, so it calls ok directly; the upper-case FZXZ filter is expected
        // to match the lower-case table name.
        JSONObject page = JSON.parseObject(ok("GET", "/rest/smregister", "{\"pageNum\":1,\"pageSize\":10,\"smtablename\":\"FZXZ\"}"));
        assertEquals(1, page.getIntValue("count"));
        assertEquals("map_fzxz_xzk", page.getJSONArray("data").getJSONObject(0).getString("smtablename"));
    }

    @Test
    void panoramaPoints() throws Exception {
        JSONArray points = JSON.parseArray(get("/rest/pano/points"));
        assertTrue(points.stream().anyMatch(p -> "市图书馆全景".equals(((JSONObject) p).getString("name"))), points.toJSONString());
    }

    @Test
    void locationReports() throws Exception {
        assertEquals("true", post("/rest/report/location/add", "{\"name\":\"积水点\",\"description\":\"路口积水\"}"));
        JSONArray all = JSON.parseArray(get("/rest/report/location/get/all"));
        // Takes the highest id as the report just added, which holds only while ids grow with each
        // insert.
        long newest = all.stream().mapToLong(r -> ((JSONObject) r).getLongValue("id")).max().getAsLong();
        JSONObject one = JSON.parseObject(get("/rest/report/location/get/" + newest));
        assertEquals("积水点", one.getString("name"));
        assertEquals("路口积水", one.getString("description"));
        JSONObject page = JSON.parseObject(get("/rest/report/location/page/1/limit/1"));
        // Page 1 with limit 1 must report the full row count as total while returning one row.
        assertEquals(all.size(), page.getLongValue("total"));
        assertEquals(1, page.getJSONArray("content").size());
    }

    @Test
    void scheduleTableCatalogue() throws Exception {
        JSONArray tables = JSON.parseArray(get("/schedule/public/pgclass/data"));
        // Expects the relname entries of the catalogue to include the smregister table.
        assertTrue(tables.stream().anyMatch(t -> "smregister".equals(((JSONObject) t).getString("relname"))));
    }

    @Test
    void helloNamesSignedInUser() throws Exception {
        // The greeting is expected to carry the user name of the token's account.
        assertEquals("hello,admin", get("/hello"));
    }
}
