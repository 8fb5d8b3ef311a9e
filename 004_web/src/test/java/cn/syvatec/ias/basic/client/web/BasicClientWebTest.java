/*
 * End-to-end tests that start this application on a fixed port and drive it over real HTTP against
 * a separately running authentication service. A cookie-keeping HttpClient plays the browser: get
 * and postForm send one request and then follow redirects by hand, so a test can walk the sign-in
 * round trip and check the final URI. Feign clients are tested directly by binding a mock servlet
 * request and an OAuth2-details authentication to the test thread, which the AfterEach method
 * clears again. One test also inserts and deletes a row in a PostgreSQL table.
 */
package cn.syvatec.ias.basic.client.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.syvatec.ias.basic.clients.LogClient;
import cn.syvatec.ias.basic.clients.StorageClient;
import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Base64;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * basic-client-web against a running basic-service (http://localhost:8080/cas, admin / admin123).
 * Runs on port 8084 because basic-service only redirects to the registered http://localhost:8084/web/login.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BasicClientWebTest {

    private static final String WEB = "http://localhost:8084/web";
    private static final String CAS = "http://localhost:8080/cas";

    private final ObjectMapper mapper = new ObjectMapper();

    @Autowired
    private LogClient logClient;

    @Autowired
    private StorageClient storageClient;

    /** A browser: keeps cookies; get and postForm follow redirects. */
    private static HttpClient browser() {
        // CookieManager keeps both services' session cookies across requests; the client's
        // redirect policy stays at its default of NEVER, so redirects are followed only by follow.
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    }

    private static HttpResponse<String> get(HttpClient client, String url, String... headers) throws Exception {
        // Accept prefers HTML, so the application treats the call as a browser request and
        // redirects to sign-in rather than answering 401.
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url)).header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
        if (headers.length > 0) {
            // Extra headers come as alternating names and values, such as "Authorization", "Bearer
            // x"; builder.headers rejects an odd count.
            builder.headers(headers);
        }
        return follow(client, client.send(builder.build(), HttpResponse.BodyHandlers.ofString()));
    }

    private static HttpResponse<String> postForm(HttpClient client, String url, String form, String... headers) throws Exception {
        // The form string is sent as given, so callers must URL-encode its values themselves.
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        if (headers.length > 0) {
            builder.headers(headers);
        }
        return follow(client, client.send(builder.build(), HttpResponse.BodyHandlers.ofString()));
    }

    private static HttpResponse<String> follow(HttpClient client, HttpResponse<String> response) throws Exception {
        // Stops after ten hops or at the first non-3xx status; status / 100 == 3 treats every code
        // from 300 to 399 as a redirect.
        for (int i = 0; i < 10 && response.statusCode() / 100 == 3; i++) {
            // Location may be relative, so it is resolved against the URI of the response that
            // sent it; a 3xx without Location throws NoSuchElementException.
            URI next = response.uri().resolve(response.headers().firstValue("Location").orElseThrow());
            // Follow-up requests are always GETs with only Accept: text/html, so the method, body
            // and extra headers such as Authorization are dropped after the first redirect.
            response = client.send(HttpRequest.newBuilder(next).header("Accept", "text/html").build(), HttpResponse.BodyHandlers.ofString());
        }
        return response;
    }

    /** Opens /hello, is sent to basic-service's login page, signs in and comes back. */
    private HttpResponse<String> signIn(HttpClient client) throws Exception {
        HttpResponse<String> loginPage = get(client, WEB + "/hello");
        // An unsigned browser asking for /hello must end on the authentication service's login
        // page; the failure message shows where it actually landed.
        assertTrue(loginPage.uri().toString().startsWith(CAS + "/login"), loginPage.uri().toString());
        // Posting the login form with the session cookie the client kept redirects back to this
        // application; the final response is returned for the caller to check.
        return postForm(client, CAS + "/login", "username=admin&password=admin123");
    }

    private String passwordToken() throws Exception {
        // The client id and secret travel as an HTTP Basic header, as the password grant requires
        // for this client.
        String basic = Base64.getEncoder().encodeToString("basic-client-web:basic-client-web-secret".getBytes(StandardCharsets.UTF_8));
        // A fresh client without cookies keeps the token request apart from any browser session.
        HttpResponse<String> response = postForm(HttpClient.newHttpClient(), CAS + "/oauth/token",
                "grant_type=password&username=admin&password=admin123&scope=basic", "Authorization", "Basic " + basic);
        assertEquals(200, response.statusCode(), response.body());
        return mapper.readTree(response.body()).get("access_token").asText();
    }

    @Test
    void browserIsSentToBasicServiceAndComesBackSignedIn() throws Exception {
        HttpResponse<String> hello = signIn(browser());
        // Confirms the round trip ended on this application's /hello, with status and body in the
        // failure message.
        assertEquals(WEB + "/hello", hello.uri().toString(), hello.statusCode() + " " + hello.body());
        assertEquals("hello!admin", hello.body());
    }

    @Test
    void bearerTokenFromPasswordGrantIsAccepted() throws Exception {
        String token = passwordToken();
        HttpClient client = HttpClient.newHttpClient();
        // The bearer header is matched by the resource-server chain, so no session or redirect is
        // involved.
        HttpResponse<String> hello = get(client, WEB + "/hello", "Authorization", "Bearer " + token);
        assertEquals("hello!admin", hello.body());
        // the token is passed on to basic-service by the Feign interceptor
        HttpResponse<String> menus = get(client, WEB + "/user/menus", "Authorization", "Bearer " + token);
        assertEquals(200, menus.statusCode(), menus.body());
        assertTrue(mapper.readTree(menus.body()).isArray());
    }

    @Test
    void endpointsReturnBasicServiceData() throws Exception {
        HttpClient client = browser();
        signIn(client);

        // The admin's id is looked up straight from the authentication service with a fresh token,
        // taking the first element of the returned array.
        String adminId = mapper.readTree(get(HttpClient.newHttpClient(), CAS + "/resource/user?username=admin",
                "Authorization", "Bearer " + passwordToken()).body()).get(0).get("id").asText();
        // The same user is then fetched through this application with the browser session,
        // checking both sides agree.
        JsonNode user = mapper.readTree(get(client, WEB + "/user/" + adminId).body());
        assertEquals("admin", user.get("username").asText());

        assertTrue(mapper.readTree(get(client, WEB + "/user/menus").body()).isArray());
        assertTrue(mapper.readTree(get(client, WEB + "/public/menus").body()).isArray());
        JsonNode roles = mapper.readTree(get(client, WEB + "/role/all/enabled").body());
        assertTrue(roles.findValuesAsText("code").contains("admin"), roles.toString());

        // A random target makes the saved entry identifiable among entries left by earlier runs.
        String target = "t-" + UUID.randomUUID();
        JsonNode saved = mapper.readTree(get(client, WEB + "/log/save?event=test&target=" + target).body());
        assertEquals(target, saved.get("target").asText());
        // endsWith holds only if the stored URL leaves out the query string.
        assertTrue(saved.get("requestUrl").asText().endsWith("/web/log/save"));
        JsonNode logs = mapper.readTree(get(client, WEB + "/log").body());
        assertTrue(logs.findValuesAsText("target").contains(target));

        JsonNode message = mapper.readTree(get(client, WEB + "/message/send").body());
        assertEquals("中秋节放假通知", message.get("title").asText());
        // Marks the sent message as read, using the id from the send response.
        assertEquals(200, get(client, WEB + "/message/" + message.get("id").asText() + "/read").statusCode());

        assertEquals(200, get(client, WEB + "/storage/folder").statusCode());
    }

    /** Feign calls of this thread go with admin's token, as those of a signed-in request do. */
    private void signInForFeign() throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // OAuth2AuthenticationDetails reads the token value from this request attribute, which is
        // where the Feign interceptor later finds it.
        request.setAttribute(OAuth2AuthenticationDetails.ACCESS_TOKEN_VALUE, passwordToken());
        TestingAuthenticationToken authentication = new TestingAuthenticationToken("admin", null);
        authentication.setDetails(new OAuth2AuthenticationDetails(request));
        // Binding the request to the thread lets the interceptor's RequestContextHolder lookup
        // succeed; the mock request has no session, so the client-context branch is skipped.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        SecurityContextHolder.getContext().setAuthentication(authentication);
    }

    @AfterEach
    void signOutFeign() {
        // Both holders are thread-bound; clearing them keeps the next test on this thread from
        // inheriting admin's token.
        SecurityContextHolder.clearContext();
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void logPageIsSentAsGetWithBody() throws Exception {
        String target = "page-" + UUID.randomUUID();
        signInForFeign();
        LogDto logDto = new LogDto();
        logDto.setEvent("page-test");
        logDto.setTarget(target);
        logDto.setUsername("admin");
        // Saving first guarantees at least one matching entry, which the count check relies on.
        logClient.save(logDto);
        LayPageable pageable = new LayPageable();
        pageable.setLimit(5);
        LayPage<LogDto> page = logClient.page(pageable, null, "page-test", "admin", null, null, null, null);
        // With limit 5 the page must count at least the saved entry and return no more than five
        // rows.
        assertTrue(page.getCount() >= 1);
        assertTrue(page.getData().size() <= 5);
    }

    @Test
    void storagePageIsReadFromTheQuery() throws Exception {
        signInForFeign();
        // A uniquely named root keeps its three child folders apart from other data, so the count
        // is exactly 3.
        StorageDto root = storageClient.initParent("page-" + UUID.randomUUID());
        for (String name : new String[] {"a", "b", "c"}) {
            storageClient.createFolder(root.getId(), name);
        }
        // Limits 1 and 2 are both below the three children, so each page must hold exactly limit
        // rows while the total stays 3.
        for (int limit = 1; limit <= 2; limit++) {
            LayPageable pageable = new LayPageable();
            pageable.setLimit(limit);
            LayPage<StorageDto> page = storageClient.page(pageable, null, root.getId());
            assertEquals(3, page.getCount());
            assertEquals(limit, page.getData().size());
        }
    }

    @Test
    void publicJoinWithJoinClientToken() throws Exception {
        String token = UUID.randomUUID().toString();
        // Inserts a join-client row whose id and token share one random value, expiring 3,600,000
        // ms (one hour) from now.
        try (Connection connection = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/ias", "postgres", "");
             PreparedStatement statement = connection.prepareStatement(
                     "insert into basic_join_client (id, client_id, token, token_expire_time) values (?, ?, ?, ?)")) {
            statement.setString(1, token);
            statement.setString(2, "join-test");
            statement.setString(3, token);
            statement.setTimestamp(4, new Timestamp(System.currentTimeMillis() + 3600_000L));
            statement.executeUpdate();
        }
        HttpClient client = browser();
        signIn(client);
        try {
            assertEquals("hello!admin", get(client, WEB + "/public/join?token=" + token).body());
        } finally {
            try (Connection connection = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/ias", "postgres", "");
                 PreparedStatement statement = connection.prepareStatement("delete from basic_join_client where id = ?")) {
                statement.setString(1, token);
                statement.executeUpdate();
            }
        }

        // A token with no matching row, sent without a session, must end at the authentication
        // service's accessDenied page with a 403.
        HttpResponse<String> denied = get(HttpClient.newHttpClient(), WEB + "/public/join?token=" + URLEncoder.encode("wrong-token", StandardCharsets.UTF_8));
        assertEquals(CAS + "/accessDenied", denied.uri().toString());
        assertEquals(403, denied.statusCode());
        assertTrue(denied.body().contains("权限不足"), denied.body());
    }

    @Test
    void logoutAtWebEndsBothSessions() throws Exception {
        HttpClient client = browser();
        signIn(client);
        HttpResponse<String> afterLogout = get(client, WEB + "/client/logout");
        // back at basic-service's login page: the basic-service session is gone as well
        assertTrue(afterLogout.uri().toString().startsWith(CAS + "/login"), afterLogout.uri() + " " + afterLogout.statusCode() + " " + afterLogout.body());
        // A second /hello is sent to sign in again, showing this application's own session ended
        // too.
        assertTrue(get(client, WEB + "/hello").uri().toString().startsWith(CAS + "/login"));
    }

    @Test
    void logoutAtBasicServiceEndsTheWebSession() throws Exception {
        HttpClient client = browser();
        signIn(client);
        get(client, CAS + "/logout");
        HttpResponse<String> expired = get(client, WEB + "/hello");
        assertFalse(expired.body().contains("hello!admin"));
        // The first request after that gets a Refresh header instead of the page content.
        assertTrue(expired.headers().firstValue("Refresh").isPresent());
        // The request after that is redirected to sign in again.
        assertTrue(get(client, WEB + "/hello").uri().toString().startsWith(CAS + "/login"));
    }

    @Test
    void anonymousCallsGoWithoutToken() throws Exception {
        HttpClient client = HttpClient.newHttpClient();
        // No session and no token: the public menus call still succeeds with an array.
        HttpResponse<String> menus = get(client, WEB + "/public/menus");
        assertEquals(200, menus.statusCode(), menus.body());
        assertTrue(mapper.readTree(menus.body()).isArray());
    }

    @Test
    void ajaxRequestWithoutSignInGets401() throws Exception {
        // Accept: application/json does not prefer HTML, and the XMLHttpRequest header selects the
        // 401 entry point; the request bypasses get, so no redirect is followed.
        HttpRequest request = HttpRequest.newBuilder(URI.create(WEB + "/hello"))
                .header("Accept", "application/json").header("X-Requested-With", "XMLHttpRequest").build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(401, response.statusCode());
    }

    @Test
    void accessDeniedPage() throws Exception {
        // /accessDenied answers 403 with its message even without signing in.
        HttpResponse<String> response = get(HttpClient.newHttpClient(), WEB + "/accessDenied");
        assertEquals(403, response.statusCode());
        assertTrue(response.body().contains("权限不足"));
    }
}
