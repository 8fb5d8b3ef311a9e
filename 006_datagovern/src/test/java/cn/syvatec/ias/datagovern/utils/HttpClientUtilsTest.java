/*
 * Checks that HttpClientUtils.doGet throws IOException both when the connection fails and when the
 * URL is malformed, instead of returning an empty body.
 */
package cn.syvatec.ias.datagovern.utils;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

class HttpClientUtilsTest {

    @Test
    void failedGetThrowsInsteadOfReturningAnEmptyBody() throws IOException {
        int closedPort;
        // Binding port 0 picks a free port; closing the socket at once leaves a port nothing
        // listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertThrows(IOException.class, () -> HttpClientUtils.doGet("http://localhost:" + closedPort + "/", null, null));
        assertThrows(IOException.class, () -> HttpClientUtils.doGet("http://localhost/a b", null, null));
    }
}
