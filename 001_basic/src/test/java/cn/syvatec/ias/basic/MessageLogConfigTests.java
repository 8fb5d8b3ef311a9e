package cn.syvatec.ias.basic;

import cn.syvatec.ias.basic.dao.JoinClientRepo;
import cn.syvatec.ias.basic.model.entity.JoinClient;
import cn.syvatec.ias.basic.schedule.ExpiredSessionCleaningSchedule;
import cn.syvatec.ias.basic.security.SyvatecSessionRegistryImpl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.core.session.SessionInformation;
import org.springframework.security.core.session.SessionRegistry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Messages, audit log, system config, resource-access tokens, join-client tokens and the idle-session
 * clean-up.
 */
class MessageLogConfigTests extends ApiTestSupport {

    @Autowired
    private JoinClientRepo joinClientRepo;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private SessionRegistry sessionRegistry;

    @Autowired
    private ExpiredSessionCleaningSchedule expiredSessionCleaningSchedule;

    @Test
    void privateMessagesAndNoticesReachTheInbox() throws Exception {
        Session admin = admin();
        String username = unique("rcv");
        createUser(admin, username, "pw-123456");

        ObjectNode message = JSON.createObjectNode().put("title", "Hello").put("content", "private text");
        message.putArray("messageReceptionDtos").addObject().put("receiverUsername", username);
        JsonNode sent = admin.ok("POST", "/public/rest/message", message);
        assertEquals("admin", sent.get("senderUsername").asText());
        String receptionId = sent.get("messageReceptionDtos").get(0).get("id").asText();

        ObjectNode notice = JSON.createObjectNode().put("title", "Notice").put("content", "[\"a\",\"b\"]").put("senderUsername", "admin");
        notice.putArray("messageReceptionDtos").addObject().put("receiverUsername", username);
        assertEquals(200, admin.ok("POST", "/public/rest/message/notice", notice).get("code").asInt());

        Session receiver = login(username, "pw-123456");
        JsonNode inbox = receiver.ok("GET", "/public/rest/message/reception/page", JSON.createObjectNode().put("page", 1).put("limit", 10));
        assertEquals(2, inbox.get("count").asInt());
        assertEquals(2, receiver.ok("GET", "/public/rest/message/new/count", null).asInt());

        receiver.ok("PATCH", "/public/rest/message/" + receptionId + "/read", null);
        assertEquals(1, receiver.ok("GET", "/public/rest/message/new/count", null).asInt());
        assertEquals(1, receiver.ok("PATCH", "/public/rest/message/read/all", null).size());
        assertEquals(0, receiver.ok("GET", "/public/rest/message/new/count", null).asInt());
        assertEquals("private text", receiver.ok("GET", "/public/rest/message/reception/" + receptionId, null).get("content").asText());
    }

    @Test
    void noticeContentMustBeAJsonArray() throws Exception {
        ObjectNode notice = JSON.createObjectNode().put("title", "Notice").put("content", "{\"a\":1}");
        assertEquals(201, admin().ok("POST", "/public/rest/message/notice", notice).get("code").asInt());
        notice.put("content", "{not json");
        assertEquals(201, admin().ok("POST", "/public/rest/message/notice", notice).get("code").asInt());
    }

    @Test
    void auditLogSaveFilterAndAccessCounts() throws Exception {
        Session client = bearer("admin", "admin123");
        String view = unique("view");
        String url = "http://localhost/" + unique("res");
        for (String event : new String[]{view, view, "edit"}) {
            // the signed-in user's name replaces the one sent
            client.ok("POST", "/resource/log", JSON.createObjectNode().put("event", event).put("username", "someone")
                    .put("requestUrl", url).put("description", "opened " + url));
        }
        ObjectNode pageable = JSON.createObjectNode().put("page", 1).put("limit", 10);
        JsonNode views = client.ok("GET", "/resource/log/page?username=admin&description=" + url.substring(7) + "&event=" + view, pageable);
        assertEquals(2, views.get("count").asInt());
        String id = views.get("data").get(0).get("id").asText();
        assertEquals("admin", client.ok("GET", "/resource/log/" + id, null).get("username").asText());

        JsonNode counts = client.ok("POST", "/resource/log/resource/access/page?page=1&limit=1", List.of(url));
        assertEquals(3, counts.get(0).get("count").asInt());
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonNode byDate = client.ok("POST", "/resource/log/resource/access/date/page", List.of(url, today, today));
        assertEquals(3, byDate.get(0).get("count").asInt());
    }

