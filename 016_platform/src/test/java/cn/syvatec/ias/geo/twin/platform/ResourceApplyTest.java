/*
 * Tests the access-application flow across the program and basic-service. resource() has admin
 * register a resource by form post, and apply() has the plain user apply for it. The tests follow
 * the status from 1 after applying, to 2 after an approving review, or to 3 after a rejecting one.
 * They check that applying and approving each add one new message at basic-service, for the
 * reviewer and the applicant respectively, and that approval grants gateway access. They also
 * check that reapplying after rejection reuses the same record and that a plain user's review
 * changes nothing.
 */
package cn.syvatec.ias.geo.twin.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Access applications: apply, review (approve / reject), notices through basic-service, access
 * granted at basic-service on approval; only reviewers (admins) review.
 */
class ResourceApplyTest extends GeoPlatformTestBase {

    JsonNode resource() throws Exception {
        String name = unique("apply");
        // Each call registers a fresh resource with a unique name and a unique stub URL, so
        // applications from earlier runs never collide with it.
        return ok("POST", "/rest/resource/resource", new Form("resourceName", name,
                "resourceUrl", MAP_SERVER + "/iserver/services/" + name + "/rest/maps/World",
                "resourceModelId", ResourceCatalogueTest.SUPERMAP_MODEL, "resourceStyle", "1", "resourceTheme", "0", "allUserSearchable", "1"), admin());
    }

    JsonNode apply(String resourceId) throws Exception {
        return ok("POST", "/rest/resource/apply", new Form("resourceId", resourceId, "applyExplain", "测试需要"), user());
    }

    long newMessages(String token) throws Exception {
        // Reads the new-message count straight from basic-service for the token's user; the body
        // is a bare number.
        return JSON.readTree(basic("GET", "/resource/message/new/count", null, token).body()).asLong();
    }

    String status(String applyId) throws Exception {
        return ok("GET", "/resource/resource/resourceApply/" + applyId, null, admin()).get("applyStatus").asText();
    }

    @Test
    void applyAndApprove() throws Exception {
        JsonNode resource = resource();
        long adminMessages = newMessages(admin());
        // The service-application count is read before applying, so the check below compares
        // against one more than it rather than a fixed number.
        int serviceApplies = ok("GET", "/rest/resource/resCount", null, admin()).get("interviewServiceCount").asInt();
        JsonNode apply = apply(resource.get("resourceId").asText());
        assertEquals(serviceApplies + 1, ok("GET", "/rest/resource/resCount", null, admin()).get("interviewServiceCount").asInt());
        String applyId = apply.get("applyId").asText();
        assertEquals("1", apply.get("applyStatus").asText());
        assertEquals(TestUsers.USERNAME, apply.get("applyUserName").asText());
        assertEquals(TestUsers.userId(), apply.get("applyUserId").asText());
        // Applying notifies the reviewer: admin's new-message count rises by exactly one.
        assertEquals(adminMessages + 1, newMessages(admin()));

        // the applicant sees the application, the admin (reviewer) sees it among all
        assertTrue(ok("GET", "/rest/resource/examine/page?page=1&limit=1000", null, user()).get("data").findValuesAsText("applyId").contains(applyId));
        assertTrue(ok("GET", "/rest/resource/examine/page?page=1&limit=1000", null, admin()).get("data").findValuesAsText("applyId").contains(applyId));

        long userMessages = newMessages(user());
        // The review decision is the last path segment, 2 here, and the body is a JSON list of
        // application ids, so one call can review several applications.
        ok("PATCH", "/rest/resource/examine/2", Collections.singletonList(applyId), admin());
        assertEquals("2", status(applyId));
        assertEquals(userMessages + 1, newMessages(user()));
        // The user's per-status listing shows the approved application under status 2 and no
        // longer under 1.
        assertTrue(ok("GET", "/rest/resource/resource/" + TestUsers.USERNAME + "/2?page=1&limit=1000", null, user()).get("data").findValuesAsText("applyId").contains(applyId));
        assertFalse(ok("GET", "/rest/resource/resource/" + TestUsers.USERNAME + "/1?page=1&limit=1000", null, user()).get("data").findValuesAsText("applyId").contains(applyId));
        // access to the resource through the gateway is granted to the applicant at basic-service
        JsonNode access = JSON.readTree(basic("GET", "/resource/access?userId=" + TestUsers.userId()
                + "&url=http://localhost:8091/" + resource.get("path").asText(), null, admin()).body());
        // The grant is looked up by the user's id and the gateway URL built from the resource's
        // path on port 8091.
        assertEquals(TestUsers.userId(), access.get("userId").asText());
    }

    @Test
    void rejectThenApplyAgainReusesTheApplication() throws Exception {
        String resourceId = resource().get("resourceId").asText();
        String applyId = apply(resourceId).get("applyId").asText();
        ok("PATCH", "/rest/resource/examine/3", Collections.singletonList(applyId), admin());
        assertEquals("3", status(applyId));
        JsonNode again = apply(resourceId);
        // Applying again after a rejection returns the same applyId and sets its status back to 1,
        // instead of creating a second application.
        assertEquals(applyId, again.get("applyId").asText());
        assertEquals("1", status(applyId));
        // The public endpoint needs no token and reports this user's application status on the
        // resource; orgId is sent empty.
        assertEquals("1", ok("GET", "/public/resource/resource/resource/user/" + resourceId + "?userName=" + TestUsers.USERNAME + "&orgId=", null, null)
                .get("resourceApplyStatus").asText());
    }

    @Test
    void onlyReviewersReview() throws Exception {
        String applyId = apply(resource().get("resourceId").asText()).get("applyId").asText();
        // The plain user's review answers 200, yet the status stays 1, so a non-reviewer's review
        // is ignored rather than refused.
        ok("PATCH", "/rest/resource/examine/2", Collections.singletonList(applyId), user());
        assertEquals("1", status(applyId));
        // a plain user's review page holds only their own applications
        JsonNode page = ok("GET", "/rest/resource/examine/page?page=1&limit=1000", null, user()).get("data");
        // allMatch also holds on an empty page, so this checks only that no other user's
        // applications appear.
        assertTrue(page.findValuesAsText("applyUserName").stream().allMatch(TestUsers.USERNAME::equals));
    }
}
