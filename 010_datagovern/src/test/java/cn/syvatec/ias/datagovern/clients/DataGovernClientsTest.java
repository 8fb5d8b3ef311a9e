/*
 * Starts a Spring Boot context that enables the Feign clients in the clients package, as a program
 * would, and aims the datagovern-service Ribbon server list at an in-process JDK HttpServer. The
 * server records the last method and body seen on each path and always answers with one canned
 * LayPage-shaped JSON body. Each test calls a client, then checks both the decoded answer and the
 * recorded request. SERVER starts while the class is being initialized, so its port is known by
 * the time Spring reads the dynamic property.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.SmregisterDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Enables the whole client package the way a program would, and checks what goes over the wire
 * (method, path under the configured context path, JSON body) and how answers decode.
 * The HTTP endpoint is the test's own recorder, answering in the shape datagovern-service uses.
 */
@SpringBootTest(classes = DataGovernClientsTest.App.class, properties = {
        "app.feign-client.data.name=datagovern-service",
        "app.feign-client.data.context-path=/datagovern",
        "spring.main.allow-bean-definition-overriding=true"})
class DataGovernClientsTest {

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableFeignClients(basePackages = "cn.syvatec.ias.datagovern.clients")
    static class App {
    }

    /** last request per path: "METHOD body" */
    static final Map<String, String> REQUESTS = new ConcurrentHashMap<>();
    // Initializing this field at class load binds and starts the server before the Spring context
    // resolves the Ribbon server list.
    static final HttpServer SERVER = start();

    static HttpServer start() {
        try {
            // Port 0 lets the operating system choose a free port, and a backlog of 0 selects the
            // system default.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // One handler bound to "/" serves every path. A later request on the same path
            // overwrites the earlier record.
            server.createContext("/", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String path = exchange.getRequestURI().getPath();
                REQUESTS.put(path, exchange.getRequestMethod() + " " + body);
                byte[] bytes = "{\"code\":200,\"msg\":\"查询成功\",\"count\":1,\"data\":[{\"smdatasetid\":3,\"smtablename\":\"poi\"}]}"
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
                // The length is the UTF-8 byte count, not the character count, so the Chinese msg
                // text is not cut short.
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void ribbon(DynamicPropertyRegistry registry) {
        // The server name here matches app.feign-client.data.name. The supplier reads the port
        // when Spring asks for the property.
        registry.add("datagovern-service.ribbon.listOfServers", () -> "127.0.0.1:" + SERVER.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        SERVER.stop(0);
    }

    @Autowired
    SmregisterClient smregisterClient;

    @Test
    void smregisterPageKeepsGetWithDefaultPagingAndDecodesLayPage() {
        SmregisterDto query = new SmregisterDto();
        query.setSmtablename("po");

        LayPage<SmregisterDto> page = smregisterClient.getListForPage(query);

        assertEquals(1, page.getCount());
        assertEquals("poi", page.getData().get(0).getSmtablename());
        assertEquals(3, page.getData().get(0).getSmdatasetid());
        // The recorded path includes the /datagovern context path. Its "METHOD body" value is
        // split at the first space.
        String request = REQUESTS.get("/datagovern/rest/smregister");
        assertEquals("GET", request.substring(0, request.indexOf(' ')));
        JSONObject sent = JSON.parseObject(request.substring(request.indexOf(' ') + 1));
        assertEquals(1, sent.getIntValue("pageNum"));
        assertEquals(10, sent.getIntValue("pageSize"));
        assertEquals("po", sent.getString("smtablename"));
    }
}