    @Test
    void systemConfigAndPublicInitCalls() throws Exception {
        Session anonymous = new Session();
        JsonNode config = anonymous.ok("GET", "/public/rest/init/findOne", null);
        String name = config.get("name").asText();
        String background = config.get("loginBackground").asText();

        JsonNode changed = anonymous.ok("POST", "/public/rest/init/updateBackGround?url=/bg.png&sysName=Renamed", null);
        assertEquals("Renamed", changed.get("name").asText());
        Session admin = admin();
        assertEquals("/bg.png", admin.ok("GET", "/rest/systemConfig", null).get("loginBackground").asText());

        ObjectNode restore = (ObjectNode) changed;
        restore.put("name", name).put("loginBackground", background);
        assertEquals(name, admin.ok("PUT", "/rest/systemConfig/" + config.get("id").asText(), restore).get("name").asText());
    }

    @Test
    void resourceAccessTokens() throws Exception {
        Session client = bearer("admin", "admin123");
        String userId = client.ok("GET", "/resource/user/username/admin", null).get("id").asText();
        String url = "/files/" + unique("doc");
        JsonNode grant = client.ok("POST", "/resource/access", JSON.createObjectNode().put("userId", userId).put("url", url));
        String token = grant.get("token").asText();
        assertEquals(token, client.ok("GET", "/resource/access?userId=" + userId + "&url=" + url, null).get("token").asText());
        assertEquals(url, new Session().ok("GET", "/public/rest/access/token/" + token, null).get("url").asText());
        assertEquals(500, client.send("POST", "/resource/access", JSON.createObjectNode().put("userId", "nobody").put("url", url)).status);

        // an expired grant is renewed with a new token
        jdbcTemplate.update("update basic_resource_access set expire_time = ? where token = ?", new Date(0), token);
        String renewed = client.ok("POST", "/resource/access", JSON.createObjectNode().put("userId", userId).put("url", url)).get("token").asText();
        assertNotEquals(token, renewed);
        assertEquals(renewed, client.ok("GET", "/resource/access?userId=" + userId + "&url=" + url, null).get("token").asText());
    }

    @Test
    void joinClientTokenCheck() throws Exception {
        String valid = saveJoinClient(new Date(System.currentTimeMillis() + 3600_000L));
        String expired = saveJoinClient(new Date(System.currentTimeMillis() - 1000L));
        Session anonymous = new Session();
        String path = "/public/resource/joinClient/authentication?token=";
        assertEquals(0, anonymous.ok("GET", path + valid, null).get("errcode").asInt());
        assertEquals(10005, anonymous.ok("GET", path + expired, null).get("errcode").asInt());
        assertEquals(10004, anonymous.ok("GET", path + unique("none"), null).get("errcode").asInt());
    }

    @Test
    void scheduledCleanUpRemovesSessionsIdleForFourHours() {
        SyvatecSessionRegistryImpl registry = (SyvatecSessionRegistryImpl) sessionRegistry;
        String username = unique("idle");
        String idle = unique("sid");
        String active = unique("sid");
        registry.addSessionInfo(idle, new SessionInformation(username, idle, new Date(System.currentTimeMillis() - 5 * 3600_000L)));
        registry.addSessionInfo(active, new SessionInformation(username, active, new Date()));

        expiredSessionCleaningSchedule.scheduled();

        assertNull(registry.getSessionInformation(idle));
        assertNotNull(registry.getSessionInformation(active));
        registry.removeSessionInformation(active);
        assertTrue(registry.getAllSessions(username, true).isEmpty());
    }

    private String saveJoinClient(Date expireTime) {
        JoinClient joinClient = new JoinClient();
        joinClient.setClientId(unique("join"));
        joinClient.setToken(unique("token"));
        joinClient.setTokenExpireTime(expireTime);
        return joinClientRepo.save(joinClient).getToken();
    }
}
