/*
 * Runs the whole application on a random port and drives its HTTP endpoints end to end: page
 * redirects, config reads, saves with backups, icon, image and legend files, fly routes, an
 * Elasticsearch search and relays to the data-platform server. TestBackends is started from a
 * dynamic property source, which runs before the context is built, so jsonConfigFolder points at
 * the temp config copy and app.data-govern at the Python server. Tests write into that one temp
 * folder, so icons, routes and backups created by one test stay visible to the others in the same
 * run. The Elasticsearch test needs a node at localhost:9200.
 */
package cn.syvatec.ias.visual.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Objects;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class VisualUiApplicationTests {

    /**
     * Bound to the random port, so the relative paths used below reach this application.
     */
    @Autowired
    private TestRestTemplate http;

    /**
     * The suppliers are read after start has filled the static fields; calling start here, before
     * the context exists, is what makes both values available in time.
     */
    @DynamicPropertySource
    static void backends(DynamicPropertyRegistry registry) throws Exception {
        TestBackends.start();
        registry.add("jsonConfigFolder", () -> TestBackends.configFolder.toString());
        registry.add("app.data-govern", () -> TestBackends.dataPlatformUrl);
    }

    /**
     * The visual-ui subfolder of the temp copy, where the save, backup, icon and image tests check
     * files on disk.
     */
    private Path programFolder() {
        return TestBackends.configFolder.resolve("visual-ui");
    }

    /**
     * Sends the body as JSON and parses the reply as one object, so it suits only endpoints whose
     * reply is a JSON object.
     */
    private JSONObject post(String path, Object body) {
        return JSON.parseObject(http.postForObject(path, json(body), String.class));
    }

    private static HttpEntity<String> json(Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // Strings go out unchanged so a test can send exact JSON text, which the save tests later
        // compare byte for byte with the written file; other objects are serialised by fastjson.
        return new HttpEntity<>(body instanceof String ? (String) body : JSON.toJSONString(body), headers);
    }

    @Test
    void pagesRedirectToStaticFiles() {
        // Each pair is a request path and the expected page name, e.g. /left must answer 302 with
        // /static/lsPanelLeft.html.
        String[][] pages = {{"/", "index"}, {"/left", "lsPanelLeft"}, {"/right", "lsPanelRight"}, {"/top", "lsPanelTop"}};
        for (String[] page : pages) {
            ResponseEntity<String> redirect = http.getForEntity(page[0], String.class);
            assertEquals(HttpStatus.FOUND, redirect.getStatusCode());
            // Only the path of the Location header is compared, so the host and port the server
            // puts in it do not matter.
            String location = Objects.requireNonNull(redirect.getHeaders().getLocation()).getPath();
            assertEquals("/static/" + page[1] + ".html", location);
            ResponseEntity<String> html = http.getForEntity(location, String.class);
            assertEquals(HttpStatus.OK, html.getStatusCode());
            assertTrue(html.getBody().contains("<html>"));
        }
    }

    @Test
    void configFileByPathAndParentPathRefused() {
        String menu = http.getForObject("/cfg/getJsonConfigByPath?configPath=visual-ui/menu.json", String.class);
        assertEquals("home", JSON.parseArray(menu).getJSONObject(0).getString("menuCode"));
        // The path resolves to the same menu.json, yet a null body is expected, showing that paths
        // with .. are refused rather than normalised.
        assertNull(http.getForObject("/cfg/getJsonConfigByPath?configPath=visual-ui/../visual-ui/menu.json", String.class));
    }

    @Test
    void paramEntriesByKeys() {
        // Only mapZoom exists in the shipped config, so one entry with value 9 is expected and the
        // unknown key is dropped instead of returned empty.
        JSONArray found = JSON.parseArray(http.postForObject("/cfg/find/keys",
                json(Arrays.asList("mapZoom", "noSuchKey")), String.class));
        assertEquals(1, found.size());
        assertEquals("9", found.getJSONObject(0).getString("value"));
    }

    @Test
    void menuSubtreeByCode() {
        // The water node comes back as a one-element list with its two children nested; an unknown
        // code gives an empty array, not an error.
        JSONArray menu = JSON.parseArray(http.getForObject("/rest/cmsMenuModule/code/user?menuCode=water", String.class));
        assertEquals(1, menu.size());
        assertEquals(2, menu.getJSONObject(0).getJSONArray("children").size());
        assertEquals("[]", http.getForObject("/rest/cmsMenuModule/code/user?menuCode=none", String.class));
    }

    @Test
    void layerConfigSavedAndBackedUp() throws Exception {
        // Sent as raw text so the file written by save must equal this exact string.
        String layers = "[{\"id\":\"river\",\"visible\":false}]";
        assertEquals("保存成功！", post("/assets/save", layers).getString("msg"));
        assertEquals(layers, new String(Files.readAllBytes(programFolder().resolve("layerConfig.json")), StandardCharsets.UTF_8));
        assertEquals("备份成功！", post("/assets/backUp", layers).getString("msg"));
        // Backup names carry a 14-digit stamp, e.g. layerConfig_bak20240620120000.json; the stamp
        // is not known in advance, so any matching file is enough.
        assertTrue(programFolder().toFile().list((dir, name) -> name.matches("layerConfig_bak\\d{14}\\.json")).length > 0);
    }

    @Test
    void moduleSettingsSavedAndBackedUp() throws Exception {
        // Same save-then-backup check as the layer config, for moduleConfig.json.
        String settings = "{\"modules\":[{\"code\":\"home\",\"enabled\":false}]}";
        assertEquals("保存成功！", post("/settings/save", settings).getString("msg"));
        assertEquals(settings, new String(Files.readAllBytes(programFolder().resolve("moduleConfig.json")), StandardCharsets.UTF_8));
        assertEquals("备份成功！", post("/settings/backUp", settings).getString("msg"));
        assertTrue(programFolder().toFile().list((dir, name) -> name.matches("moduleConfig_bak\\d{14}\\.json")).length > 0);
    }

    private JSONObject uploadIcon(String name, byte[] content) {
        // The anonymous resource overrides getFilename so the multipart part carries a file name,
        // which the server returns as the stored icon name.
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return name;
            }
        });
        return JSON.parseObject(http.postForObject("/public/icon/add", form, String.class));
    }

    @Test
    void iconsListGetUploadDelete() {
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"/>";
        JSONObject added = uploadIcon("gate.svg", svg.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, added.getIntValue("code"));
        assertEquals("gate.svg", added.getString("data"));

        JSONArray rows = JSON.parseObject(http.getForObject("/public/icon/list", String.class)).getJSONArray("rows");
        assertTrue(rows.stream().anyMatch(row -> "gate.svg".equals(((JSONObject) row).getString("name"))));
        // reservoir.png comes from the shipped config, so the list must include existing icons as
        // well as the new upload.
        assertTrue(rows.stream().anyMatch(row -> "reservoir.png".equals(((JSONObject) row).getString("name"))));

        ResponseEntity<String> icon = http.getForEntity("/public/icon/gate.svg", String.class);
        // The content type must follow the .svg extension and the body must come back exactly as
        // uploaded.
        assertEquals("image/svg+xml", icon.getHeaders().getFirst("content-type"));
        assertEquals(svg, icon.getBody());

        // Sent through exchange because DELETE has no helper that returns the body; afterwards the
        // file must be gone from the icons folder.
        ResponseEntity<String> deleted = http.exchange("/public/icon/delete/gate.svg", HttpMethod.DELETE, null, String.class);
        assertEquals("gate.svg", JSON.parseObject(deleted.getBody()).getString("data"));
        assertFalse(programFolder().resolve("icons/gate.svg").toFile().exists());
    }

    @Test
    void iconWithExistingNameRefused() throws Exception {
        File existing = programFolder().resolve("icons/reservoir.png").toFile();
        // Comparing the length before and after shows that the 500 reply left the existing file
        // untouched by the three-byte upload.
        long size = existing.length();
        JSONObject result = uploadIcon("reservoir.png", new byte[] {1, 2, 3});
        assertEquals(500, result.getIntValue("code"));
        assertEquals(size, existing.length());
    }

    @Test
    void imagesAndLegends() {
        // Fetched as bytes so the binary PNG is checked by length against the file on disk.
        ResponseEntity<byte[]> image = http.getForEntity("/public/image/banner.png", byte[].class);
        assertEquals("image/png", image.getHeaders().getFirst("content-type"));
        assertEquals(programFolder().resolve("image/banner.png").toFile().length(), image.getBody().length);
        ResponseEntity<String> legend = http.getForEntity("/public/legend/water-level.svg", String.class);
        assertEquals("image/svg+xml", legend.getHeaders().getFirst("content-type"));
        assertTrue(legend.getBody().startsWith("<svg"));
    }

    @Test
    void flyRoutesListSelectUpload() {
        // The assertions rely on list order: index 0 must be named city-overview and index 1 must
        // have file name river-patrol.fpf, so name lacks the extension and fileName keeps it.
        JSONArray routes = JSON.parseObject(http.getForObject("/rest/fly/list", String.class)).getJSONArray("data");
        assertEquals("city-overview", routes.getJSONObject(0).getString("name"));
        assertEquals("river-patrol.fpf", routes.getJSONObject(1).getString("fileName"));

        // select takes the name without extension.
        String xml = JSON.parseObject(http.getForObject("/rest/fly/select/river-patrol", String.class)).getString("data");
        assertTrue(xml.contains("<FlyRoute name=\"river-patrol\""));

        String route = "<FlyRoute name=\"dam\"/>";
        // The route goes as a raw text body with the file name in the query; selecting dam
        // afterwards must return exactly this text.
        JSONObject uploaded = JSON.parseObject(http.postForObject("/rest/fly/upload?fileName=dam.fpf", route, String.class));
        assertEquals("上传成功！", uploaded.getString("msg"));
        assertTrue(JSON.parseObject(http.getForObject("/rest/fly/select/dam", String.class)).getString("data").equals(route));
    }

    @Test
    void flyRouteWithExistingNameNotOverwritten() {
        // Uploading under a taken name must report 飞行文件已存在！ while select still serves the original
        // route content.
        JSONObject result = JSON.parseObject(http.postForObject("/rest/fly/upload?fileName=city-overview.fpf", "<FlyRoute/>", String.class));
        assertEquals("飞行文件已存在！", result.getString("msg"));
        String xml = JSON.parseObject(http.getForObject("/rest/fly/select/city-overview", String.class)).getString("data");
        assertTrue(xml.contains("<FlyRoute name=\"city-overview\""));
    }

    @Test
    void layerQueryOnElasticsearch() {
        RestTemplate es = new RestTemplate();
        // nanoTime keeps the index name apart from other runs, and refresh=true makes both
        // documents searchable before the query.
        String index = "visual-ui-test-" + System.nanoTime();
        String base = "http://localhost:9200/" + index;
        es.put(base + "/_doc/1?refresh=true", json("{\"name\":\"丽水站\",\"type\":\"station\"}"));
        es.put(base + "/_doc/2?refresh=true", json("{\"name\":\"紧水滩水库\",\"type\":\"reservoir\"}"));
        try {
            // The query is posted to the application, which must return the raw Elasticsearch
            // response shape hits.hits[]._source.
            JSONObject result = post("/rest/es/search/" + index, "{\"query\":{\"match\":{\"type\":\"station\"}}}");
            JSONArray hits = result.getJSONObject("hits").getJSONArray("hits");
            assertEquals(1, hits.size());
            assertEquals("丽水站", hits.getJSONObject(0).getJSONObject("_source").getString("name"));
        } finally {
            es.delete(base);
        }
    }

    @Test
    void getRelay() {
        String url = TestBackends.dataPlatformUrl + "/rest/api/getFiveColorChart?adcd=331121";
        // The target URL is passed as a template variable so its own ? and = are encoded inside
        // the url parameter instead of splitting the outer query.
        JSONObject result = JSON.parseObject(http.getForObject("/rest/cros/public/get?url={url}", String.class, url));
        assertEquals("青田县", result.getJSONObject("message").getJSONArray("list").getJSONObject(0).getString("adnm"));
    }

    @Test
    void hydrologyRelayThroughTokenHandshake() {
        JSONObject body = new JSONObject();
        body.put("adcd", "331100");
        body.put("searchName", "丽");
        JSONObject result = post("/rest/serviceData/lisRiverStationAndCount", body);
        // This reply wraps the platform JSON in statusCodeValue and body fields, unlike the GET
        // relays below, which return the platform JSON directly.
        assertEquals(200, result.getIntValue("statusCodeValue"));
        JSONArray list = result.getJSONObject("body").getJSONObject("message").getJSONArray("list");
        assertEquals(1, list.size());
        assertEquals("70601200", list.getJSONObject(0).getString("stcd"));
    }

    @Test
    void hydrologyRelayWithoutToken() {
        JSONObject result = JSON.parseObject(http.getForObject("/rest/serviceData/site/space?stcd=70603400", String.class));
        assertEquals("圩仁", result.getJSONObject("message").getJSONArray("list").getJSONObject(0).getString("stnm"));
    }

    @Test
    void geometryRelays() {
        JSONObject body = new JSONObject();
        body.put("adcd", "331100");
        body.put("systemCode", "FLOOD");
        body.put("styleName", "rainfall");
        body.put("contentType", "geojson");
        body.put("startTime", "2024-06-20 00:00:00");
        body.put("endTime", "2024-06-20 23:59:59");
        JSONObject contour = post("/rest/geometry/line/contour", body);
        // The POST contour relay answers wrapped in body while the GET county relay answers
        // unwrapped.
        assertEquals(2, contour.getJSONObject("body").getJSONObject("message").getIntValue("total"));

        JSONObject county = JSON.parseObject(http.getForObject("/rest/geometry/county/range?code=331121", String.class));
        assertEquals("青田县", county.getJSONObject("message").getJSONArray("list").getJSONObject(0).getString("name"));
    }

    @Test
    void homePageRelays() {
        // The times contain spaces; the URL is treated as a template and encoded, and the reply is
        // an array whose first element holds the platform message.
        JSONArray stats = JSON.parseArray(http.getForObject("/rest/homePage/getRsvrForecastOperationResStats"
                + "?startTime=2024-06-20 00:00:00&endTime=2024-06-20 23:59:59&stcd=70611200", String.class));
        assertEquals(152.0, stats.getJSONObject(0).getJSONObject("message").getJSONArray("list").getJSONObject(0).getDoubleValue("maxRz"));

        JSONObject warning = new JSONObject();
        warning.put("yjdj", "2");
        // The warning level goes in the JSON body, and this reply is unwrapped.
        JSONObject result = post("/rest/homePage/getEarlyWarningRes", warning);
        assertEquals("紧水滩水库", result.getJSONObject("message").getJSONArray("list").getJSONObject(0).getString("stnm"));
    }
}
