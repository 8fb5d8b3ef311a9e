/*
 * Jackson serializer that writes a JTS Geometry as WKT text, for example a point as "POINT (1 2)".
 * It writes JSON null instead when the value is null or when any exception is thrown inside the
 * try block, because the exception is swallowed and control falls through to writeNull.
 */
package cn.syvatec.ias.geo.twin.transform;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTWriter;

import java.io.IOException;

public class GeometryToJsonSerializer extends JsonSerializer<Geometry> {
    @Override
    public void serialize(Geometry value, JsonGenerator gen, SerializerProvider serializers) throws IOException {

        try {
            if (value != null) {
                WKTWriter wktWriter = new WKTWriter();
                gen.writeString(wktWriter.write(value));

                return;
            }

        } catch (Exception e) {
            //nothing to do
        }

        gen.writeNull();
    }
}
