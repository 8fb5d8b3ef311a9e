package cn.syvatec.ias.geo.twin.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Resource catalogue: register (route at the gateway), list, search, page, edit, soft-delete,
 * public type/theme lists and detail.
 */
class ResourceCatalogueTest extends GeoPlatformTestBase {

    static final String SUPERMAP_MODEL = "1B30CBF1529149B7B7932E35FA6AA003";

    /** Registers a resource through POST /rest/resource/resource (form fields of ResourceDto). */
    JsonNode register(String name, String token) throws Exception {
        String url = MAP_SERVER + "/iserver/services/" + name + "/rest/maps/World";
        return ok("POST", "/rest/resource/resource", new Form("resourceName", name, "resourceUrl", url,
                "resourceModelId", SUPERMAP_MODEL, "resourceType", "地图服务", "resourceStyle", "1",
                "resourceTheme", "0", "allUserSearchable", "1"), token);
    }

    @Test
    void registerListSearchEditDelete() throws Exception {
        String name = unique("catalogue");
        JsonNode saved = register(name, admin());
        String id = saved.get("resourceId").asText();
        // the route the gateway registered for the URL gives the resource its path
        assertEquals("iserver/services/" + name + "/rest/maps/World", saved.get("path").asText());
        assertEquals("admin", saved.get("resourceCreateUser").asText());
        assertEquals("0", saved.get("themeDtoList").get(0).get("themeId").asText());

        // home page list with name filter, and the creator's page
        JsonNode list = ok("GET", "/rest/resource/public/resources?pageNumber=1&rowNumber=10&resourceName=" + name, null, admin());
        assertEquals(1, list.get("dataList").size());
        assertEquals("地图服务", list.get("dataList").get(0).get("resourceType").asText());
        JsonNode page = ok("GET", "/rest/resource/resource/all/admin?page=1&limit=100", null, admin());
        assertTrue(page.get("count").asLong() >= 1);

        // keyword search (count and page)
        assertEquals(1, ok("GET", "/resource/resource/count?keyword=" + name, null, admin()).asLong());
        JsonNode found = ok("GET", "/resource/resource/findByKeyWord?keyword=" + name, map("page", 1, "limit", 10), admin());
        assertEquals(id, found.get("data").get(0).get("resourceId").asText());

        // edit
        JsonNode edited = ok("PUT", "/rest/resource/update/supermap/rest/" + id,
                map("resourceName", name + "-v2", "coordinateSystem", "EPSG:4326", "center", "0,0"), admin());
        assertEquals(name + "-v2", edited.get("resourceName").asText());

        // public detail: URL is given through the gateway
        JsonNode detail = ok("GET", "/public/resource/resource/resource/" + id, null, null);
        assertEquals("http://localhost:8091/iserver/services/" + name + "/rest/maps/World", detail.get("resourceUrl").asText());
        assertEquals("SuperMap REST Service", detail.get("resourceModelName").asText());

        // soft delete: the row stays, flagged "2", and drops out of lists
        ok("PUT", "/rest/resource/delete/" + id, null, admin());
        assertEquals(0, ok("GET", "/resource/resource/count?keyword=" + name, null, admin()).asLong());
        assertEquals("2", ok("GET", "/public/resource/resource/resource/" + id, null, null).get("deleted").asText());
    }

    @Test
    void publicTypeAndThemeLists() throws Exception {
        JsonNode types = ok("GET", "/rest/resource/public/type/1", null, null);
        assertEquals(4, types.size());
        assertFalse(types.get(0).get("resourceModelDtoList").isEmpty());
        JsonNode themes = ok("GET", "/public/resource/resource/theme/list", null, null);
        assertTrue(themes.findValuesAsText("themeName").contains("全部"));
    }

    @Test
    void onlyCreatorOrDeleterRemovesAResource() throws Exception {
        String id = register(unique("owned"), admin()).get("resourceId").asText();
        HttpResponse<String> response = call("PUT", "/rest/resource/delete/" + id, null, user());
        assertEquals(200, response.statusCode());
        assertEquals("1", ok("GET", "/public/resource/resource/resource/" + id, null, null).get("deleted").asText());

        // a batch delete skips the resource the user may not delete and goes on with the next
        String own = register(unique("own"), user()).get("resourceId").asText();
        ok("DELETE", "/rest/resource", List.of(id, own), user());
        assertEquals("1", ok("GET", "/public/resource/resource/resource/" + id, null, null).get("deleted").asText());
        assertEquals("2", ok("GET", "/public/resource/resource/resource/" + own, null, null).get("deleted").asText());
    }
}
