/*
 * Base class for live API tests: it boots the application on a random port and wraps Java's
 * HttpClient for signed-in calls to it and for direct Elasticsearch set-up calls. A bearer token
 * is fetched once from the basic service and reused by every request. send attaches that token, ok
 * adds the 200 check, and get and post are shorthands over ok. The POI index property points the
 * application at a test-only index.
 */
package cn.syvatec.ias.datagovern;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;

/**
 * Runs datagovern-service on a random port against the machine's PostgreSQL/PostGIS, Redis and
 * Elasticsearch (localhost:9200). Needs basic-service on localhost:8080/cas (admin/admin123) for
 * tokens, and the stand-ins stubs/artemis (8093) and stubs/twin-region (8094).
 */
@SpringBootTest(classes = DataGovernApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.elasticsearch.rest.index=" + ApiTestSupport.POI_INDEX)
public abstract class ApiTestSupport {

    /** 与 db/datagovern-init.sql 的示例图层相交的范围 */
    protected static final String AREA = "{\"type\":\"Polygon\",\"coordinates\":[[[117.19,31.79],[117.24,31.79],[117.24,31.84],[117.19,31.84],[117.19,31.79]]]}";

    /** POI 搜索用的测试索引（不写入共用的 smartsearch） */
    protected static final String POI_INDEX = "datagovern-poi-test";

    /**
     * Both base addresses can be overridden with the basic.url and es.url system properties.
     */
    protected static final String BASIC = System.getProperty("basic.url", "http://localhost:8080/cas");
    protected static final String ES = System.getProperty("es.url", "http://localhost:9200");

    /**
     * One client with a 10-second connect timeout, shared by all tests and by the static helpers.
     */
    private static final HttpClient HTTP = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();
    private static String token;

    @LocalServerPort
    protected int port;

    /** password grant of client datagovern-service at basic-service */
    protected static synchronized String token() throws Exception {
        // Fetched lazily on first use and cached for the JVM; the synchronized method keeps
        // parallel callers from requesting it twice.
        if (token == null) {
            String form = "grant_type=password&username=admin&password=admin123";
            String client = Base64.getEncoder().encodeToString("datagovern-service:datagovern-service-secret".getBytes(StandardCharsets.UTF_8));
            HttpResponse<String> response = HTTP.send(HttpRequest.newBuilder(URI.create(BASIC + "/oauth/token"))
                    .header("Authorization", "Basic " + client)
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
            // A refused grant fails the test here, with the server's answer as the message.
            assertEquals(200, response.statusCode(), response.body());
            token = JSON.parseObject(response.body()).getString("access_token");
        }
        return token;
    }

    /**
     * URL-encodes query values as UTF-8 form data, so a space becomes a plus sign.
     */
    protected static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /** Signed-in request to the application; the body may go with any method (also GET). */
    protected HttpResponse<String> send(String method, String path, String body) throws Exception {
        // Paths are relative to the application's /datagovern context path on the random local
        // port.
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/datagovern" + path))
                .timeout(Duration.ofSeconds(60))
                .header("Authorization", "Bearer " + token());
        // The content type is sent only with a body; get calls go out with neither.
        if (body != null) {
            builder.header("Content-Type", "application/json;charset=UTF-8");
        }
        // Using builder.method rather than GET() is what allows a body on a GET, as the smregister
        // page query needs.
        builder.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return HTTP.send(builder.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
    }

    /** Request that must answer 200; returns the body. */
    protected String ok(String method, String path, String body) throws Exception {
        HttpResponse<String> response = send(method, path, body);
        assertEquals(200, response.statusCode(), method + " " + path + ": " + response.body());
        return response.body();
    }

    protected String get(String path) throws Exception {
        return ok("GET", path, null);
    }

    protected String post(String path, String body) throws Exception {
        return ok("POST", path, body);
    }

    /** Direct call to Elasticsearch (test data set-up). */
    protected static String es(String method, String path, String body) throws Exception {
        // Callers must pass a string body (an empty one when there is none); the status is not
        // checked, and only the body is returned.
        HttpResponse<String> response = HTTP.send(HttpRequest.newBuilder(URI.create(ES + path))
                .header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        return response.body();
    }
}
