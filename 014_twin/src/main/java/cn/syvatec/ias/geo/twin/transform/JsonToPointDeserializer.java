package cn.syvatec.ias.geo.twin.transform;

import cn.syvatec.ias.geo.twin.util.GeoUtil;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.io.ParseException;

import java.io.IOException;

import org.springframework.util.StringUtils;

/**
 * Reads a WKT point string, for example "POINT (120 30)", into a JTS point. WKT of any other
 * geometry type is refused.
 */
public class JsonToPointDeserializer extends JsonDeserializer<Point> {
    @Override
    public Point deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        String wkt = p.getValueAsString();
        if (StringUtils.isEmpty(wkt)) {
            return null;
        }
        Geometry geometry;
        try {
            geometry = GeoUtil.wkt2Geometry(wkt);
        } catch (ParseException e) {
            throw new IOException("Invalid WKT: " + wkt, e);
        }
        if (!(geometry instanceof Point)) {
            throw new IOException("Not a point: " + wkt);
        }
        return (Point) geometry;
    }
}
