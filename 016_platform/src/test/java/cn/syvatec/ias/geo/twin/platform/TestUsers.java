/*
 * Creates, or finds from an earlier run, the single plain test user and its organisation in
 * basic-service, keeping both ids in static fields so that later calls in the same JVM make no
 * requests. ensure() is the only path that fills them, and orgId() and userId() call it first. It
 * looks the user up by name and, only when none is found, creates the organisation and then the
 * user in it with the admin's token.
 */
package cn.syvatec.ias.geo.twin.platform;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;
import java.util.Collections;

/**
 * A plain (non-admin) user with its own organisation, made once at basic-service through its
 * REST API with the admin's token.
 */
final class TestUsers {

    static final String USERNAME = "geo_tester";

    static final String PASSWORD = "geo123456";

    static final String ORG_NAME = "geo-test-org";

    /**
     * Filled by ensure(); it stays null when an existing user comes back without orgDto.id.
     */
    private static String orgId;

    /**
     * Non-null once ensure() has succeeded, so it doubles as the done flag.
     */
    private static String userId;

    private TestUsers() {
    }

    /**
     * Synchronized so that two tests running at once cannot both create the organisation and the
     * user.
     */
    static synchronized void ensure() throws Exception {
        if (userId != null) {
            return;
        }
        String admin = GeoPlatformTestBase.admin();
        HttpResponse<String> found = GeoPlatformTestBase.basic("GET", "/resource/user/username/" + USERNAME, null, admin);
        // A 200 with an empty body or the literal "null" counts as not found and falls through to
        // creation.
        if (found.statusCode() == 200 && !found.body().isEmpty() && !"null".equals(found.body())) {
            JsonNode user = GeoPlatformTestBase.JSON.readTree(found.body());
            userId = user.get("id").asText();
            orgId = user.path("orgDto").path("id").asText(null);
            return;
        }
        HttpResponse<String> org = GeoPlatformTestBase.basic("POST", "/resource/org",
                GeoPlatformTestBase.map("code", "geotest", "name", ORG_NAME, "enabled", 1), admin);
        orgId = GeoPlatformTestBase.JSON.readTree(org.body()).get("id").asText();
        // The user joins the new organisation with role "role-public". Any status other than 200
        // aborts with the response body.
        HttpResponse<String> user = GeoPlatformTestBase.basic("POST", "/resource/user", GeoPlatformTestBase.map(
                "username", USERNAME, "password", PASSWORD, "alias", "测试用户", "enabled", 1, "locked", 0, "failingTime", 0,
                "orgDto", GeoPlatformTestBase.map("id", orgId),
                "roleDtos", Collections.singletonList(GeoPlatformTestBase.map("id", "role-public"))), admin);
        if (user.statusCode() != 200) {
            throw new IllegalStateException("cannot create " + USERNAME + ": " + user.statusCode() + " " + user.body());
        }
        // userId is set only at the end, so a failed creation leaves it null and the next call
        // tries again.
        userId = GeoPlatformTestBase.JSON.readTree(user.body()).get("id").asText();
    }

    static String orgId() throws Exception {
        ensure();
        return orgId;
    }

    static String userId() throws Exception {
        ensure();
        return userId;
    }
}
