package cn.syvatec.ias.geo.twin.transform;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.vividsolutions.jts.geom.Point;

import java.io.IOException;

/**
 * Reads a WKT point string, for example "POINT (120 30)", into a JTS point.
 */
public class JsonToPointDeserializer extends JsonDeserializer<Point> {
    @Override
    public Point deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        return (Point) new JsonToGeometryDeserializer().deserialize(p, ctxt);
    }
}
