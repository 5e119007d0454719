/*
 * Replacement for the feed servers and the app server that the app calls at fixed URLs, which
 * cannot be reached here. Written for this project; runs in the test JVM, where stubs/hosts points
 * the hosts at 127.0.0.1. Serves each GET from a folder laid out as <host>/<path> (the query is
 * left aside; 404 where no file is), on port 80 and, with the build's keystore, on 443. A POST to
 * push_notification records its form fields and answers {"status":1}.
 * Robolectric may load this class once per sandbox: the one server of the JVM keeps its state (the
 * folder served and the recorded posts) in system properties, which every sandbox shares.
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.io.ByteArrayOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FeedServer implements HttpHandler {
    private static final String ROOT = "feedserver.root";
    private static final String POSTS = "feedserver.posts";

    /**
     * Listens, once per JVM, on 127.0.0.1:80 and, with the keystore (password "changeit"), on
     * 127.0.0.1:443.
     */
    public static synchronized void start(File keystore) throws Exception {
        if (System.getProperties().get(POSTS) != null) {
            return;
        }
        FeedServer handler = new FeedServer();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", handler);
        http.start();

        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", handler);
        https.start();
        System.getProperties().put(POSTS, Collections.synchronizedList(new ArrayList<Map<String, String>>()));
    }

    /**
     * The folder served from now on, laid out as <host>/<path>.
     */
    public static void setRoot(File root) {
        System.setProperty(ROOT, root.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> posts() {
        return (List<Map<String, String>>) System.getProperties().get(POSTS);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = HttpURLConnection.HTTP_OK;
        if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/push_notification")) {
            posts().add(formFields(exchange.getRequestBody()));
            body = "{\"status\":1}".getBytes(StandardCharsets.UTF_8);
        } else {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            File file = new File(new File(System.getProperty(ROOT), host), path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                status = HttpURLConnection.HTTP_NOT_FOUND;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> formFields(InputStream in) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String text = new String(readAll(in), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
