/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * serves every endpoint the app's services call, from the JSON data files in stubdata/, keeping
 * state in memory. Sign-in is a plain stand-in: any phone number (or the WeChat button) gets a
 * token for the one stored user.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /** The data files, each an object whose top-level keys are merged into one store. */
    static final String[] DATA_FILES = {"app.json", "orders.json", "setting.json", "profit.json", "fans.json", "myorder.json", "material.json", "goods.json"};

    /** A route: the request's form fields and token in, the reply's "data" out. */
    public interface Route {
        Object handle(Request request) throws ApiError;
    }

    /** A refused request: its code and message go back to the app. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Request {
        public final Map<String, String> params;
        public final String token;
        private final StubServer server;

        Request(Map<String, String> params, String token, StubServer server) {
            this.params = params;
            this.token = token;
            this.server = server;
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The part of list that the request's page (from 1) and pagesize (10 if not given) ask for. */
        public <T> List<T> page(List<T> list) {
            int size = Math.max(1, intParam("pagesize", 10));
            int from = Math.min(list.size(), (Math.max(1, intParam("page", 1)) - 1) * size);
            return list.subList(from, Math.min(list.size(), from + size));
        }

        /** The signed-in user; a request without a valid token is refused. */
        public JsonObject user() throws ApiError {
            if (token == null || !token.equals(server.token)) {
                throw new ApiError(401, "请先登录");
            }
            return server.data.getAsJsonObject("user");
        }
    }

    final JsonObject data = new JsonObject();
    final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private String base;
    /** The token of the signed-in user; null until someone signs in. */
    String token;

    public StubServer() {
        for (String file : DATA_FILES) {
            try (InputStream in = StubServer.class.getResourceAsStream("/stubdata/" + file)) {
                JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                    data.add(entry.getKey(), entry.getValue());
                }
            } catch (IOException e) {
                throw new IllegalStateException("data file " + file, e);
            }
        }
        CoreApi.register(this);
        SettingApi.register(this);
        ProfitApi.register(this);
        FansApi.register(this);
        OrderApi.register(this);
        MaterialApi.register(this);
        GoodsApi.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Makes the token valid for the stored user, as a sign-in does. */
    public void signIn(String token) {
        this.token = token;
    }

    public JsonObject data() {
        return data;
    }

    /** Starts listening on 127.0.0.1 at the given port (0: a free one); returns the base address. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> reply = new HashMap<>();
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        Route route = routes.get(path);
        if (path.startsWith("/static/")) {
            body = image();
            type = "image/png";
        } else if (route == null) {
            status = 404;
            body = ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else {
            Map<String, String> params = parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                params.putAll(parse(query));
            }
            try {
                Object result;
                synchronized (this) {
                    result = route.handle(new Request(params, exchange.getRequestHeaders().getFirst("token"), this));
                }
                reply.put("code", 0);
                reply.put("msg", "ok");
                reply.put("data", result);
            } catch (ApiError e) {
                reply.put("code", e.code);
                reply.put("msg", e.getMessage());
            }
            body = new Gson().toJson(reply).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small solid-colour PNG standing in for every picture the data names. */
    private static byte[] image() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubdata/image.png")) {
            return readAll(in);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: java stub.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        String base = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + base);
    }
}
