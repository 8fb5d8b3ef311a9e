package cn.syvatec.ias.geo.twin.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * Access-log intake (resource by request URL, access row of a day, save) and the usage
 * statistics built on it (counts by type, user and date).
 */
class UsageStatisticsTest extends GeoPlatformTestBase {

    static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    @Test
    void accessLogIntakeAndCounts() throws Exception {
        String name = unique("stat");
        String type = unique("type");
        JsonNode resource = ok("POST", "/rest/resource/resource", new Form("resourceName", name, "resourceType", type,
                "resourceUrl", MAP_SERVER + "/iserver/services/" + name + "/rest/maps/World",
                "resourceModelId", ResourceCatalogueTest.SUPERMAP_MODEL, "resourceTheme", "0", "allUserSearchable", "1"), admin());
        String id = resource.get("resourceId").asText();
        long day = today().getTime();

        // intake, as basic-service's access log does it: resource by request URL, the day's row, save
        String requestUrl = "http://localhost:8091/" + resource.get("path").asText() + "/image.png?width=256";
        assertEquals(id, ok("POST", "/public/resource/resource/request/url", map("requestUrl", requestUrl, "deleted", "1"), null).get("resourceId").asText());
        assertTrue(ok("POST", "/public/resource/resource/access/date", map("resourceid", id, "date", day), null).isNull());
        ok("POST", "/public/resource/resource/access/save", map("accessCount", 3, "accessTime", day, "resourceDto", map("resourceId", id)), null);
        JsonNode row = ok("POST", "/public/resource/resource/access/date", map("resourceid", id, "date", day), null);
        assertEquals(3, row.get("accessCount").asInt());
        assertEquals(id, row.get("resourceDto").get("resourceId").asText());

        // counts by type
        JsonNode byType = ok("GET", "/rest/resource/all/resource/count", null, admin());
        JsonNode ofType = null;
        for (JsonNode bean : byType) {
            if (type.equals(bean.get("resourceType").asText())) {
                ofType = bean;
            }
        }
        assertEquals(1, ofType.get("resourceCount").asLong());
        JsonNode visits = ok("GET", "/rest/resource/type/visit/download/count?resourceType=" + type, null, admin());
        assertEquals(ResourceCatalogueTest.SUPERMAP_MODEL, visits.get(0).get("resourceModelId").asText());
        assertEquals(3, visits.get(0).get("accessCount").asLong());
        // by user
        assertEquals(3, ok("GET", "/rest/resource/type/down/visit?username=admin&resourceType=" + type, null, admin()).get(0).get("accessCount").asLong());
        // by date
        String date = new SimpleDateFormat("yyyy-MM-dd").format(today());
        JsonNode byDate = ok("GET", "/rest/resource/access/count/date/resourceType?resourceType=" + type + "&startDate=" + date + "&endDate=" + date, null, admin());
        assertEquals(1, byDate.size());
        assertEquals(3, byDate.get(0).get("accessCount").asLong());
        assertEquals(3, ok("GET", "/rest/resource/resource/access/apply?resourceId=" + id + "&page=1&limit=10", null, admin()).get("data").get(0).get("accessCount").asLong());
    }
}
