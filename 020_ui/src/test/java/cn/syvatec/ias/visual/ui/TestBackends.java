package cn.syvatec.ias.visual.ui;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.codelibs.elasticsearch.runner.ElasticsearchClusterRunner;
import org.springframework.util.FileSystemUtils;

/**
 * What the tests run against: a temp copy of the shipped config folder, the data-platform stand-in
 * (stubs/data-platform/server.py, started here on a free port) and Elasticsearch (the one at
 * localhost:9200 if it answers, else one started in this JVM).
 */
final class TestBackends {

    static Path configFolder;
    static Process dataPlatform;
    static String dataPlatformUrl;
    static String elasticsearchUrl;
    private static ElasticsearchClusterRunner esRunner;

    private TestBackends() {
    }

    static synchronized void start() throws Exception {
        if (configFolder != null) {
            return;
        }
        configFolder = Files.createTempDirectory("visual-ui-config");
        FileSystemUtils.copyRecursively(Paths.get("config"), configFolder);
        Runtime.getRuntime().addShutdownHook(new Thread(TestBackends::stop));

        int port = freePort();
        Path script = Paths.get("..", "stubs", "data-platform", "server.py");
        dataPlatform = new ProcessBuilder("python3", script.toString(), String.valueOf(port))
                .redirectErrorStream(true)
                .redirectOutput(new File("target/data-platform.log"))
                .start();
        waitForPort(port);
        dataPlatformUrl = "http://127.0.0.1:" + port;

        elasticsearchUrl = "http://localhost:9200";
        if (!answers(elasticsearchUrl)) {
            int esPort = freePort();
            Path esHome = Files.createTempDirectory("visual-ui-es");
            esRunner = new ElasticsearchClusterRunner();
            esRunner.onBuild((index, settings) -> settings.put("http.port", esPort));
            esRunner.build(ElasticsearchClusterRunner.newConfigs().numOfNode(1)
                    .basePath(esHome.toString()).clusterName("visual-ui-test").disableESLogger());
            esRunner.ensureYellow();
            elasticsearchUrl = "http://localhost:" + esPort;
        }
    }

    static void stop() {
        if (dataPlatform != null) {
            dataPlatform.destroy();
        }
        try {
            if (esRunner != null && !esRunner.isClosed()) {
                esRunner.close();
                esRunner.clean();
            }
        } catch (IOException ignored) {
        }
        FileSystemUtils.deleteRecursively(configFolder.toFile());
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void waitForPort(int port) throws Exception {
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

    private static boolean answers(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(1000);
            connection.setReadTimeout(3000);
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }
}
