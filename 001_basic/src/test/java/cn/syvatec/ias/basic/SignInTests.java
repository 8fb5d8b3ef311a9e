package cn.syvatec.ias.basic;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Sign-in: form login, authorization code and password grants, check_token, single logout, and the
 * rules they rest on.
 */
class SignInTests extends ApiTestSupport {

    private static final String CLIENT = "basic-client-web";
    private static final String SECRET = "basic-client-web-secret";
    private static final String REDIRECT = "http://localhost:8084/web/login";

    @Test
    void formLoginOpensSessionForRestCalls() throws Exception {
        Session anonymous = new Session();
        Resp denied = anonymous.get("/rest/user/menus");
        assertEquals(302, denied.status);
        assertTrue(denied.location().endsWith("/cas/login"));

        Session admin = admin();
        assertEquals(200, admin.get("/rest/user/menus").status);
    }

    @Test
    void authorizationCodeGrantGivesTokenForTheSignedInUser() throws Exception {
        Session browser = new Session();
        String authorize = "/oauth/authorize?response_type=code&client_id=" + CLIENT + "&redirect_uri=" + REDIRECT;
        assertTrue(browser.get(authorize).location().endsWith("/cas/login"));
        Resp login = browser.send("POST", "/login", new Form().add("username", "admin").add("password", "admin123"));
        assertTrue(login.location().contains("/oauth/authorize"), login.location());
        Resp approved = browser.get(login.location());
        assertTrue(approved.location().startsWith(REDIRECT + "?code="), approved.location());
        String code = approved.location().substring(approved.location().indexOf("code=") + 5);

        Resp token = tokenEndpoint(new Form().add("grant_type", "authorization_code").add("code", code).add("redirect_uri", REDIRECT));
        assertEquals(200, token.status, token.text());
        JsonNode checked = checkToken(token.json().get("access_token").asText());
        assertEquals("admin", checked.get("user_name").asText());
    }

    @Test
    void passwordGrantTokenPassesCheckTokenAndOpensResources() throws Exception {
        Session client = bearer("admin", "admin123");
        JsonNode checked = checkToken(client.bearer);
        assertTrue(checked.get("active").asBoolean());
        assertEquals("basic", checked.get("scope").get(0).asText());
        assertEquals("ROLE_admin", checked.get("authorities").get(0).asText());
        assertEquals("admin", client.ok("GET", "/resource/user/username/admin", null).get("username").asText());

        // the password may not travel in the URL of a GET
        HttpRequest get = HttpRequest.newBuilder(URI.create(base() + "/oauth/token?"
                + new Form().add("grant_type", "password").add("username", "admin").add("password", "admin123")))
                .header("Authorization", basic()).GET().build();
        assertEquals(405, new Session().client.send(get, HttpResponse.BodyHandlers.ofString()).statusCode());
    }

    @Test
    void logoutEndsEverySessionOfTheUserAndRedirects() throws Exception {
        String username = unique("out");
        createUser(admin(), username, "pw-123456");
        Session first = login(username, "pw-123456");
        Session second = login(username, "pw-123456");
        assertEquals(200, second.get("/rest/user/menus").status);

        Resp logout = first.get("/logout?redirect_uri=http://localhost:8084/web/");
        assertEquals(302, logout.status);
        assertEquals("http://localhost:8084/web/", logout.location());
        assertTrue(second.get("/rest/user/menus").text().contains("expired"));

        // once no one is signed in, logging out again still redirects
        Resp again = first.get("/logout?redirect_uri=http://localhost:8084/web/");
        assertEquals(302, again.status);
        assertEquals("http://localhost:8084/web/", again.location());
    }

    @Test
    void disabledUserCannotSignIn() throws Exception {
        Session admin = admin();
        String username = unique("off");
        String id = createUser(admin, username, "pw-123456").get("id").asText();
        admin.ok("PATCH", "/rest/user/" + id + "/disabled", null);

        Resp token = passwordGrant(CLIENT, SECRET, username, "pw-123456");
        assertEquals(400, token.status);
        // disabling also locks the account, so the lock check answers first
        assertTrue(token.text().contains("invalid_grant"), token.text());
        Resp form = new Session().send("POST", "/login", new Form().add("username", username).add("password", "pw-123456"));
        assertTrue(form.location().contains("/login?error"));
    }

    @Test
    void lockedUserCannotSignIn() throws Exception {
        String username = unique("lock");
        admin().ok("POST", "/rest/user", JSON.createObjectNode().put("username", username).put("password", "pw-123456").put("locked", 1));
        Resp token = passwordGrant(CLIENT, SECRET, username, "pw-123456");
        assertEquals(400, token.status);
        assertTrue(token.text().contains("locked"), token.text());
    }

    @Test
    void wrongClientSecretIsRejected() throws Exception {
        assertEquals(401, passwordGrant(CLIENT, "not-the-secret", "admin", "admin123").status);
    }

    @Test
    void resourcesNeedATokenWithScopeBasic() throws Exception {
        assertEquals(401, new Session().get("/resource/user/username/admin").status);

        Resp other = passwordGrant("scope-probe", "scope-probe-secret", "admin", "admin123");
        assertEquals(200, other.status, other.text());
        Session client = new Session();
        client.bearer = other.json().get("access_token").asText();
        Resp denied = client.get("/resource/user/username/admin");
        assertEquals(403, denied.status);
        assertTrue(denied.text().contains("insufficient_scope"));
    }

    private Resp tokenEndpoint(Form form) throws Exception {
        Session s = new Session();
        HttpRequest req = HttpRequest.newBuilder(URI.create(base() + "/oauth/token"))
                .header("Authorization", basic())
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        return new Resp(s.client.send(req, HttpResponse.BodyHandlers.ofByteArray()));
    }

    private JsonNode checkToken(String token) throws Exception {
        Session s = new Session();
        HttpRequest req = HttpRequest.newBuilder(URI.create(base() + "/oauth/check_token?token=" + token))
                .header("Authorization", basic()).GET().build();
        Resp r = new Resp(s.client.send(req, HttpResponse.BodyHandlers.ofByteArray()));
        assertEquals(200, r.status, r.text());
        return r.json();
    }

    private static String basic() {
        return "Basic " + Base64.getEncoder().encodeToString((CLIENT + ":" + SECRET).getBytes(StandardCharsets.UTF_8));
    }
}
