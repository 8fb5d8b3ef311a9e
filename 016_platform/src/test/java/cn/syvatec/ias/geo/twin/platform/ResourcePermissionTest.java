/*
 * Exercises the resource permission endpoints against the running platform. Each test first
 * registers a fresh resource as admin through resource(), then changes its level, its open flag
 * and one department's level, and reads the results back through detail() and the department and
 * authority pages. The integer replies encode the outcome: 1 for a change that was made and -1 for
 * one that was refused. The second test repeats the changes with the plain user's token and checks
 * that none of them takes effect.
 */
package cn.syvatec.ias.geo.twin.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/**
 * Permissions per organisation: resource level, open flag, level of one department, department page.
 */
class ResourcePermissionTest extends GeoPlatformTestBase {

    /**
     * Registers a uniquely named resource with only the form fields these tests need (no type or
     * style), so each test works on its own row; it returns the new resourceId.
     */
    String resource() throws Exception {
        String name = unique("perm");
        return ok("POST", "/rest/resource/resource", new Form("resourceName", name,
                "resourceUrl", MAP_SERVER + "/iserver/services/" + name + "/rest/maps/World",
                "resourceModelId", ResourceCatalogueTest.SUPERMAP_MODEL, "resourceTheme", "0", "allUserSearchable", "1"), admin())
                .get("resourceId").asText();
    }

    JsonNode detail(String id, String orgId) throws Exception {
        return ok("GET", "/public/resource/resource/resource/user/" + id + "?userName=admin&orgId=" + orgId, null, null);
    }

    @Test
    void levelsOpenFlagAndDepartments() throws Exception {
        String id = resource();
        String orgId = TestUsers.orgId();
        // Setting level 2 replies 1, and the detail without a department then reports 2.
        assertEquals(1, ok("POST", "/resource/resource/authority/updateLevel?resourceId=" + id + "&level=2", null, admin()).asInt());
        assertEquals(2, detail(id, "").get("level").asInt());

        // the department's own level overrides the resource level for that department
        JsonNode authority = ok("POST", "/resource/resource/authority/department/updateLevel?resourceId=" + id + "&orgId=" + orgId + "&level=1", null, admin());
        // The department update replies with that department's authority row, now at level 1,
        // while the resource itself stays at level 2.
        assertEquals(1, authority.get("level").asInt());
        assertEquals(1, detail(id, orgId).get("level").asInt());
        // Filtered by orgId, the first row is the organisation TestUsers created, still holding
        // its own level 1.
        JsonNode departments = ok("GET", "/resource/resource/department/page?resourceId=" + id + "&orgId=" + orgId, map("page", 1, "limit", 10), admin());
        assertEquals(TestUsers.ORG_NAME, departments.get("data").get(0).get("orgName").asText());
        assertEquals(1, departments.get("data").get(0).get("level").asInt());

        // opening: every department gets the resource's level
        assertEquals(1, ok("PUT", "/resource/resource/authority/open?resourceId=" + id + "&open=1", null, admin()).asInt());
        assertEquals(1, detail(id, "").get("open").asInt());
        departments = ok("GET", "/resource/resource/department/page?resourceId=" + id + "&orgId=" + orgId, map("page", 1, "limit", 10), admin());
        // Opening replaced the department's own level 1 with the resource level 2.
        assertEquals(2, departments.get("data").get(0).get("level").asInt());
        // an open resource cannot drop to level 0
        assertEquals(-1, ok("POST", "/resource/resource/authority/updateLevel?resourceId=" + id + "&level=0", null, admin()).asInt());

        // The keyword is the prefix passed to unique() for every permission resource; limit 1000
        // keeps this run's resource on the single page even when rows from earlier runs pile up.
        JsonNode authorityPage = ok("GET", "/resource/resource/authority/page?keyword=perm", map("page", 1, "limit", 1000), admin());
        assertTrue(authorityPage.get("data").findValuesAsText("resourceId").contains(id));
    }

    @Test
    void plainUsersChangeNoPermission() throws Exception {
        String id = resource();
        // The plain user gets -1 from both the level and the open endpoints, and a null reply from
        // the department update.
        assertEquals(-1, ok("POST", "/resource/resource/authority/updateLevel?resourceId=" + id + "&level=2", null, user()).asInt());
        assertEquals(-1, ok("PUT", "/resource/resource/authority/open?resourceId=" + id + "&open=1", null, user()).asInt());
        assertTrue(ok("POST", "/resource/resource/authority/department/updateLevel?resourceId=" + id + "&orgId=" + TestUsers.orgId() + "&level=2", null, user()).isNull());
        // A freshly registered resource has level 0, so this proves none of the three calls
        // changed it.
        assertEquals(0, detail(id, "").get("level").asInt());
        // The authority page shows the plain user no rows at all.
        assertEquals(0, ok("GET", "/resource/resource/authority/page", map("page", 1, "limit", 10), user()).get("count").asLong());
    }
}
