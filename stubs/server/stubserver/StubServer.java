package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.swagger.client.ApiClient;

/**
 * Stands in for the app's backend, which can't be had: a small working server on 127.0.0.1 (an
 * ephemeral port) built on the JDK's com.sun.net.httpserver and Gson. One handler per endpoint the
 * app calls, in-memory state, seed data from seed.json beside this file. Answers are computed from
 * the requests and that state; errors come back with a non-2xx status and a {code, message} body,
 * which the app's ApiClient turns into ApiException(code, message). The "sign" parameter is not
 * checked.
 *
 * Start: {@code StubServer server = StubServer.start();} starts it and points ApiClient's base path
 * at it; {@code server.stop()} ends it. Endpoints live in handler classes (Users, ...) that register
 * themselves in the constructor; a later job adds its class there.
 */
public class StubServer {

    /** The path under which the API is served; ApiClient's base path ends with it. */
    public static final String API = "/api";

    /** Business error codes the app checks. */
    public static final int NOT_LOGGED_IN = 1000;
    public static final int ALREADY_REGISTERED = 1001;
    public static final int NO_SUCH_USER = 1002;
    public static final int NO_MORE_DATA = 1003;
    public static final int WRONG_PASSWORD = 1004;
    public static final int WRONG_SMS_CODE = 1005;
    public static final int LOGIN_NEEDS_SMS = 1007;
    public static final int BAD_PHONE = 1010;
    public static final int LOGIN_CONFLICT = 1014;

    /** An endpoint: computes the answer object (sent as JSON) from the call, or fails. */
    public interface Handler {
        Object handle(Call call) throws StubError;
    }

    /** A refused request: sent as the HTTP status with a {code, message} body. */
    public static class StubError extends Exception {
        final int status;
        final int code;

        public StubError(int code, String message) {
            this(400, code, message);
        }

        public StubError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: its query and form parameters and its body. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String body;

        Call(String method, String path, Map<String, String> params, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        /** The parameter, or null when absent or empty. */
        public String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        public String required(String name) throws StubError {
            String value = param(name);
            if (value == null) {
                throw new StubError(400, 400, "Missing the required parameter '" + name + "'");
            }
            return value;
        }

        public Integer integer(String name) throws StubError {
            String value = param(name);
            try {
                return value == null ? null : Integer.valueOf(value);
            } catch (NumberFormatException e) {
                throw new StubError(400, 400, "Parameter '" + name + "' is not a number");
            }
        }

        public int requiredInt(String name) throws StubError {
            required(name);
            return integer(name);
        }
    }

    public final Gson gson = new Gson();
    /** seed.json as read at start. */
    public final JsonObject seed;
    public final Users users;
    public final Bus bus;
    public final Cards cards;
    public final Pay pay;
    public final Csnfc csnfc;
    public final Trades trades;
    public final Oss oss;
    public final Complaints complaints;
    public final Maincard maincard;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<String, Handler>();
    private final List<String> requests = new ArrayList<String>();

    private StubServer() throws IOException {
        seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        users = new Users(this);
        new Sys(this);
        bus = new Bus(this);
        cards = new Cards(this);
        new Areas(this);
        pay = new Pay(this);
        new LiveBus(this);
        new Home(this);
        trades = new Trades(this);
        new Share(this);
        csnfc = new Csnfc(this);
        oss = new Oss();
        complaints = new Complaints(this);
        maincard = new Maincard(this);
        new Tickets(this);
    }

    /** Starts a fresh server (fresh state from the seed) and points ApiClient at it. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        ApiClient.setBasePath(server.basePath());
        log("started at " + server.basePath());
        return server;
    }

    public void stop() {
        http.stop(0);
        oss.stop();
    }

    /** "METHOD path" of every request received so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }

    /** http://127.0.0.1:port/api */
    public String basePath() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    /** A copy of a seed record whose field holds a path, with that field the path's full address on this server. */
    JsonObject onThisHost(JsonElement record, String field) {
        JsonObject answer = record.getAsJsonObject().deepCopy();
        answer.addProperty(field, basePath().replace(API, "") + answer.get(field).getAsString());
        return answer;
    }

    /** The seed's list under key, only the entries of that phone unless it is null. */
    List<JsonObject> seeded(String key, String phone) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        if (seed.has(key)) {
            for (JsonElement element : seed.getAsJsonArray(key)) {
                JsonObject entry = element.getAsJsonObject();
                if (phone == null || phone.equals(entry.get("phoneno").getAsString())) {
                    found.add(entry);
                }
            }
        }
        return found;
    }

    /** Registers an endpoint; a path without a leading "//" is under {@link #API}. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + (path.startsWith("//") ? path.substring(1) : API + path), handler);
    }

    /** The page of a list from offset, at most limit long; an empty page is 1003. */
    public static <T> List<T> page(List<T> all, Integer offset, Integer limit) throws StubError {
        int from = Math.max(0, offset == null ? 0 : offset);
        int to = limit == null ? all.size() : (int) Math.min(all.size(), (long) from + Math.max(0, limit));
        if (from >= to) {
            throw new StubError(NO_MORE_DATA, "no more data");
        }
        return new ArrayList<T>(all.subList(from, to));
    }

    static void log(String line) {
        System.out.println("[stub] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<String, String>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        int status = 200;
        Object answer;
        Handler handler = routes.get(method + " " + path);
        synchronized (this) {
            requests.add(method + " " + path);
        }
        try {
            if (handler == null) {
                throw new StubError(404, 404, "no endpoint " + method + " " + path);
            }
            synchronized (this) {
                answer = handler.handle(new Call(method, path, params, body));
            }
        } catch (StubError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("code", 500);
            error.addProperty("message", String.valueOf(e));
            answer = error;
        }
        log(method + " " + path + " " + params + " -> " + status);
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String readSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }
}
