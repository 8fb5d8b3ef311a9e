/*
 * Converts a shapefile into a GeoJSON FeatureCollection string. GeoTools opens the file,
 * FeatureJSON turns each feature into JSON, and the pieces are joined with commas inside a
 * hand-built wrapper. Any failure is rethrown as an IllegalStateException. The feature iterator
 * and the datastore are released in finally blocks.
 */
package cn.syvatec.ias.datagovern.utils;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.Charset;

import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureIterator;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.geojson.feature.FeatureJSON;
import org.opengis.feature.simple.SimpleFeature;

/**
 * @Program: ias
 * @Description: shape to geojson
 */
public class ShapeAndGeoJson {

    public static String shape2Geojson(File file) {
        FeatureJSON featureJson = new FeatureJSON();
        String geoJson = "";
        ShapefileDataStore shpDataStore = null;

        try {
            geoJson += "{\"type\": \"FeatureCollection\",\"features\": [";
            // 使用shp文件数据文件构造ShapefileDataStore对象
            shpDataStore = new ShapefileDataStore(file.toURL());
            // Attribute text in the shapefile is decoded with the GBK charset, not the platform
            // default.
            shpDataStore.setStringCharset(Charset.forName("gbk"));
            // 获取typeName
            String typeName = shpDataStore.getTypeNames()[0];

            // 获取typeName的FeatureSource
            SimpleFeatureSource featureSource = null;
            featureSource = shpDataStore.getFeatureSource(typeName);
            // SimpleFeatureCollection代表一个feature的集合，是所有feature的一个视图（view）
            SimpleFeatureCollection result = featureSource.getFeatures();
            // 一个用于存储从SimpleFeatureCollection中返回的每一个Feature的迭代器，用完关闭
            SimpleFeatureIterator itertor = result.features();
            try {
            // n numbers features from 1, and a comma follows every feature except the one whose
            // number equals the collection size. With 3 features, commas follow features 1 and 2
            // only, giving [f1,f2,f3].
            int n=1;
            while (itertor.hasNext()) {
                // itertor.next() 返回的结果是所有类型均有的父类接口，所以需要强制转换
                SimpleFeature feature = (SimpleFeature) itertor.next();
                StringWriter writer = new StringWriter();
                featureJson.writeFeature(feature, writer);
                geoJson+=writer.toString();
                if (n!=result.size()) geoJson+=",";
                n++;
            }
            geoJson += "]}";
            } finally {
                // The iterator is closed in this inner finally so it is released before dispose
                // runs in the outer finally.
                itertor.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("转换失败", e);
        } finally {
            if (shpDataStore != null) {
                shpDataStore.dispose();
            }
        }
        return geoJson;
    }

}
