/*
 * Turns a JSON string holding WKT into a JTS geometry through GeoUtil. A blank value yields null,
 * and text that fails to parse becomes an IOException.
 */
package cn.syvatec.ias.geo.twin.transform;

import cn.syvatec.ias.geo.twin.util.GeoUtil;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;

import java.io.IOException;

import org.springframework.util.StringUtils;

/**
 * Reads a WKT string, for example "LINESTRING (120 30, 121 31)", into a JTS geometry. The
 * counterpart of GeometryToJsonSerializer.
 */
public class JsonToGeometryDeserializer extends JsonDeserializer<Geometry> {
    @Override
    public Geometry deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // For a JSON null token this gives null, which the next check treats like an empty string.
        String wkt = p.getValueAsString();
        // Both null and "" return null instead of calling the parser, so an empty field maps to a
        // null geometry.
        if (StringUtils.isEmpty(wkt)) {
            return null;
        }
        try {
            return GeoUtil.wkt2Geometry(wkt);
        } catch (ParseException e) {
            // Rethrowing as IOException fits the method's declared exception and keeps the bad
            // text. For example, input "POINT (1" fails with the message "Invalid WKT: POINT (1".
            throw new IOException("Invalid WKT: " + wkt, e);
        }
    }
}
