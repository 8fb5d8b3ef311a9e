/*
 * Tests the cache keys built from a database and table name, and from a token and a service
 * request path.
 */
package cn.syvatec.ias.geo.twin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ResourceTokenUtilTest {

    private static final String RESOURCE_ID = "0123456789abcdef0123456789abcdef";

    @Test
    void customDataServiceKeyJoinsDatabaseAndTable() {
        // datagovern FeatureServiceImpl caches resource infos under this key
        assertEquals("gis:roads", ResourceTokenUtil.getCustomDataServiceKey("gis", "roads"));
        // An empty database name still keeps the colon.
        assertEquals(":roads", ResourceTokenUtil.getCustomDataServiceKey("", "roads"));
    }

    @Test
    void redisKeyOfAPathStopsAfterTheServiceRoot() {
        String key = ResourceTokenUtil.getRedisKeyByPath("tk1", "gtis/" + RESOURCE_ID + "/rest/maps/m1/tileImage.png");
        // Only the first two path segments survive, after the token and a dash.
        assertEquals("tk1-/gtis/" + RESOURCE_ID, key);
    }
}
