/*
 * Stand-in for the outside servers the app calls (they can't be reached here): one HTTP proxy on
 * 127.0.0.1. The JVM's http.proxyHost/http.proxyPort point the app's own server addresses at it,
 * and it hands each request to the stand-in registered for the request's host. See README.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandIns {

    private static HttpServer server;
    private static final Map<String, HttpHandler> HOSTS = new ConcurrentHashMap<>();
    private static final List<URI> REQUESTS = new ArrayList<>();

    private StandIns() {
    }

    /** Starts the proxy once, with every stand-in, and points the JVM's HTTP proxy at it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StandIns::dispatch);
            server.start();
        }
        serve("api.openweathermap.org", new ForecastApi());
        serve("api.example", new LicenceService());
        serve("192.168.173.1", new FeedServer());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Serves the given host with the handler, in place of the real server. */
    public static void serve(String host, HttpHandler handler) {
        HOSTS.put(host, handler);
    }

    /** The absolute addresses asked for so far, oldest first. */
    public static synchronized List<URI> requests() {
        return new ArrayList<>(REQUESTS);
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        synchronized (StandIns.class) {
            REQUESTS.add(URI.create("http://" + host + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
        }
        HttpHandler handler = HOSTS.get(host);
        if (handler == null) {
            exchange.sendResponseHeaders(502, -1);
            exchange.close();
            return;
        }
        handler.handle(exchange);
    }
}
