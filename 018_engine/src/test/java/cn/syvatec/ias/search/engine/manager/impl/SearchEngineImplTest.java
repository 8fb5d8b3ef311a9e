/*
 * Tests SearchEngineImpl against real Lucene indexes on disk. A shared index of four places in
 * target/poi is rebuilt once before all tests and serves the keyword, listing, spatial and
 * analysis tests. The create/update/delete test writes to its own temporary directory, so it
 * cannot change the shared counts. Each place carries an id, a name, an address and a location
 * indexed both as a Geo3D point and as Geo3D doc values.
 */
package cn.syvatec.ias.search.engine.manager.impl;

import cn.syvatec.ias.search.engine.manager.SearchEngine;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.Term;
import org.apache.lucene.spatial3d.Geo3DDocValuesField;
import org.apache.lucene.spatial3d.Geo3DPoint;
import org.apache.lucene.spatial3d.geom.GeoPoint;
import org.apache.lucene.spatial3d.geom.PlanetModel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The shared sample index of places is written to target/poi, so that after "mvn test" the manual
 * main cn.syvatec.ias.search.engine.Test can be run on it.
 */
class SearchEngineImplTest {

    static final String POI_DIR = Path.of("target", "poi").toAbsolutePath().toString();

    /**
     * A single engine instance is shared by every test, which names the index directory on each
     * call.
     */
    static final SearchEngine engine = new SearchEngineImpl();

    @BeforeAll
    static void buildSampleIndex() {
        engine.delete(null, POI_DIR);
        engine.create(Arrays.asList(
                place("1", "泾阳县人民医院", "泾阳县泾干大街", 34.5300, 108.8400),
                place("2", "万达广场", "泾阳县崇文路", 34.5340, 108.8400),
                place("3", "大雁塔", "西安市雁塔区", 34.2200, 108.9600),
                place("4", "泾阳县图书馆", "泾阳县泾干大街", 34.5310, 108.8400)), POI_DIR);
    }

    /**
     * The location is added twice: Geo3DPoint makes it searchable by shape, and the doc values
     * hold the same point on the WGS84 model, in radians, for sorting by distance.
     */
    static Document place(String id, String name, String address, double lat, double lon) {
        Document document = new Document();
        document.add(new StringField("id", id, Field.Store.YES));
        document.add(new TextField("name", name, Field.Store.YES));
        document.add(new TextField("address", address, Field.Store.YES));
        document.add(new Geo3DPoint("location", lat, lon));
        document.add(new Geo3DDocValuesField("location",
                new GeoPoint(PlanetModel.WGS84, Math.toRadians(lat), Math.toRadians(lon))));
        return document;
    }

    /**
     * Each keyword hit is a map whose "document" entry holds the Lucene Document; this returns the
     * stored names in hit order.
     */
    static List<String> names(List<Map<String, Object>> hits) {
        return hits.stream().map(hit -> ((Document) hit.get("document")).get("name")).collect(Collectors.toList());
    }

    @Test
    void createAppendsUpdateReplacesDeleteRemoves(@TempDir Path dir) {
        String indexDir = dir.toString();
        engine.create(Arrays.asList(place("a", "泾阳县政府", "泾阳县", 34.5, 108.8),
                place("b", "咸阳湖", "咸阳市", 34.3, 108.7)), indexDir);
        // A second create appends to the index: 2 + 1 = 3 documents.
        engine.create(List.of(place("c", "茯茶小镇", "泾阳县", 34.6, 108.9)), indexDir);
        assertEquals(3, engine.getTotal(indexDir));

        // Updating by the id term replaces document b, so the total stays 3 and only the new name
        // matches 咸阳 in the name field.
        engine.update(new Term("id", "b"), place("b", "咸阳博物馆", "咸阳市", 34.3, 108.7), indexDir);
        assertEquals(3, engine.getTotal(indexDir));
        assertEquals(List.of("咸阳博物馆"), names(engine.search(new String[]{"name"}, "咸阳", 10, indexDir)));
        // The listing form returns field maps, and a null limit returns every document.
        List<Object> listed = engine.search(indexDir, null).stream().map(doc -> doc.get("name")).collect(Collectors.toList());
        assertEquals(3, listed.size());
        assertTrue(listed.contains("咸阳博物馆"));

        engine.delete(new Term("id", "a"), indexDir);
        assertEquals(2, engine.getTotal(indexDir));
        engine.delete(null, indexDir);
        assertEquals(0, engine.getTotal(indexDir));
    }

    @Test
    void keywordSearchOverSeveralFieldsRanksByScore() {
        // The query spans name and address. 万达广场 scores highest, and three of the four places
        // match.
        List<Map<String, Object>> hits = engine.search(new String[]{"name", "address"}, "泾阳县万达广场", 10, POI_DIR);
        List<String> names = names(hits);
        assertEquals("万达广场", names.get(0));
        assertEquals(3, names.size());
        assertTrue((Float) hits.get(0).get("score") > (Float) hits.get(1).get("score"));
    }

    @Test
    void keywordSearchWithoutHitReturnsNull() {
        // A search with no hit returns null, not an empty list.
        assertNull(engine.search(new String[]{"name"}, "钟楼", 10, POI_DIR));
    }

    @Test
    void listsAndCountsDocuments() {
        assertEquals(4, engine.getTotal(POI_DIR));
        // A limit of 2 returns the first two places in the order they were indexed.
        List<Map<String, Object>> firstTwo = engine.search(POI_DIR, 2);
        assertEquals(2, firstTwo.size());
        assertEquals("泾阳县人民医院", firstTwo.get(0).get("name"));
        assertEquals("泾阳县崇文路", firstTwo.get(1).get("address"));
        assertEquals(4, engine.search(POI_DIR, null).size());
    }

    @Test
    void nearestPlacesWithinRadiusNearestFirst() {
        // Longitude comes before latitude. The query point lies just south of the hospital
        // (34.5300), then the library (34.5310) and 万达广场 (34.5340), so that is the expected order;
        // 大雁塔, over 30 km away, falls outside the radius.
        List<Map<String, Object>> hits = engine.searchSpatial("location", 108.8400, 34.5298, 10, POI_DIR);
        assertEquals(List.of("泾阳县人民医院", "泾阳县图书馆", "万达广场"), names(hits));
    }

    @Test
    void analyzesPhrase() {
        // Smart mode (true) splits the phrase into the longest words.
        assertEquals(List.of("泾阳县", "万达", "广场"), engine.analyze("泾阳县万达广场", true));
    }
}
