package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Aliyun OSS bucket the app keeps photos in: the app's OSS SDK puts an object
 * with PUT /{key} and reads it back with GET (a signed URL); objects are kept in memory with their
 * content type. Signatures are not checked and image processing (x-oss-process) is not applied:
 * the stored object is served as it is.
 *
 * It listens on its own port of 127.0.0.1 and sets the endpoint setting csewallet.oss.endpoint to
 * http://localhost:port, a host name, for which the SDK sends the object key as the whole path
 * (a domain bound to the bucket). The app's OssManager keeps its client for the life of the
 * process, so every Oss of the process listens on the port the first one got. The SDK's signed
 * URLs name no port (the service listens on the default one), so the process's proxy selector
 * sends http://localhost requests without a port here, as the phone's network would.
 */
public class Oss {
    private static final String PORT = "csewallet.oss.port";

    private final Map<String, byte[]> objects = new HashMap<String, byte[]>();
    private final Map<String, String> types = new HashMap<String, String>();
    private final Map<String, Integer> reads = new HashMap<String, Integer>();
    private final HttpServer http;

    Oss() throws IOException {
        Integer port = Integer.getInteger(PORT);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port == null ? 0 : port), 0);
        http.createContext("/", this::serve);
        http.start();
        if (port == null) {
            port = http.getAddress().getPort();
            System.setProperty(PORT, String.valueOf(port));
            System.setProperty("csewallet.oss.endpoint", "http://localhost:" + port);
            route(new InetSocketAddress("127.0.0.1", port));
        }
    }

    private static void route(final InetSocketAddress address) {
        final ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("localhost".equals(uri.getHost()) && uri.getPort() == -1) {
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, address));
                }
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                system.connectFailed(uri, address, e);
            }
        });
    }

    void stop() {
        http.stop(0);
    }

    /** How often the object under key was read. */
    public synchronized int reads(String key) {
        return reads.containsKey(key) ? reads.get(key) : 0;
    }

    /** The stored object under key, or null. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        String method = exchange.getRequestMethod();
        StubServer.log(method + " object " + key);
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        if ("PUT".equals(method)) {
            byte[] data = StubServer.readAll(exchange.getRequestBody());
            synchronized (this) {
                objects.put(key, data);
                types.put(key, exchange.getRequestHeaders().getFirst("Content-Type"));
            }
            exchange.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        byte[] data;
        String type;
        synchronized (this) {
            data = objects.get(key);
            type = types.get(key);
            reads.put(key, reads(key) + 1);
        }
        int status = 200;
        // Aliyun OSS also serves HEAD, DELETE and POST on objects. This stub refuses every method
        // except PUT and GET with 405 MethodNotAllowed.
        if (!"GET".equals(method)) {
            status = 405;
            data = error("MethodNotAllowed", method + " is not supported");
            type = "application/xml";
        } else if (data == null) {
            status = 404;
            data = error("NoSuchKey", "The specified key does not exist.");
            type = "application/xml";
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(data);
        }
    }

    /**
     * Aliyun OSS error bodies also carry RequestId and HostId elements. The body this stub builds
     * holds only Code and Message.
     */
    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                + message + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
