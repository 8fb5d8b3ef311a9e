/*
 * Exercises the coordinate REST endpoints against seeded fixtures. Covered are syncing a table
 * field into the coordinate search index and searching it by word, listing a table's fields by
 * table name or by data-set id, paging table rows by field conditions, and listing themes and
 * their tables. Each test parses the JSON reply with fastjson and checks counts and values of the
 * fixture data. Only the sync test writes, and it refreshes the index before searching so the new
 * documents can be found.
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
 * 地名地址索引：同步到 Elasticsearch、分词查询、字段、表数据、主题、表目录
 */
class CoordinateApiTest extends ApiTestSupport {

    /**
     * Reads one string property from every row and sorts the result, so assertions compare sets of
     * names whatever order the endpoint returns them in.
     */
    private static List<String> values(JSONArray rows, String key) {
        return rows.stream().map(r -> ((JSONObject) r).getString(key)).sorted().collect(Collectors.toList());
    }

    @Test
    void syncTableThenSearchWords() throws Exception {
        JSONObject sync = JSON.parseObject(post("/rest/coordinate/synchronization", "[{\"smtablename\":\"poi\",\"fieldname\":\"name\"}]"));
        assertEquals(0, sync.getIntValue("code"));
        // Elasticsearch makes newly indexed documents searchable only after a refresh; without
        // this call the page query could report zero hits.
        es("POST", "/coordinate/_refresh", "");
        JSONObject page = JSON.parseObject(ok("GET", "/rest/coordinate/match/search/page", "{\"currentPage\":1,\"pageSize\":10,\"queryValue\":\"医院\"}"));
        assertEquals(1, page.getIntValue("count"));
        JSONObject hit = page.getJSONArray("data").getJSONObject(0);
        // The single match for 医院 is the poi entry with id 3_poi, and it keeps a point geometry.
        assertEquals("3_poi", hit.getString("id"));
        assertEquals("Point", hit.getJSONObject("geometry").getString("type"));
    }

    @Test
    void chineseFieldsOfTable() throws Exception {
        JSONArray byName = JSON.parseObject(get("/rest/coordinate/table/field?tableName=poi")).getJSONArray("data");
        assertEquals(List.of("code", "name"), values(byName, "smfieldname"));
        // Lookup by data-set id 2 yields the fields dlbm and tbmj rather than poi's code and name.
        JSONArray byDataSet = JSON.parseObject(get("/rest/coordinate/table/filed/dataSetId?dataSetId=2")).getJSONArray("data");
        assertEquals(List.of("dlbm", "tbmj"), values(byDataSet, "smfieldname"));
    }

    @Test
    void tableItemsByField() throws Exception {
        // The key is sent as upper-case NAME while the row reads back as lower-case name; relate
        // like matches 医院 inside 中心医院, and count 1 shows it is the only such row.
        JSONObject result = JSON.parseObject(post("/rest/coordinate/table/tableItemsByField",
                "{\"tableName\":\"poi\",\"limit\":\"10\",\"page\":\"1\",\"fields\":[{\"key\":\"NAME\",\"value\":\"医院\",\"relate\":\"like\"}]}"));
        assertEquals(1, result.getIntValue("count"));
        assertEquals("中心医院", result.getJSONArray("data").getJSONObject(0).getString("name"));
    }

    @Test
    void tableItemsValueIsEscapedAndUnknownFieldRejected() throws Exception {
        // The value contains quotes that would widen the condition if pasted into SQL; a count of
        // 0 shows it is compared as one literal string.
        JSONObject escaped = JSON.parseObject(post("/rest/coordinate/table/tableItemsByField",
                "{\"tableName\":\"poi\",\"limit\":\"10\",\"page\":\"1\",\"fields\":[{\"key\":\"code\",\"value\":\"x' or '1'='1\",\"relate\":\"=\"}]}"));
        assertEquals(0, escaped.getIntValue("count"));
        // A key that is not a plain column name must be refused, here with HTTP 500, rather than
        // becoming part of the query.
        assertEquals(500, send("POST", "/rest/coordinate/table/tableItemsByField",
                "{\"tableName\":\"poi\",\"limit\":\"10\",\"page\":\"1\",\"fields\":[{\"key\":\"1=1 or name\",\"value\":\"a\",\"relate\":\"like\"}]}").statusCode());
    }

    @Test
    void themesAndTablesFromRegisterSummary() throws Exception {
        JSONArray themes = JSON.parseObject(get("/rest/coordinate/table/theme")).getJSONArray("data");
        assertTrue(themes.contains("国土空间") && themes.contains("基础地理"), themes.toJSONString());
        // Two tables carry theme 国土空间, so limit=1 and page=2 return exactly one of them; which one
        // is not fixed, hence the membership check below.
        JSONObject page = JSON.parseObject(get("/rest/coordinate/tables?theme=" + enc("国土空间") + "&limit=1&page=2")).getJSONObject("data");
        assertEquals(2, page.getIntValue("count"));
        assertEquals(1, page.getJSONArray("data").size());
        JSONObject table = page.getJSONArray("data").getJSONObject(0);
        assertTrue(List.of("map_fzxz_xzk", "jsydgzq").contains(table.getString("tableName")));
        assertEquals("0", table.getString("attached"));
    }
}
