/*
 * Starts the shared test backends once per JVM: copies the config folder into a temp directory and
 * launches the Python data-platform server on a free port, publishing both through static fields.
 * Callers read configFolder and dataPlatformUrl only after start returns; stop, run from a
 * shutdown hook, ends the process and deletes the temp copy.
 */
package cn.syvatec.ias.visual.ui;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.springframework.util.FileSystemUtils;

/**
 * What the tests run against: a temp copy of the shipped config folder and the data-platform
 * stand-in (stubs/data-platform/server.py, started here on a free port). Elasticsearch is the one
 * at localhost:9200 (application.yml).
 */
final class TestBackends {

    static Path configFolder;
    static Process dataPlatform;
    static String dataPlatformUrl;

    private TestBackends() {
    }

    /**
     * Synchronized and guarded by configFolder, so later calls reuse the first setup.
     */
    static synchronized void start() throws Exception {
        if (configFolder != null) {
            return;
        }
        configFolder = Files.createTempDirectory("visual-ui-config");
        FileSystemUtils.copyRecursively(Paths.get("config"), configFolder);
        // Registered before the process starts, so the temp copy is deleted even if the launch
        // fails; stop checks dataPlatform for null for that case.
        Runtime.getRuntime().addShutdownHook(new Thread(TestBackends::stop));

        int port = freePort();
        Path script = Paths.get("..", "stubs", "data-platform", "server.py");
        dataPlatform = new ProcessBuilder("python3", script.toString(), String.valueOf(port))
                .redirectErrorStream(true)
                .redirectOutput(new File("target/data-platform.log"))
                .start();
        // Blocks until the server accepts connections, so the URL is published only once it is
        // reachable.
        waitForPort(port);
        dataPlatformUrl = "http://127.0.0.1:" + port;
    }

    static void stop() {
        if (dataPlatform != null) {
            dataPlatform.destroy();
        }
        FileSystemUtils.deleteRecursively(configFolder.toFile());
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void waitForPort(int port) throws Exception {
        // Up to 100 attempts, each a connect with a 200 ms timeout plus a 100 ms sleep on failure,
        // which caps the wait at about 30 seconds.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("data-platform stand-in did not start, see target/data-platform.log");
    }
}
