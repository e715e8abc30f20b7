package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement backend (stubs/; the app's real backend can't be had here), on the JDK's HttpServer,
 * listening on this machine only. It answers the app's two calls from stubs/backend/data.json:
 * GET /api?package_name=P gives the settings ("item") and the "More" links of that package (no
 * item for another package); GET /posts?page=N gives page N of the posts, PAGE_SIZE a page (an
 * empty list past the end), with post_image pointing at /images/ on this server, which serves
 * stubs/backend/placeholder.png.
 */
public class BackendServer {
    public static final int PAGE_SIZE = 10;
    private static final Path DIR = Paths.get("stubs", "backend");
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(DIR.resolve("data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", this::api);
        server.createContext("/posts", this::posts);
        server.createContext("/images/", this::image);
        server.start();
    }

    /** Starts on the port of the app's base-URL setting. */
    public static BackendServer start() throws IOException {
        return new BackendServer(URI.create(com.bribetra.bukarekeningbca.ConstantsKt.getBASE_URL()).getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        if (data.get("package_name").getAsString().equals(query(exchange).get("package_name"))) {
            answer.add("item", data.get("item"));
            answer.add("more", data.get("more"));
        }
        send(exchange, answer);
    }

    private void posts(HttpExchange exchange) throws IOException {
        String pageParameter = query(exchange).get("page");
        int page = pageParameter == null ? 1 : Integer.parseInt(pageParameter);
        JsonArray all = data.getAsJsonArray("posts");
        JsonArray pagePosts = new JsonArray();
        String imageBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JsonObject post = all.get(i).getAsJsonObject().deepCopy();
            post.addProperty("post_image", imageBase + post.get("post_image").getAsString());
            pagePosts.add(post);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "page " + page);
        answer.add("data", pagePosts);
        send(exchange, answer);
    }

    private void image(HttpExchange exchange) throws IOException {
        byte[] body = Files.readAllBytes(DIR.resolve("placeholder.png"));
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, String> query(HttpExchange exchange) {
        Map<String, String> parameters = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return parameters;
        for (String pair : query.split("&")) {
            String[] parts = pair.split("=", 2);
            parameters.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return parameters;
    }

    private void send(HttpExchange exchange, JsonElement answer) throws IOException {
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
