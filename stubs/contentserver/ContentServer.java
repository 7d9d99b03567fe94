/*
 * Stand-in for the app's content server (reel covers, videos and templates, music tracks, theme
 * pictures and animation archives). It serves the files of one folder, by their path under it, on
 * 127.0.0.1 with GET and HEAD. Settings: port from the system property "content.server.port", else
 * the environment variable CONTENT_SERVER_PORT, else 8765; folder from "content.server.dir", else
 * CONTENT_SERVER_DIR, else stubs/content. start() also sets "content.server.url", which the native
 * stand-in of DashboardManager returns as the base of every download.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ContentServer {

    /** Starts serving folder on 127.0.0.1:port (0 picks a free port); stop with server.stop(0). */
    public static HttpServer start(int port, File folder) throws IOException {
        Path root = folder.toPath().toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(exchange, root));
        server.start();
        System.setProperty("content.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    private static void serve(HttpExchange exchange, Path root) throws IOException {
        String method = exchange.getRequestMethod();
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!method.equals("GET") && !method.equals("HEAD")) {
            exchange.sendResponseHeaders(405, -1);
        } else if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            String type = URLConnection.guessContentTypeFromName(file.toString());
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            long length = Files.size(file);
            if (method.equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
                exchange.sendResponseHeaders(200, -1);
            } else {
                exchange.sendResponseHeaders(200, length);
                try (OutputStream body = exchange.getResponseBody()) {
                    Files.copy(file, body);
                }
            }
        }
        exchange.close();
    }

    private static String setting(String property, String variable, String fallback) {
        String value = System.getProperty(property, System.getenv(variable));
        return value != null ? value : fallback;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(setting("content.server.port", "CONTENT_SERVER_PORT", "8765")),
                new File(setting("content.server.dir", "CONTENT_SERVER_DIR", "stubs/content")));
        System.out.println("Content server at " + System.getProperty("content.server.url"));
    }
}
