package cn.syvatec.ias.basic;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * Starts basic-service on a random port (real PostgreSQL, Redis, Elasticsearch) and talks HTTP to it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ApiTestSupport {

    protected static final ObjectMapper JSON = new ObjectMapper();

    @LocalServerPort
    protected int port;

    protected String base() {
        return "http://localhost:" + port + "/cas";
    }

    protected static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    /** One browser: its own cookies, redirects not followed. */
    protected class Session {
        final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
                .followRedirects(HttpClient.Redirect.NEVER).build();
        String bearer;

        public Resp send(String method, String path, Object body) throws Exception {
            HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(path.startsWith("http") ? path : base() + path));
            if (bearer != null) {
                b.header("Authorization", "Bearer " + bearer);
            }
            if (body instanceof Multipart) {
                Multipart m = (Multipart) body;
                b.header("Content-Type", "multipart/form-data; boundary=" + Multipart.BOUNDARY);
                b.method(method, HttpRequest.BodyPublishers.ofByteArray(m.bytes()));
            } else if (body instanceof Form) {
                b.header("Content-Type", "application/x-www-form-urlencoded");
                b.method(method, HttpRequest.BodyPublishers.ofString(body.toString()));
            } else if (body != null) {
                b.header("Content-Type", "application/json");
                b.method(method, HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(body)));
            } else {
                b.method(method, HttpRequest.BodyPublishers.noBody());
            }
            HttpResponse<byte[]> r = client.send(b.build(), HttpResponse.BodyHandlers.ofByteArray());
            return new Resp(r);
        }

        public Resp get(String path) throws Exception {
            return send("GET", path, null);
        }

        public JsonNode ok(String method, String path, Object body) throws Exception {
            Resp r = send(method, path, body);
            assertEquals(200, r.status, method + " " + path + " -> " + r.text());
            return r.json();
        }
    }

    protected static class Resp {
        public final int status;
        public final byte[] body;
        public final HttpResponse<byte[]> raw;

        Resp(HttpResponse<byte[]> raw) {
            this.raw = raw;
            this.status = raw.statusCode();
            this.body = raw.body();
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonNode json() throws IOException {
            return body.length == 0 ? JSON.nullNode() : JSON.readTree(body);
        }

        public String location() {
            return raw.headers().firstValue("Location").orElse("");
        }
    }

    protected static class Form {
        private final StringBuilder sb = new StringBuilder();

        public Form add(String name, String value) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            return this;
        }

        @Override
        public String toString() {
            return sb.toString();
        }
    }

    protected static class Multipart {
        static final String BOUNDARY = "----basicTestBoundary";
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public Multipart file(String field, String filename, String contentType, byte[] data) throws IOException {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + filename
                    + "\"\r\nContent-Type: " + contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(data);
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            return this;
        }

        byte[] bytes() {
            return (new String(out.toByteArray(), StandardCharsets.ISO_8859_1) + "--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    /** Form login at /login; returns the signed-in browser. */
    protected Session login(String username, String password) throws Exception {
        Session s = new Session();
        Resp r = s.send("POST", "/login", new Form().add("username", username).add("password", password));
        assertEquals(302, r.status);
        assertFalse(r.location().contains("error"), "login of " + username + " failed");
        return s;
    }

    protected Session admin() throws Exception {
        return login("admin", "admin123");
    }

    /** Password grant through the given client; the raw response. */
    protected Resp passwordGrant(String client, String secret, String username, String password) throws Exception {
        Session s = new Session();
        HttpRequest req = HttpRequest.newBuilder(URI.create(base() + "/oauth/token"))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString((client + ":" + secret).getBytes(StandardCharsets.UTF_8)))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(new Form().add("grant_type", "password")
                        .add("username", username).add("password", password).toString()))
                .build();
        return new Resp(s.client.send(req, HttpResponse.BodyHandlers.ofByteArray()));
    }

    /** A client holding an access token (scope basic) for the user. */
    protected Session bearer(String username, String password) throws Exception {
        Resp r = passwordGrant("basic-client-web", "basic-client-web-secret", username, password);
        assertEquals(200, r.status, r.text());
        Session s = new Session();
        s.bearer = r.json().get("access_token").asText();
        return s;
    }

    /** Creates a user through /rest/user as admin; returns its JSON. */
    protected JsonNode createUser(Session admin, String username, String password) throws Exception {
        ObjectMapper m = JSON;
        return admin.ok("POST", "/rest/user", m.createObjectNode().put("username", username).put("password", password).put("alias", username));
    }
}
