/*
 * Checks three pass-through endpoints: a raw Elasticsearch search proxy, a POI search reachable
 * without signing in, and a camera proxy that forwards a given API path and body to the video
 * platform. Test documents are written straight into Elasticsearch with refresh=true so they can
 * be found at once.
 */
package cn.syvatec.ias.datagovern;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * Elasticsearch 查询代理、POI 搜索、海康视频代理
 */
class SearchApiTest extends ApiTestSupport {

    @Test
    void rawSearchProxy() throws Exception {
        // refresh=true makes the document searchable before the next request, so no separate
        // refresh call is needed.
        es("PUT", "/datagovern-proxy-test/_doc/p1?refresh=true", "{\"title\":\"河道水位站\"}");
        JSONObject result = JSON.parseObject(post("/rest/es/search/datagovern-proxy-test", "{\"query\":{\"match\":{\"title\":\"水位\"}}}"));
        assertEquals(1, result.getJSONObject("hits").getJSONObject("total").getIntValue("value"));
        assertEquals("p1", result.getJSONObject("hits").getJSONArray("hits").getJSONObject(0).getString("_id"));
    }

    @Test
    void poiSearchWithoutSignIn() throws Exception {
        es("PUT", "/" + POI_INDEX + "/_doc/t1?refresh=true", "{\"name\":\"滨湖湿地公园\",\"code\":\"180101\",\"rank\":2}");
        es("PUT", "/" + POI_INDEX + "/_doc/t2?refresh=true", "{\"name\":\"滨湖湿地公园停车场\",\"code\":\"180102\",\"rank\":1}");
        String query = "{\"query\":{\"bool\":{\"must\":{\"match_phrase\":{\"name\":\"湿地公园\"}},\"filter\":{\"prefix\":{\"code\":\"1801\"}}}},"
                + "\"from\":0,\"size\":10,\"sort\":[{\"rank\":{\"order\":\"asc\"}}]}";
        // Built directly with HttpClient, carrying only a content-type header, so a 200 shows the
        // public path answers without sign-in.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/datagovern/rest/poiEs/public/search"))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(query)).build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode(), response.body());
        // data holds the Elasticsearch reply as a JSON string, so it is parsed a second time to
        // reach hits.
        JSONObject hits = JSON.parseObject(JSON.parseObject(response.body()).getString("data")).getJSONObject("hits");
        assertEquals(2, hits.getJSONObject("total").getIntValue("value"));
    }

    @Test
    void cameraProxyCallsArtemis() throws Exception {
        // The inner body is a JSON string inside JSON, escaped once for Java and once for the
        // outer object.
        String body = "{\"path\":\"/api/resource/v1/cameras\",\"body\":\"{\\\"pageNo\\\":1,\\\"pageSize\\\":2}\"}";
        JSONObject page = JSON.parseObject(post("/rest/hik/camera", body));
        assertEquals("0", page.getString("code"));
        assertEquals(3, page.getJSONObject("data").getIntValue("total"));
        // pageSize 2 returns two cameras out of a total of 3.
        assertEquals(2, page.getJSONObject("data").getJSONArray("list").size());
        String preview = "{\"path\":\"/api/video/v1/cameras/previewURLs\",\"body\":\"{\\\"cameraIndexCode\\\":\\\"cam-0002\\\",\\\"protocol\\\":\\\"rtsp\\\"}\"}";
        assertEquals("rtsp://127.0.0.1:554/openUrl/cam-0002/0", JSON.parseObject(post("/rest/hik/camera", preview)).getJSONObject("data").getString("url"));
    }
}
