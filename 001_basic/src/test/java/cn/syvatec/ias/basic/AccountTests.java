/*
 * Integration tests for account administration. They drive the application over HTTP through
 * helpers inherited from ApiTestSupport: an admin session for /rest paths and a bearer-token
 * session for /resource paths. JdbcTemplate inspects or seeds tables directly. Each test makes its
 * own records with unique names, so tests neither collide with seeded data nor with one another.
 * Together they cover users, roles, orgs, menus with reordering, and operation points.
 */
package cn.syvatec.ias.basic;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Users, orgs, roles, menus and operation points, through /rest (admin session) and /resource (token).
 */
class AccountTests extends ApiTestSupport {

    /**
     * Direct database access, used to read a stored password hash and to seed an
     * sm_register_summary row.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void usersCreateEditPasswordRolesStatusPageAndCounts() throws Exception {
        Session admin = admin();
        String username = unique("u");
        JsonNode user = createUser(admin, username, "first-pw");
        String id = user.get("id").asText();
        // The returned user must not expose its password, so the field comes back as JSON null.
        assertTrue(user.get("password").isNull());

        ObjectNode edit = JSON.createObjectNode().put("alias", "Renamed");
        assertEquals("Renamed", admin.ok("PUT", "/rest/user/" + id, edit).get("alias").asText());

        // The check takes the candidate password as a query parameter and answers with a bare
        // boolean.
        String validation = "/rest/user/" + username + "/password/validation?password=";
        assertTrue(admin.ok("GET", validation + "first-pw", null).asBoolean());
        admin.ok("POST", "/rest/user/" + username + "/password", JSON.createObjectNode().put("password", "second-pw"));
        // After the change, the old password must fail and the new one must pass.
        assertFalse(admin.ok("GET", validation + "first-pw", null).asBoolean());
        assertTrue(admin.ok("GET", validation + "second-pw", null).asBoolean());
        // stored as bcrypt, while admin's seeded SHA-256 hash still signs in below
        assertTrue(jdbcTemplate.queryForObject("select password from basic_user where username = ?", String.class, username).startsWith("{bcrypt}$2a$"));

        // Role assignment lives under /resource, so it uses a bearer-token session for the admin
        // account.
        Session client = bearer("admin", "admin123");
        // The body is a list of role codes; the reply lists the assigned roles under roleDtos.
        JsonNode withRole = client.ok("PUT", "/resource/user/roles/" + id, List.of("public"));
        assertEquals("public", withRole.get("roleDtos").get(0).get("code").asText());

        // Status changes are PATCH calls with no body; enabled then reads 0 when disabled and 1
        // when enabled.
        admin.ok("PATCH", "/rest/user/" + id + "/disabled", null);
        assertEquals(0, admin.ok("GET", "/rest/user/" + id, null).get("enabled").asInt());
        admin.ok("PATCH", "/rest/user/" + id + "/enabled", null);
        assertEquals(1, admin.ok("GET", "/rest/user/" + id, null).get("enabled").asInt());

        // Filtering by the unique username must leave exactly one row; count holds the total and
        // data the rows of the page.
        JsonNode page = admin.ok("GET", "/rest/user/page?page=1&limit=5&username=" + username, null);
        assertEquals(1, page.get("count").asInt());
        assertEquals(username, page.get("data").get(0).get("username").asText());

        // The seeded admin and the new user are both enabled, hence at least 2. The token session
        // itself makes at least one user online.
        assertTrue(admin.ok("GET", "/rest/user/enabled/count", null).asLong() >= 2);
        assertTrue(client.ok("GET", "/resource/user/online/count", null).asLong() >= 1);
    }

    @Test
    void menusOfTheCurrentUserFollowRoles() throws Exception {
        Session admin = admin();
        String title = unique("menu");
        String menuId = admin.ok("POST", "/rest/menu", JSON.createObjectNode().put("title", title)).get("id").asText();
        assertTrue(admin.ok("GET", "/rest/user/menus", null).toString().contains(menuId), "admin sees every enabled menu");

        String username = unique("m");
        createUser(admin, username, "pw-123456");
        // The new user gets no roles in this test, so the new menu must not appear in that user's
        // menus.
        assertFalse(login(username, "pw-123456").ok("GET", "/rest/user/menus", null).toString().contains(menuId));
    }

    @Test
    void orgTreePageStatusCascadeNameAndRegisteredTable() throws Exception {
        Session admin = admin();
        String name = unique("org");
        JsonNode parent = admin.ok("POST", "/rest/org", JSON.createObjectNode().put("code", name).put("name", name));
        String parentId = parent.get("id").asText();
        ObjectNode child = JSON.createObjectNode().put("code", name + "-c").put("name", name + "-c");
        // The child names its parent through a nested parent object carrying the id.
        child.putObject("parent").put("id", parentId);
        String childId = admin.ok("POST", "/rest/org", child).get("id").asText();

        // Searches all top-level orgs for the new parent; if it is missing, node stays null and
        // the assertion below fails.
        JsonNode top = admin.ok("GET", "/rest/org/top", null);
        JsonNode node = null;
        for (JsonNode org : top) {
            if (parentId.equals(org.get("id").asText())) {
                node = org;
            }
        }
        assertEquals(childId, node.get("children").get(0).get("id").asText());

        // The name filter is expected to match both parent and child, giving a count of 2. Paging
        // values travel in a JSON body here.
        JsonNode page = admin.ok("GET", "/rest/org/page?name=" + name, JSON.createObjectNode().put("page", 1).put("limit", 10));
        assertEquals(2, page.get("count").asInt());

        admin.ok("PATCH", "/rest/org/" + parentId + "/disabled", null);
        // Disabling the parent must cascade to the child, which then reads enabled 0.
        assertEquals(0, admin.ok("GET", "/rest/org?id=" + childId, null).get("enabled").asInt());

        Session client = bearer("admin", "admin123");
        assertEquals(parentId, client.ok("GET", "/resource/org/findByName?orgName=" + name, null).get("id").asText());

        String table = unique("tbl");
        // Links the table name to the parent org straight in the database; the lookup must then
        // return the parent inside data.list.
        jdbcTemplate.update("insert into sm_register_summary (smtablename, orgid) values (?, ?)", table, parentId);
        JsonNode result = admin.ok("GET", "/rest/org/findOrgBySmTableName?tableName=" + table, null);
        assertEquals(name, result.get("data").get("list").get(0).get("name").asText());
    }

    @Test
    void rolesCrudAndRandomCode() throws Exception {
        Session admin = admin();
        // The generated code comes back as plain text and must be 10 characters long.
        String code = admin.get("/rest/role/code/random").text();
        assertEquals(10, code.length());

        String id = admin.ok("POST", "/rest/role", JSON.createObjectNode().put("code", code).put("name", "Role " + code)).get("id").asText();
        assertEquals(code, admin.ok("GET", "/rest/role/" + id, null).get("code").asText());
        JsonNode updated = admin.ok("PUT", "/rest/role/" + id, JSON.createObjectNode().put("name", "Renamed").put("enabled", 1));
        assertEquals("Renamed", updated.get("name").asText());
        // Querying by code returns a list whose first element must be the new role.
        assertTrue(admin.ok("GET", "/rest/role?code=" + code, null).get(0).get("id").asText().equals(id));

        // Delete answers true, and a later lookup yields JSON null rather than an error.
        assertTrue(admin.ok("DELETE", "/rest/role/" + id, null).asBoolean());
        assertTrue(admin.ok("GET", "/rest/role/" + id, null).isNull());
    }

    @Test
    void adminAndPublicRolesAreKept() throws Exception {
        Session admin = admin();
        List<String> ids = new ArrayList<>();
        ids.add(admin.ok("GET", "/rest/role/code/admin", null).get("id").asText());
        ids.add(admin.ok("GET", "/rest/role/code/public", null).get("id").asText());
        // Deleting the admin and public roles together must answer false, and the admin role must
        // still exist afterwards.
        assertFalse(admin.ok("DELETE", "/rest/role", ids).asBoolean());
        assertEquals("admin", admin.ok("GET", "/rest/role/code/admin", null).get("code").asText());
    }

    @Test
    void menusCrudReorderAndTops() throws Exception {
        Session client = bearer("admin", "admin123");
        String top = newMenu(client, null, "top");
        String a = newMenu(client, top, "a");
        String b = newMenu(client, top, "b");
        String c = newMenu(client, null, "c");

        // a and b start at orders 0 and 1 under top. Moving b prev of a gives b, a; moving it next
        // of a then gives a, b; moving c inner of top appends it under top.
        client.ok("GET", "/resource/menu/" + b + "/order?moveType=prev&targetNode=" + a, null);
        assertEquals(List.of(b, a), childIds(client, top));
        client.ok("GET", "/resource/menu/" + b + "/order?moveType=next&targetNode=" + a, null);
        assertEquals(List.of(a, b), childIds(client, top));
        client.ok("GET", "/resource/menu/" + c + "/order?moveType=inner&targetNode=" + top, null);
        assertEquals(List.of(a, b, c), childIds(client, top));

        assertTrue(client.ok("GET", "/resource/menu/tops", null).toString().contains(top));
        String renamed = unique("renamed");
        client.ok("PUT", "/resource/menu/" + a, JSON.createObjectNode().put("title", renamed));
        client.ok("PATCH", "/resource/menu/" + a + "/disabled", null);
        JsonNode menuA = client.ok("GET", "/resource/menu/" + a, null);
        assertEquals(renamed, menuA.get("title").asText());
        assertEquals(0, menuA.get("enabled").asInt());
        client.ok("PATCH", "/resource/menu/" + a + "/inner?status=0", null);
        // A fresh Session carries no credentials, so this checks that the /public lookup by title
        // works without signing in.
        assertEquals(a, new Session().ok("GET", "/public/resource/menu/findInnerMenuByTitle?title=" + renamed, null).get("id").asText());

        // Deleting top removes its whole subtree, including c, which was moved under it, so c then
        // reads as JSON null.
        client.ok("DELETE", "/resource/menu/" + top, null);
        assertTrue(client.ok("GET", "/resource/menu/" + c, null).isNull());
    }

    @Test
    void operationPoints() throws Exception {
        Session client = bearer("admin", "admin123");
        String code = unique("op");
        String id = client.ok("POST", "/resource/operation", JSON.createObjectNode().put("code", code).put("name", "Op").put("enabled", 1)).get("id").asText();
        assertEquals(code, client.ok("GET", "/resource/operation/" + id, null).get("code").asText());
        // The listing with enabled=1 must include the new point, which was created with enabled 1.
        assertTrue(client.ok("GET", "/resource/operation/enabled?enabled=1", null).toString().contains(id));
        client.ok("DELETE", "/resource/operation/" + id, null);
        assertTrue(client.ok("GET", "/resource/operation/" + id, null).isNull());
    }

    /**
     * Titles are made unique per call. The parent id is sent only for child menus, so a null
     * parentId creates a top-level menu.
     */
    private String newMenu(Session client, String parentId, String title) throws Exception {
        ObjectNode menu = JSON.createObjectNode().put("title", unique(title));
        if (parentId != null) {
            menu.put("parentId", parentId);
        }
        return client.ok("POST", "/resource/menu", menu).get("id").asText();
    }

    /**
     * Reads a top menu's children in the order the tree endpoint returns them, which is what the
     * reorder assertions compare. An unknown id gives an empty list.
     */
    private List<String> childIds(Session client, String topId) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonNode menu : client.ok("GET", "/resource/menu/topsRelated", null)) {
            if (topId.equals(menu.get("id").asText())) {
                menu.get("children").forEach(child -> ids.add(child.get("id").asText()));
            }
        }
        return ids;
    }
}
