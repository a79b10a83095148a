// Stand-in for the app's real back end (login and register page), answering from the users in a JSON file.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {

    private static final String REGISTER_PAGE = "<!DOCTYPE html><html><head><title>Register</title></head>"
            + "<body><h1>Register</h1><form><input name=\"name\" placeholder=\"Name\">"
            + "<input name=\"email\" placeholder=\"Email\"><input name=\"password\" type=\"password\">"
            + "<button>Register</button></form></body></html>";

    public static HttpServer start(int port, Path usersFile) throws IOException {
        final JsonArray users = new Gson().fromJson(
                new String(Files.readAllBytes(usersFile), StandardCharsets.UTF_8), JsonArray.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/login", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "Method Not Allowed");
                return;
            }
            Map<String, String> form = parseForm(exchange.getRequestBody());
            send(exchange, 200, "application/json", login(users, form.get("email"), form.get("password")).toString());
        });
        server.createContext("/register", exchange ->
                send(exchange, 200, "text/html; charset=utf-8", REGISTER_PAGE));
        server.start();
        return server;
    }

    private static JsonObject login(JsonArray users, String email, String password) {
        JsonObject result = new JsonObject();
        result.addProperty("status", "failed");
        result.addProperty("code", "NOT_FOUND");
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (email == null || !email.equalsIgnoreCase(user.get("email").getAsString())
                    || password == null || !password.equals(user.get("password").getAsString())) {
                continue;
            }
            if (!user.get("active").getAsBoolean()) {
                result.addProperty("code", "DISABLED");
                return result;
            }
            JsonObject body = new JsonObject();
            body.add("id", user.get("id"));
            body.add("name", user.get("name"));
            body.add("email", user.get("email"));
            result = new JsonObject();
            result.addProperty("status", "success");
            result.add("user", body);
            return result;
        }
        return result;
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path users = Paths.get(args.length > 1 ? args[1] : "stubs/backend/users.json");
        HttpServer server = start(port, users);
        System.out.println("Back end stand-in listening on http://localhost:" + server.getAddress().getPort() + "/");
    }
}
