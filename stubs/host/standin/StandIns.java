/*
 * Stand-in for the outside servers the app calls (they can't be reached here): one HTTP proxy on
 * 127.0.0.1. The JVM's http.proxyHost/http.proxyPort point the app's own server addresses at it,
 * and it hands each request to the stand-in registered for the request's host. HTTPS addresses go
 * through https.proxyHost/https.proxyPort: a CONNECT tunnel to an HTTPS server on 127.0.0.1 that
 * serves the same stand-ins with a certificate made by keytool for their hosts, which the JVM's
 * HTTPS connections are set to trust. See README.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StandIns {

    private static HttpServer server;
    private static HttpsServer secure;
    private static ServerSocket tunnel;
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
            SSLContext tls = tls();
            secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(tls));
            secure.createContext("/", StandIns::dispatch);
            secure.start();
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            daemon(StandIns::acceptTunnels);
        }
        serve("api.openweathermap.org", new ForecastApi());
        serve("api.example", new LicenceService());
        serve("192.168.173.1", new FeedServer());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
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
            REQUESTS.add(URI.create((exchange instanceof HttpsExchange ? "https://" : "http://") + host + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
        }
        HttpHandler handler = HOSTS.get(host);
        if (handler == null) {
            exchange.sendResponseHeaders(502, -1);
            exchange.close();
            return;
        }
        handler.handle(exchange);
    }

    /** A key and self-signed certificate for the served hosts, made by the JDK's keytool. */
    private static SSLContext tls() throws IOException {
        try {
            Path store = Files.createTempDirectory("standin-tls").resolve("standin.p12");
            char[] password = "standin".toCharArray();
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=api.example", "-ext", "SAN=dns:api.example",
                    "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", "standin")
                    .redirectErrorStream(true).start();
            keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store.toFile())) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keyManagers.init(keys, password);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            trustManagers.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            return tls;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static void acceptTunnels() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                daemon(() -> connect(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers a proxy CONNECT and pipes the connection to the HTTPS server both ways. */
    private static void connect(Socket client) {
        try (Socket c = client; Socket target = new Socket(InetAddress.getLoopbackAddress(), secure.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            for (int lineEnds = 0; lineEnds < 4; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                lineEnds = b == '\r' || b == '\n' ? lineEnds + 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                try {
                    target.getInputStream().transferTo(c.getOutputStream());
                } catch (IOException closed) {
                    // the other side closed
                }
            });
            in.transferTo(target.getOutputStream());
        } catch (IOException closed) {
            // the client or the server closed
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "standin-tunnel");
        thread.setDaemon(true);
        thread.start();
    }
}
