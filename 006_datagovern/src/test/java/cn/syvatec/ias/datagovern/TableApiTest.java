/*
 * Tests the attribute-table endpoints on map_fzxz_xzk. One test runs a paged, filtered query; the
 * other inserts two rows under random smids, updates one, reads it back and deletes both. Rows
 * carry properties only, no geometry.
 */
package cn.syvatec.ias.datagovern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

/**
 * 属性表查询与编辑（图层 map_fzxz_xzk）
 */
class TableApiTest extends ApiTestSupport {

    @Test
    void queryAttributeTable() throws Exception {
        JSONObject result = JSON.parseObject(post("/rest/table/queryBySql",
                "{\"name\":\"map_fzxz_xzk\",\"fields\":[\"smid\",\"dlbm\"],\"attributeFilter\":\"dlbm = '0101'\",\"orderBy\":\"smid\",\"fromIndex\":0,\"toIndex\":1}"));
        assertEquals(2, result.getIntValue("totalCount"));
        assertEquals(1, result.getJSONArray("data").size());
        assertEquals(1, result.getJSONArray("data").getJSONObject(0).getIntValue("smid"));
    }

    @Test
    void editAttributeRows() throws Exception {
        // Random ids keep these rows apart from the fixture rows; both are deleted at the end of
        // the test.
        int a = ThreadLocalRandom.current().nextInt(100000, 900000);
        int b = a + 1;
        String insert = "{\"name\":\"map_fzxz_xzk\",\"features\":[{\"properties\":{\"smid\":" + a + ",\"dlbm\":\"99'9\",\"tbmj\":1.5}},"
                + "{\"properties\":{\"smid\":" + b + ",\"dlbm\":\"9998\",\"tbmj\":2}}]}";
        assertFalse(JSON.parseObject(post("/rest/table/insert", insert)).getBooleanValue("error"));

        // Only tbmj is sent; the read-back then checks that dlbm, quote included, is still as
        // inserted.
        String update = "{\"name\":\"map_fzxz_xzk\",\"features\":[{\"properties\":{\"smid\":" + a + ",\"tbmj\":7.5}}]}";
        assertFalse(JSON.parseObject(post("/rest/table/update", update)).getBooleanValue("error"));
        JSONObject row = JSON.parseObject(post("/rest/table/queryBySql",
                "{\"name\":\"map_fzxz_xzk\",\"attributeFilter\":\"smid = " + a + "\"}")).getJSONArray("data").getJSONObject(0);
        assertEquals("99'9", row.getString("dlbm"));
        assertEquals(7.5, row.getDoubleValue("tbmj"));

        // 多行删除：全部删除才算成功
        assertTrue(JSON.parseObject(post("/rest/table/delete", "{\"name\":\"map_fzxz_xzk\",\"ids\":[" + a + "," + b + "]}")).getBooleanValue("succeed"));
        // Deleting a row already removed above reports succeed false.
        assertFalse(JSON.parseObject(post("/rest/table/delete", "{\"name\":\"map_fzxz_xzk\",\"ids\":[" + a + "]}")).getBooleanValue("succeed"));
    }
}
