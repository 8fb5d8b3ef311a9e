/*
 * Starts a local HTTP recorder, points the Feign clients' service name at it through a Ribbon
 * server list, and calls real client methods against it. The recorder stores each request's
 * method, sorted query and body per path in a shared map. It then answers every path with the same
 * paged JSON. Each test calls a client and compares the recorded entry under the path it expects,
 * which begins with the configured context path.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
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
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Enables all cim clients (they share one Feign name) the way a program would and checks the
 * requests ResourceDataClient sends under the configured context path. The HTTP endpoint is the
 * test's own recorder, answering in the shape geo-platform uses.
 */
@SpringBootTest(classes = CimClientsTest.App.class, properties = {
        "app.feign-client.cim.name=geo-platform",
        "app.feign-client.cim.context-path=/geo",
        "spring.main.allow-bean-definition-overriding=true"})
class CimClientsTest {

    // Minimal boot configuration, so only auto-configuration and the Feign clients of the clients
    // package are loaded.
    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableFeignClients(basePackages = "cn.syvatec.ias.cim.clients")
    static class App {
    }

    /** last request per path: "METHOD [sorted query parameters] body" */
    static final Map<String, String> REQUESTS = new ConcurrentHashMap<>();
    // Created during class initialisation, before the dynamic property source below asks for its
    // port.
    static final HttpServer SERVER = start();

    static HttpServer start() {
        try {
            // Port 0 lets the system pick a free port, which is read back later through
            // getAddress.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String path = exchange.getRequestURI().getPath();
                // Sorting the parameters makes the record independent of the order in which the
                // client writes them; a request with no query at all is recorded as [null].
                String query = String.valueOf(new TreeSet<>(Arrays.asList(String.valueOf(exchange.getRequestURI().getQuery()).split("&"))));
                REQUESTS.put(path, exchange.getRequestMethod() + " " + query + " " + body);
                // The same body answers every path, so the download test gets these bytes back as
                // the file content.
                byte[] bytes = "{\"code\":0,\"count\":1,\"data\":[{\"themeId\":\"t1\",\"themeName\":\"规划\"}]}"
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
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
        // Sends calls for the client name to the recorder's port.
        registry.add("geo-platform.ribbon.listOfServers", () -> "127.0.0.1:" + SERVER.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        SERVER.stop(0);
    }

    @Autowired
    ResourceDataClient resourceDataClient;

    @Autowired
    ServiceClient serviceClient;

    @Test
    void pagedCallsSendPageableAsQueryAndDecodeBasicLayPage() {
        LayPageable pageable = new LayPageable();
        pageable.setPage(2);

        // Only the page is set; the expected limit=10 comes from the pageable's own default, and
        // the trailing space stands for the empty body.
        assertEquals("t1", resourceDataClient.themePage(pageable).getData().get(0).getThemeId());
        // geo-platform binds the pageable from the query
        assertEquals("GET [limit=10, page=2] ", REQUESTS.get("/geo/rest/resource/theme/page"));

        resourceDataClient.getFullTextSearchResourceListForPage(pageable, "道路");
        assertEquals("GET [limit=10, page=2, searchContent=道路] ", REQUESTS.get("/geo/rest/resource/resource/fullTextSearch"));
    }

    @Test
    void downloadReturnsTheFileBytes() {
        byte[] file = serviceClient.download("data", "a.json");

        assertTrue(new String(file, StandardCharsets.UTF_8).contains("\"themeId\":\"t1\""));
        assertEquals("GET [fileName=a.json, path=data] ", REQUESTS.get("/geo/rest/public/service/download"));
    }
}
