/*
 * Small JTS helpers that share one GeometryFactory: an approximate metre-to-degree conversion, WKT
 * parsing and 2D point creation.
 */
package cn.syvatec.ias.geo.twin.util;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

/**
 * 对于geo类型的操作工具类
 */
public class GeoUtil {
    private static final GeometryFactory GEOMETRY_FACTORY = new GeometryFactory();
    /**
     * 米转换为度，按地球周长（单位：米）近似计算
     */
    public static double meter2Degree(double meter){
        // Scales metres against the constant and multiplies by 360, so 1000 metres gives about
        // 0.008993 degrees. The same factor applies at every latitude.
        return meter / 40030198.72478237 * 360;
    }

    /**
     * 将wkt字符串解析为Geometry
     * @param wkt
     * @return
     */
    public static Geometry wkt2Geometry(String wkt) throws ParseException {
        // Invalid WKT throws ParseException to the caller. Parsed geometries use the shared
        // factory's default precision model and SRID.
        WKTReader reader = new WKTReader(GEOMETRY_FACTORY);
        return reader.read(wkt);
    }

    public static Point createPoint(double x, double y){
        Coordinate coord = new Coordinate(x, y);

        return GEOMETRY_FACTORY.createPoint( coord );
    }
}
