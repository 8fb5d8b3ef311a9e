/*
 * Provides the shared base for HTTP tests. It starts the program on a random port and gets bearer
 * tokens from basic-service's password grant, cached per username and password. It also sends JSON
 * or form bodies to the program or to basic-service. call() returns the raw response for tests
 * that expect failure, while ok() turns any non-200 into an AssertionError and parses the body.
 * client() builds a Feign client that carries admin's token in the thread's request and security
 * context, which signOutClients clears after each test.
 */
package cn.syvatec.ias.geo.twin.platform;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.openfeign.FeignClientBuilder;
import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Runs geo-platform on a random port against the real PostgreSQL (database ias) and the running
 * basic-service (sign-in, users, roles, messages, logs). Calls go over HTTP with a bearer token
 * from basic-service's password grant for client geo-platform.
 * <p>
 * Needs running: basic-service (default http://localhost:8080/cas, system property
 * {@code geo.test.basic-url} to change it), stubs/geo-gateway on 8091, stubs/map-server on 8092.
 * The context paths are those a caller of twin-client or cim-client sets for this program.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"app.feign-client.twin.context-path=/geo", "app.feign-client.cim.context-path=/geo"})
public abstract class GeoPlatformTestBase {

    // Read once when the class loads, so the system property must be set before the tests start.
    protected static final String BASIC_URL = System.getProperty("geo.test.basic-url", "http://localhost:8080/cas");

    protected static final String MAP_SERVER = "http://localhost:8092";

    /** 普通用户（非管理员），由 TestUsers 在基础服务库中准备 */
    protected static final String USER = TestUsers.USERNAME;

    protected static final ObjectMapper JSON = new ObjectMapper();

    private static final HttpClient HTTP = HttpClient.newHttpClient();

    // Keyed by "username:password" and touched only inside the synchronized token method, so
    // parallel callers don't race on it.
    private static final Map<String, String> TOKENS = new HashMap<>();

    @LocalServerPort
    protected int port;

    @Autowired
    private ApplicationContext context;

