/*
 * Tests the program's map-server analysis and its map proxy against the map-server stub on port
 * 8092. analyse() asks /rest/mapserver/params to read a service of a given type at a stub path.
 * The first test checks the projection, extents, centre and resolutions extracted for the
 * SuperMap, ArcGIS, WMS and WMTS types, and an unknown type must be refused. The proxy test
 * fetches a tile through the public crossOrigin endpoint without a token and compares it byte for
 * byte with the stub's file, which stubs() finds by searching upward from the working directory.
 */
package cn.syvatec.ias.geo.twin.platform;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/**
 * Map-server analysis of each server type from the sample documents (stubs/map-server on 8092),
 * and the map proxy.
 */
class MapServerTest extends GeoPlatformTestBase {

    JsonNode analyse(String serverType, String path) throws Exception {
        // serverUrl is appended without encoding, which the stub paths allow because they hold no
        // query characters.
        return ok("GET", "/rest/mapserver/params?serverType=" + serverType + "&serverUrl=" + MAP_SERVER + path, null, admin());
    }

    @Test
    void analyseEachServerType() throws Exception {
        JsonNode supermap = analyse("SuperMapRestService", "/iserver/services/map-world/rest/maps/World");
        assertEquals("SuperMapRestService", supermap.get("serverType").asText());
        assertEquals(4326, supermap.get("epsgCode").asInt());
        assertEquals("-180.0,90.0", supermap.get("leftTop").asText());
        assertEquals("0.0,0.0", supermap.get("center").asText());
        // Resolutions come back as one comma-joined string, not as a JSON array.
        assertEquals("0.703125,0.3515625,0.17578125", supermap.get("resolutions").asText());

        JsonNode arcgis = analyse("ArcGisRestService", "/arcgis/rest/services/World/MapServer");
        assertEquals("ArcGisRestService", arcgis.get("serverType").asText());
        assertEquals("73.0", arcgis.get("xMin").asText());
        assertEquals("104.0,36.0", arcgis.get("center").asText());

        JsonNode wms = analyse("WMSService", "/wms/capabilities.xml");
        assertEquals("WMSService", wms.get("serverType").asText());
        assertEquals("China", wms.get("wmtsLayer").asText());
        assertEquals("73.5,18.0", wms.get("leftBottom").asText());
        assertEquals(4326, wms.get("epsgCode").asInt());

        JsonNode wmts = analyse("WMTSService", "/wmts/WMTSCapabilities.xml");
        assertEquals("World", wmts.get("wmtsLayer").asText());
        assertEquals("EPSG4326", wmts.get("wmtsTilematrixSet").asText());
        assertEquals("-180.0,90.0", wmts.get("leftTop").asText());
        assertEquals("0.703125,0.3515625", wmts.get("resolutions").asText());
    }

    @Test
    void unknownServerTypeIsRefused() throws Exception {
        // Any 4xx or 5xx status counts as refusing the unsupported KML type.
        assertTrue(call("GET", "/rest/mapserver/params?serverType=KML&serverUrl=" + MAP_SERVER + "/wms/capabilities.xml", null, admin()).statusCode() >= 400);
    }

    @Test
    void mapProxyPassesTilesAndCapabilities() throws Exception {
        // A separate HttpClient with a byte-array handler is used because call() decodes bodies as
        // text, which would corrupt the PNG bytes; no token is sent, since the path is public.
        HttpResponse<byte[]> tile = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(
                "http://localhost:" + port + "/geo/public/rest/map/crossOrigin?url=" + MAP_SERVER + "/tiles/0/0/0.png&layer=base")).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, tile.statusCode());
        assertEquals("image/png", tile.headers().firstValue("Content-Type").orElse(""));
        // Byte-for-byte equality shows that the proxy passes the tile through unchanged.
        assertArrayEquals(Files.readAllBytes(stubs().resolve("map-server/tiles/0/0/0.png")), tile.body());

        // call() with a null token shows that the capabilities proxy also needs no sign-in.
        String capabilities = call("GET", "/public/rest/map/getWMTSCapabilities?wmtsUrl=" + MAP_SERVER + "/wmts/WMTSCapabilities.xml", null, null).body();
        assertTrue(capabilities.contains("<ows:Identifier>EPSG4326</ows:Identifier>"));
    }

    static Path stubs() {
        Path dir = Paths.get("").toAbsolutePath();
        // Walks up from the working directory until a directory holding stubs/map-server is found.
        // If none is found, dir becomes null and resolve throws a NullPointerException.
        while (dir != null && !Files.isDirectory(dir.resolve("stubs/map-server"))) {
            dir = dir.getParent();
        }
        return dir.resolve("stubs");
    }
}
