/*
 * Checks that the point and line DTOs read a WKT string from JSON into a geometry and write that
 * geometry back out as WKT text.
 */
package cn.syvatec.ias.geo.twin.transform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.syvatec.ias.geo.twin.domain.dto.MappingLineDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingPointDto;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

class WktJsonTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void pointAndLineTravelAsWkt() throws Exception {
        MappingPointDto point = mapper.readValue("{\"id\":\"p1\",\"wkt\":\"POINT (120 30)\"}", MappingPointDto.class);
        assertEquals(120.0, point.getWkt().getX());
        // The round trip must give the exact input back, so the field order and the spacing in
        // POINT (120 30) both matter.
        assertEquals("{\"id\":\"p1\",\"wkt\":\"POINT (120 30)\"}", mapper.writeValueAsString(point));

        MappingLineDto line = mapper.readValue("{\"wkt\":\"LINESTRING (120 30, 121 31)\"}", MappingLineDto.class);
        assertEquals(2, line.getWkt().getNumPoints());
        assertTrue(mapper.writeValueAsString(line).contains("\"LINESTRING (120 30, 121 31)\""));
    }
}
