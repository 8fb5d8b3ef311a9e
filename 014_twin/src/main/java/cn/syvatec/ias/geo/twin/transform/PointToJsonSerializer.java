/*
 * Writes a JTS point into JSON as its WKT text.
 */
package cn.syvatec.ias.geo.twin.transform;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.io.WKTWriter;

import java.io.IOException;

/**
 * Writes a JTS point as a WKT string, for example "POINT (120 30)".
 */
public class PointToJsonSerializer extends JsonSerializer<Point> {
    @Override
    public void serialize(Point value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // A new WKTWriter is made for each value, so calls never share writer state. A point at x
        // 120, y 30 is written as "POINT (120 30)".
        gen.writeString(new WKTWriter().write(value));
    }
}
