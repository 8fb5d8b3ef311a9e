/*
 * Tests rewriting the host and port of a URL from a comma-separated list of host:port-host:port
 * pairs.
 */
package cn.syvatec.ias.geo.twin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ServersMapUtilTest {

    private static final String MAPS = "gis.example:8081-127.0.0.1:8092,10.0.0.5:81-127.0.0.1:81";

    @Test
    void rewritesTheMatchingHostAndPort() {
        assertEquals("http://127.0.0.1:8092/arcgis/rest/services/roads/MapServer",
                ServersMapUtil.replaceUrl(MAPS, "http://gis.example:8081/arcgis/rest/services/roads/MapServer"));
    }

    @Test
    void leavesOtherServersAndEmptyMapsAlone() {
        String url = "http://other.example:8081/wmts";
        // Same port as the first pair but another host, so host and port must match together.
        assertEquals(url, ServersMapUtil.replaceUrl(MAPS, url));
        assertEquals(url, ServersMapUtil.replaceUrl("", url));
    }
}
