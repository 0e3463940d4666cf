// Stand-in for the remote config server that PostItApp.fetchConfig asks: serves the files below a
// folder (config, template, font/...) over HTTP on 127.0.0.1.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A small file server: GET /a/b answers the file a/b below the root folder, 404 for anything
 * that is not a file there, 405 for other methods.
 */
public final class ConfigServer {
    public static final int DEFAULT_PORT = 18765;
    private final HttpServer server;
    private final Path root;

    private ConfigServer(HttpServer server, Path root) {
        this.server = server;
        this.root = root;
    }

    public static ConfigServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ConfigServer configServer = new ConfigServer(server, root.getCanonicalFile().toPath());
        server.createContext("/", configServer::handle);
        server.start();
        return configServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "GET");
                send(exchange, 405, "text/plain; charset=utf-8", "Only GET is served\n".getBytes("UTF-8"));
                return;
            }
            // The decoded path, resolved below the root; one that climbs out of it is not found.
            Path file = root.resolve(exchange.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found\n".getBytes("UTF-8"));
                return;
            }
            send(exchange, 200, contentType(file), Files.readAllBytes(file));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".ttf")) {
            return "font/ttf";
        }
        // The config and template files carry JSON under plain names.
        return "text/plain; charset=utf-8";
    }

    /**
     * Arguments: [port [folder]], by default 18765 and stubs/configserver/files. Serves until
     * killed.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File root = new File(args.length > 1 ? args[1] : "stubs/configserver/files");
        start(port, root);
        System.out.println("Serving " + root.getPath() + " on http://127.0.0.1:" + port + "/");
    }
}
