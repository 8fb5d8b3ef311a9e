/*
 * Drives theme management through the REST API and through cim-client's ResourceDataClient. The
 * first test probes the name check, creates and pages themes, files a resource under one theme,
 * disables and re-enables that theme, and then deletes both themes. The second test checks that a
 * create request with the plain user's token leaves the name free.
 */
package cn.syvatec.ias.geo.twin.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.cim.clients.ResourceDataClient;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/**
 * Themes: create, page, enable/disable, delete, name check.
 */
class ThemeTest extends GeoPlatformTestBase {

    @Test
    void createPageDisableDelete() throws Exception {
        String name = unique("theme");
        assertEquals(1, ok("GET", "/rest/resource/judge/repeat/theme/" + name, null, admin()).asInt());
        JsonNode theme = ok("POST", "/rest/resource/theme", map("themeName", name), admin());
        String id = theme.get("themeId").asText();
        assertEquals("1", theme.get("themeStatus").asText());
        assertEquals("admin", theme.get("themeUserName").asText());
        assertEquals(0, ok("GET", "/rest/resource/judge/repeat/theme/" + name, null, admin()).asInt());

        JsonNode page = ok("GET", "/rest/resource/theme/page?page=1&limit=1000", null, admin());
        assertTrue(page.get("data").findValuesAsText("themeId").contains(id));
        // cim-client's page of exactly limit themes
        String second = ok("POST", "/rest/resource/theme", map("themeName", name + "-2"), admin()).get("themeId").asText();
        // For limit 1 and limit 2 the client page holds exactly limit rows, while count reports
        // the total of at least 2.
        for (int limit = 1; limit <= 2; limit++) {
            // Only limit is set; the page number is left at whatever LayPageable defaults to.
            LayPageable pageable = new LayPageable();
            pageable.setLimit(limit);
            LayPage<ThemeDto> themes = client(ResourceDataClient.class).themePage(pageable);
            assertTrue(themes.getCount() >= 2);
            assertEquals(limit, themes.getData().size());
        }

        // a resource filed under the theme loses the link when the theme is disabled
        String url = MAP_SERVER + "/iserver/services/" + name + "/rest/maps/World";
        // resourceTheme is a comma-separated list of theme ids; here the resource is filed under
        // the new theme and theme "0".
        String resourceId = ok("POST", "/rest/resource/resource", new Form("resourceName", name, "resourceUrl", url,
                "resourceModelId", ResourceCatalogueTest.SUPERMAP_MODEL, "resourceTheme", id + ",0", "allUserSearchable", "1"), admin())
                .get("resourceId").asText();
        assertEquals(1, ok("GET", "/rest/resource/public/resources?pageNumber=1&rowNumber=10&resourceThemeId=" + id, null, admin()).get("dataList").size());
        // Disabling the theme empties the home list filtered by it and removes it from the public
        // theme list.
        ok("PATCH", "/rest/resource/theme/" + id + "/2", null, admin());
        assertEquals("2", ok("GET", "/resource/resource/getThemeById?themeId=" + id, null, admin()).get("themeStatus").asText());
        assertEquals(0, ok("GET", "/rest/resource/public/resources?pageNumber=1&rowNumber=10&resourceThemeId=" + id, null, admin()).get("dataList").size());
        assertTrue(ok("GET", "/public/resource/resource/theme/list", null, null).findValuesAsText("themeId").stream().noneMatch(id::equals));
        // The theme is re-enabled before deletion, so the delete runs on an enabled theme.
        ok("PATCH", "/rest/resource/theme/" + id + "/1", null, admin());

        ok("DELETE", "/rest/resource/theme/delete/" + id, null, admin());
        ok("DELETE", "/rest/resource/theme/delete/" + second, null, admin());
        assertTrue(ok("GET", "/rest/resource/theme/page?page=1&limit=1000", null, admin()).get("data").findValuesAsText("themeId").stream().noneMatch(id::equals));
        // The resource was filed under two themes; once the first is deleted, its detail still
        // lists exactly one.
        assertEquals(1, ok("GET", "/public/resource/resource/resource/" + resourceId, null, null).get("themeDtoList").size());
    }

    @Test
    void onlyAdminsCreateThemes() throws Exception {
        String name = unique("theme");
        // The reply is ignored. The check is that the name is still free afterwards.
        ok("POST", "/rest/resource/theme", map("themeName", name), user());
        assertEquals(1, ok("GET", "/rest/resource/judge/repeat/theme/" + name, null, admin()).asInt());
    }
}