    protected static synchronized String token(String username, String password) throws Exception {
        String key = username + ":" + password;
        // The first request for a credential pair goes to basic-service; later requests reuse the
        // cached token for the rest of the run, with no expiry check.
        if (!TOKENS.containsKey(key)) {
            String form = form("grant_type", "password", "username", username, "password", password, "scope", "basic");
            // The client's own credentials go in a Basic header, while the user's credentials
            // travel in the form body.
            HttpRequest request = HttpRequest.newBuilder(URI.create(BASIC_URL + "/oauth/token"))
                    .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("geo-platform:geo-platform-secret".getBytes(StandardCharsets.UTF_8)))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form)).build();
            HttpResponse<String> response = HTTP.send(request, HttpResponse.BodyHandlers.ofString());
            // Any status other than 200 fails with the status and body, so a wrong password or a
            // stopped basic-service shows up here rather than later.
            if (response.statusCode() != 200) {
                throw new IllegalStateException("no token for " + username + ": " + response.statusCode() + " " + response.body());
            }
            // Only access_token is kept from the response.
            TOKENS.put(key, JSON.readTree(response.body()).get("access_token").asText());
        }
        return TOKENS.get(key);
    }

    protected static String admin() throws Exception {
        return token("admin", "admin123");
    }

    protected static String user() throws Exception {
        // TestUsers.ensure() runs before every token lookup, even when the token is already
        // cached.
        TestUsers.ensure();
        return token(TestUsers.USERNAME, TestUsers.PASSWORD);
    }

    /**
     * Feign client of twin-client or cim-client aimed at this program, built with the program's
     * Feign set-up; its calls carry admin's token, as those of a signed-in caller do.
     */
    protected <T> T client(Class<T> type) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // The token is stored under the request attribute that OAuth2AuthenticationDetails reads,
        // so the details built from this request report it as the token value.
        request.setAttribute(OAuth2AuthenticationDetails.ACCESS_TOKEN_VALUE, admin());
        TestingAuthenticationToken authentication = new TestingAuthenticationToken("admin", null);
        authentication.setDetails(new OAuth2AuthenticationDetails(request));
        // Request attributes and the security context are bound to the current thread, so the
        // client must be called on the test's own thread.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        SecurityContextHolder.getContext().setAuthentication(authentication);
        // "geo-platform" names the client, and the explicit url aims its calls at this running
        // instance on the random port.
        return new FeignClientBuilder(context).forType(type, "geo-platform").url("http://localhost:" + port).build();
    }

    @AfterEach
    void signOutClients() {
        // Runs after every test, so an identity set by client() can't carry over into the next
        // test on the same thread.
        SecurityContextHolder.clearContext();
        RequestContextHolder.resetRequestAttributes();
    }

    protected static String form(String... pairs) {
        StringJoiner joiner = new StringJoiner("&");
        // Arguments are read two at a time as key and value, each URL-encoded, so form("a", "x y")
        // gives a=x+y; an odd count throws when reading the missing last value.
        for (int i = 0; i < pairs.length; i += 2) {
            joiner.add(URLEncoder.encode(pairs[i], StandardCharsets.UTF_8) + "=" + URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        return joiner.toString();
    }

    /** HTTP call to geo-platform (path after /geo); body is sent as JSON unless it is a form string. */
    protected HttpResponse<String> call(String method, String path, Object body, String token) throws Exception {
        // Every path gets the /geo context path in front, so tests pass paths such as
        // /rest/templates.
        return send("http://localhost:" + port + "/geo" + path, method, body, token);
    }

    /** HTTP call to basic-service (path after /cas). */
    protected static HttpResponse<String> basic(String method, String path, Object body, String token) throws Exception {
        return send(BASIC_URL + path, method, body, token);
    }

    private static HttpResponse<String> send(String url, String method, Object body, String token) throws Exception {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url));
        // A null token sends no Authorization header, which is how the public endpoints are
        // called.
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        // The body's type decides the encoding: null sends no body, a Form sends its encoded
        // string as form data, and anything else becomes JSON through Jackson, so a plain String
        // is sent as a quoted JSON string.
        if (body == null) {
            builder.method(method, HttpRequest.BodyPublishers.noBody());
        } else if (body instanceof Form) {
            builder.header("Content-Type", "application/x-www-form-urlencoded");
            builder.method(method, HttpRequest.BodyPublishers.ofString(((Form) body).value));
        } else {
            builder.header("Content-Type", "application/json;charset=UTF-8");
            builder.method(method, HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(body), StandardCharsets.UTF_8));
        }
        // The response body is decoded as UTF-8, whatever charset the server declares.
        return HTTP.send(builder.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
    }

    /** Call that must answer 200; returns the parsed JSON body (null node when empty). */
    protected JsonNode ok(String method, String path, Object body, String token) throws Exception {
        HttpResponse<String> response = call(method, path, body, token);
        if (response.statusCode() != 200) {
            throw new AssertionError(method + " " + path + " -> " + response.statusCode() + " " + response.body());
        }
        // An empty body becomes a null node instead of going to the parser, so endpoints that
        // answer 200 with no body still pass.
        return response.body().isEmpty() ? JSON.nullNode() : JSON.readTree(response.body());
    }

    protected static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            // Keys are cast to String, so a non-String key throws ClassCastException. HashMap
            // fixes no field order, and a null value stays in the map.
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    protected static final class Form {
        /**
         * Holds the already-encoded body; send() checks for the Form type to choose the form
         * content type.
         */
        final String value;

        public Form(String... pairs) {
            this.value = form(pairs);
        }
    }

    protected static String unique(String prefix) {
        // System.nanoTime written in base 36 gives a short suffix that differs from call to call
        // in practice, so the shared database doesn't mix up rows from separate runs.
        return prefix + "-" + Long.toString(System.nanoTime(), 36);
    }
}
