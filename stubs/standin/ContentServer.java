/*
 * Stand-in for the maker's content storage, which can't be reached here: a small HTTP server that
 * serves the files of a folder by their path (the query is ignored). With the system property
 * "content.server" set to its address, the app's storage requests come here (see
 * lib.managerstorage.StorageHost).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public final class ContentServer {
    private ContentServer() {
    }

    /** Serves root on 127.0.0.1 at the given port (0: any free one); stop() it when done. */
    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String rootPath = root.getCanonicalPath();
        server.createContext("/", exchange -> serve(exchange, rootPath));
        // requests are served side by side, on daemon threads
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "content-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    private static void serve(HttpExchange exchange, String rootPath) throws IOException {
        try {
            File file = new File(rootPath, exchange.getRequestURI().getPath()).getCanonicalFile();
            if (!"GET".equals(exchange.getRequestMethod()) || !file.getPath().startsWith(rootPath) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
