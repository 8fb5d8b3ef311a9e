/*
 * Tests plotting maps over HTTP. One test creates a map with a full layer, reads it back, replaces
 * its layers, finds it by page search and deletes it. The other checks that a plain user can't
 * read, edit or delete admin's map, and can't see it in their own page search. layer() builds the
 * body for one layer, pointing at the map-server stub's WMTS capabilities and holding one point,
 * one line and one polygon.
 */
package cn.syvatec.ias.geo.twin.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Plotting maps: CRUD with layers, points, lines and polygons; only the owner reads, edits or
 * deletes a map.
 */
class ChartingTest extends GeoPlatformTestBase {

    /**
     * Point coordinates are strings, and line and polygon locations are coordinate arrays written
     * as strings; the assertions read them back in the same form.
     */
    static Map<String, Object> layer(String name) {
        return map("name", name, "url", MAP_SERVER + "/wmts/WMTSCapabilities.xml", "requestMode", "KVP",
                "points", Collections.singletonList(map("name", "p1", "x", "120.1", "y", "30.2", "fillColor", "#ff0000", "radius", 5.0)),
                "lines", Collections.singletonList(map("name", "l1", "lineColor", "#00ff00", "lineSize", 2.0, "locations", "[[120,30],[121,31]]")),
                "polygons", Collections.singletonList(map("name", "g1", "polygonColor", "#0000ff", "polygonOpacity", 0.5, "locations", "[[120,30],[121,31],[121,30]]")));
    }

    @Test
    void createReadUpdatePageDelete() throws Exception {
        String name = unique("map");
        JsonNode saved = ok("POST", "/rest/charting", map("name", name, "description", "d", "layers", Collections.singletonList(layer("base"))), admin());
        String id = saved.get("id").asText();
        // The owner comes from the caller's token, since the request body names no user.
        assertEquals("admin", saved.get("username").asText());

        JsonNode read = ok("GET", "/rest/charting/" + id, null, admin());
        JsonNode layer = read.get("layers").get(0);
        assertEquals("base", layer.get("name").asText());
        // x comes back as the same text "120.1" that was sent.
        assertEquals("120.1", layer.get("points").get(0).get("x").asText());
        assertEquals("[[120,30],[121,31]]", layer.get("lines").get(0).get("locations").asText());
        assertEquals(0.5, layer.get("polygons").get(0).get("polygonOpacity").asDouble());

        // update replaces the layers
        ok("PUT", "/rest/charting/" + id, map("name", name + "-v2", "layers", Arrays.asList(layer("a"), layer("b"))), admin());
        read = ok("GET", "/rest/charting/" + id, null, admin());
        assertEquals(name + "-v2", read.get("name").asText());
        // Two layers after the update, not three, shows that the update replaced the base layer
        // instead of adding to it.
        assertEquals(2, read.get("layers").size());
        assertTrue(read.get("layers").findValuesAsText("name").containsAll(Arrays.asList("a", "b")));

        assertEquals(1, ok("GET", "/rest/charting/page?page=1&limit=10&name=" + name, null, admin()).get("count").asLong());
        ok("DELETE", "/rest/charting/" + id, null, admin());
        // The count drops to 0 once the map is deleted.
        assertEquals(0, ok("GET", "/rest/charting/page?page=1&limit=10&name=" + name, null, admin()).get("count").asLong());
    }

    @Test
    void onlyTheOwnerEditsAMap() throws Exception {
        String name = unique("map");
        String id = ok("POST", "/rest/charting", map("name", name, "layers", Collections.singletonList(layer("base"))), admin()).get("id").asText();
        // Any status other than 200 counts as a refusal, so the test doesn't depend on which error
        // code the program picks.
        assertNotEquals(200, call("PUT", "/rest/charting/" + id, map("name", "taken", "layers", Collections.emptyList()), user()).statusCode());
        assertNotEquals(200, call("GET", "/rest/charting/" + id, null, user()).statusCode());
        assertNotEquals(200, call("DELETE", "/rest/charting/" + id, null, user()).statusCode());
        // The admin's read shows that the user's refused PUT changed neither the name nor the
        // single layer.
        JsonNode read = ok("GET", "/rest/charting/" + id, null, admin());
        assertEquals(name, read.get("name").asText());
        assertEquals(1, read.get("layers").size());
        // The user's page search leaves out admin's map even though the name matches.
        assertEquals(0, ok("GET", "/rest/charting/page?page=1&limit=10&name=" + name, null, user()).get("count").asLong());
    }
}
