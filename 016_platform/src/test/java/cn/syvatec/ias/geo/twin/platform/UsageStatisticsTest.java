/*
 * Feeds access records for one new resource through twin-client's ResourcePublicClient, as the
 * gateway does, then checks the statistics built on them. The resource gets a unique type, so
 * every count for that type covers only its three daily rows: 3 today, 2 yesterday and 1 the day
 * before, 6 in all. The REST endpoints, ResourceClient and cim-client's ResourceDataClient are
 * each checked against those numbers.
 */
package cn.syvatec.ias.geo.twin.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.syvatec.ias.cim.clients.ResourceDataClient;
import cn.syvatec.ias.geo.twin.bean.ResourceAccessBean;
import cn.syvatec.ias.geo.twin.clients.ResourceClient;
import cn.syvatec.ias.geo.twin.clients.publicity.ResourcePublicClient;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceAccessDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Access-log intake (resource by request URL, access row of a day, save) through twin-client, as
 * the geo gateway makes it, and the usage statistics built on it (counts by type, user and date,
 * the last also through cim-client).
 */
class UsageStatisticsTest extends GeoPlatformTestBase {

    /**
     * Today at midnight, the form in which the test passes a day to the intake and statistics
     * calls.
     */
    static Date today() {
        return daysAgo(0);
    }

    /**
     * Local midnight a given number of days before today; for example, daysAgo(2) on a Wednesday
     * gives Monday 00:00:00.000. The date is shifted before the time fields are cleared, and
     * Calendar rolls the month and year over as needed.
     */
    static Date daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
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

        // intake: resource by request URL, the day's row, save (also for the two days before)
        ResourcePublicClient intake = client(ResourcePublicClient.class);
        // Built as a request reaching the gateway: gateway host, the path the resource was
        // registered with, then a tile suffix and a query string. The lookup must still resolve it
        // to this resource.
        String requestUrl = "http://localhost:8091/" + resource.get("path").asText() + "/image.png?width=256";
        assertEquals(id, intake.getResourceByRequestUrl(requestUrl, "1").getResourceId());
        // Before intake there is no row for today, so the lookup returns null.
        assertNull(intake.findByResourceEntityAndAccessTime(id, today()));
        // Days 0, 1 and 2 get counts 3, 2 and 1, each saved as its own row.
        for (int days = 0; days < 3; days++) {
            ResourceAccessDto access = new ResourceAccessDto();
            access.setAccessCount(3 - days);
            access.setAccessTime(daysAgo(days));
            access.setResourceDto(new ResourceDto());
            access.getResourceDto().setResourceId(id);
            intake.saveResourcAccess(access);
        }
        ResourceAccessDto row = intake.findByResourceEntityAndAccessTime(id, today());
        assertEquals(3, row.getAccessCount());
        assertEquals(id, row.getResourceDto().getResourceId());
        assertEquals(2, intake.findByResourceEntityAndAccessTime(id, daysAgo(1)).getAccessCount());

        // the resource's access rows, a page of exactly limit rows
        for (int limit = 1; limit <= 2; limit++) {
            LayPageable pageable = new LayPageable();
            pageable.setLimit(limit);
            // The three leading string arguments are passed empty. The result counts all three
            // rows, and for limit 1 and 2 the page holds exactly limit of them.
            LayPage<ResourceAccessDto> page = client(ResourceClient.class).getResourcesPage("", "", "", id, pageable);
            assertEquals(3, page.getCount());
            assertEquals(limit, page.getData().size());
        }

        // counts by type, all days
        JsonNode byType = ok("GET", "/rest/resource/all/resource/count", null, admin());
        // The all-types count lists every type. The loop keeps the entry for this test's unique
        // type, and if that type is absent the next line fails with a NullPointerException.
        JsonNode ofType = null;
        for (JsonNode bean : byType) {
            if (type.equals(bean.get("resourceType").asText())) {
                ofType = bean;
            }
        }
        assertEquals(1, ofType.get("resourceCount").asLong());
        JsonNode visits = ok("GET", "/rest/resource/type/visit/download/count?resourceType=" + type, null, admin());
        assertEquals(ResourceCatalogueTest.SUPERMAP_MODEL, visits.get(0).get("resourceModelId").asText());
        // All days summed: 3 + 2 + 1 = 6.
        assertEquals(6, visits.get(0).get("accessCount").asLong());
        // by user, all days
        assertEquals(6, ok("GET", "/rest/resource/type/down/visit?username=admin&resourceType=" + type, null, admin()).get(0).get("accessCount").asLong());
        // by date: one sum a day of the range
        List<ResourceAccessBean> byDate = client(ResourceDataClient.class).getResourceAccessCountByTypeAndDate(type, daysAgo(2), daysAgo(1));
        assertEquals(2, byDate.size());
        assertEquals(3, byDate.get(0).getAccessCount() + byDate.get(1).getAccessCount());
        // The per-resource access page also sums all days to 6.
        assertEquals(6, ok("GET", "/rest/resource/resource/access/apply?resourceId=" + id + "&page=1&limit=10", null, admin()).get("data").get(0).get("accessCount").asLong());
    }
}
