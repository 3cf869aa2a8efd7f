// Stand-in for the app's REST backend (services.crm-platform.example), which is not available here.
// A small HTTP server on loopback with its state in memory, seeded from stubs/server/seed.json;
// every answer is computed from what the app sent and what the server holds.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Backend {

    /** One endpoint: the JSON answer to a request (byte[]: a file's bytes), or null for 404 (or for the status it set, such as 401). */
    public interface Route {
        Object answer(Request request);
    }

    /** What the app sent: form fields and query parameters in one map, the JSON body if any, the bearer token. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> fields = new HashMap<>();
        public JsonElement body;
        public String token;
        /** Names of the file parts of a multipart request, with their file names. */
        public final Map<String, String> files = new HashMap<>();
        public int status = 200;

        public String field(String name) {
            return fields.get(name);
        }

        public int intField(String name) {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value.trim());
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();

    private Backend() throws IOException {
        this.data = new JsonObject();
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server seeded from stubs/server/seed.json on a free loopback port. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        backend.http.start();
        return backend;
    }

    /** Puts the state back to the seed and the endpoints back to the app's own. */
    public synchronized void reset() throws IOException {
        routes.clear();
        AppRoutes.register(this);
        LoginRoutes.register(this);
        AttendanceRoutes.register(this);
        HomeRoutes.register(this);
        InsightRoutes.register(this);
        LeadRoutes.register(this);
        AccountRoutes.register(this);
        ExpenseRoutes.register(this);
        LeaveRoutes.register(this);
        VisitRoutes.register(this);
        LeadDetailsRoutes.register(this);
        LeadRecordRoutes.register(this);
        TaskRoutes.register(this);
        OrderRoutes.register(this);
        DealRoutes.register(this);
        TeamRoutes.register(this);
        FormRoutes.register(this);
        SyncRoutes.register(this);
        ServiceRoutes.register(this);
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        for (String key : new ArrayList<>(data.keySet())) {
            data.remove(key);
        }
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(seed).getAsJsonObject().entrySet()) {
            data.add(entry.getKey(), entry.getValue());
        }
    }

    /** The base address the app's RestClient is pointed at (setting toolyt.api.base). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's state; tests may read it and change it to set up a case. */
    public JsonObject data() {
        return data;
    }

    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        readForm(exchange.getRequestURI().getRawQuery(), request.fields);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            request.token = auth.substring("Bearer ".length());
        }
        String body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readForm(body, request.fields);
        } else if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            request.body = JsonParser.parseString(body);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            readParts(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), request);
        }
        // An endpoint by its path, else a folder route by the path's first part ("files/...").
        Route route = routes.containsKey(request.path) ? routes.get(request.path) : routes.get(request.path.replaceFirst("/.*", "/"));
        Object answer = route == null ? null : route.answer(request);
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer
                : (answer == null ? "{\"status\":0,\"message\":\"Not found\"}" : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null && request.status == 200 ? 404 : request.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Multipart parts: text parts go to fields, file parts to files (name to file name). */
    private static void readParts(String body, String boundary, Request into) {
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                into.files.put(name.group(1), file.group(1));
            } else {
                into.fields.put(name.group(1), part.substring(split + 4).replaceFirst("\r\n$", ""));
            }
        }
    }

    private static void readForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
