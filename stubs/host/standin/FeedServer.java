/*
 * Stand-in for the "more apps" RSS feed server (the host of AdvertiseSplash's RSSFEEDURL), which
 * can't be reached here. It serves the feed files under stubs/host/feeds by their path, and 404
 * for any other path. See README.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FeedServer implements HttpHandler {

    private final Path folder = Paths.get("stubs/host/feeds").toAbsolutePath().normalize();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(folder) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] feed = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=utf-8");
        exchange.sendResponseHeaders(200, feed.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(feed);
        }
    }
}
