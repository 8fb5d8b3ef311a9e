/*
 * Tests the metre-to-degree conversion used for buffer radii and the parsing of WKT text into a
 * JTS geometry.
 */
package cn.syvatec.ias.geo.twin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import org.junit.jupiter.api.Test;

class GeoUtilTest {

    /**
     * 1000 m giving 0.008993 degrees means about 111,200 m per degree.
     */
    @Test
    void meter2DegreeGivesTheBufferRadiusInDegrees() {
        // datagovern AnalysisServiceImpl buffers by meter2Degree(distance)
        assertEquals(0.008993, GeoUtil.meter2Degree(1000), 1e-6);
    }

    @Test
    void wkt2GeometryReadsWktAndRefusesBadText() throws ParseException {
        Geometry polygon = GeoUtil.wkt2Geometry("POLYGON ((120 30, 121 30, 121 31, 120 31, 120 30))");
        assertEquals("Polygon", polygon.getGeometryType());
        // Area is in coordinate units, so the 1 by 1 degree square measures 1.0.
        assertEquals(1.0, polygon.getArea(), 1e-9);
        assertThrows(ParseException.class, () -> GeoUtil.wkt2Geometry("POLYGON ((120 30"));
    }
}
