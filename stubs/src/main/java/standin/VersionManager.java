// Stand-in for the maker's version manager: a small HTTPS server answering version.json requests from one JSON data file.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Serves, on 127.0.0.1 with the key of javax.net.ssl.keyStore:
 * GET /plugins/NAME/version.json, the newest release of that plug-in, and
 * GET /skripts/NAME/VERSION/version.json, that skript's newest release weighed against VERSION.
 */
public final class VersionManager {
    private final JsonObject data;

    private VersionManager(JsonObject data) {
        this.data = data;
    }

    public static HttpsServer start(File dataFile, int port) throws IOException, NoSuchAlgorithmException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        VersionManager versionManager = new VersionManager(data);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", versionManager::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        JsonObject answer = null;
        if (path.length == 4 && path[1].equals("plugins") && path[3].equals("version.json")) {
            answer = plugin(path[2]);
        } else if (path.length == 5 && path[1].equals("skripts") && path[4].equals("version.json")) {
            answer = skript(path[2], path[3]);
        }
        int status = answer == null ? 404 : 200;
        if (answer == null) {
            answer = new JsonObject();
            answer.addProperty("error", "Nothing is known of " + exchange.getRequestURI().getPath());
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject plugin(String name) {
        JsonArray releases = section("plugins").getAsJsonArray(name);
        return releases == null ? null : newest(releases);
    }

    private JsonObject skript(String name, String yourVersion) {
        JsonObject skript = section("skripts").getAsJsonObject(name);
        if (skript == null) {
            return null;
        }
        JsonObject latest = newest(skript.getAsJsonArray("releases"));
        String latestVersion = latest.get("version").getAsString();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("name", name);
        answer.put("yourCurrentVersion", yourVersion);
        answer.put("latestVersion", latestVersion);
        answer.put("downloadLink", latest.get("downloadLink"));
        answer.put("changeLog", latest.get("changeLog"));
        answer.put("updateAvailable", compare(latestVersion, yourVersion) > 0);
        answer.put("minimumVersion", skript.get("minimumVersion"));
        answer.put("updateWarning", skript.get("updateWarning"));
        return new Gson().toJsonTree(answer).getAsJsonObject();
    }

    private JsonObject section(String name) {
        JsonObject section = data.getAsJsonObject(name);
        return section == null ? new JsonObject() : section;
    }

    private static JsonObject newest(JsonArray releases) {
        JsonObject newest = null;
        for (JsonElement release : releases) {
            JsonObject candidate = release.getAsJsonObject();
            if (newest == null || compare(candidate.get("version").getAsString(), newest.get("version").getAsString()) > 0) {
                newest = candidate;
            }
        }
        return newest;
    }

    /** Compares versions part by part, numerically: 1.10.0 is newer than 1.9.2. */
    static int compare(String a, String b) {
        String[] left = a.split("[.-]");
        String[] right = b.split("[.-]");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int difference = Long.compare(number(left, i), number(right, i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int index) {
        return index < parts.length && parts[index].matches("\\d+") ? Long.parseLong(parts[index]) : 0;
    }

    /** Arguments: the data file, and the port (443 when left out). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(new File(args[0]), port);
        System.out.println("[version manager] serving " + args[0] + " on 127.0.0.1:" + port);
    }
}
