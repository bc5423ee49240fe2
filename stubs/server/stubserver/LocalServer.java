// Stand-in for the app's servers (the app config JSON, the frame API, the store's more-apps API and
// the image hosts). One small HTTP server on this machine's loopback address; every answer is
// computed from the files it holds in its data folder (placeholder art, category and app records).
// Tests and the README's start command run it; the app reaches it through its "config_url" setting.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalServer {

    /** The path the app asks for its config; the setting "config_url" is baseUrl() + CONFIG_PATH. */
    public static final String CONFIG_PATH = "/storage/35/config.json";

    private final HttpServer server;
    private final File data;
    private final Properties settings = new Properties();

    private LocalServer(File data, int port) throws IOException {
        this.data = data;
        try (Reader in = new InputStreamReader(new FileInputStream(new File(data, "server.properties")), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the loopback address; port 0 takes a free port. */
    public static LocalServer start(File data, int port) throws IOException {
        return new LocalServer(data, port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String configUrl() {
        return baseUrl() + CONFIG_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals(CONFIG_PATH)) {
                send(exchange, 200, "application/json", config().toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/frame")) {
                Map<String, String> form = form(exchange);
                if (!settings.getProperty("api_key").equals(exchange.getRequestHeaders().getFirst("Api-key"))
                        || !settings.getProperty("package_name").equals(form.get("package_name"))) {
                    send(exchange, 401, "application/json", "[]".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json", frameCategories().toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/api/webservice.php") && "action=get_sticker_list".equals(exchange.getRequestURI().getQuery())) {
                send(exchange, 200, "application/json", stickerList().toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/v2/trending_app")) {
                send(exchange, 200, "application/json", trendingApps(form(exchange)).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                File file = new File(data, "files" + path).getCanonicalFile();
                if (!file.getPath().startsWith(new File(data, "files").getCanonicalPath()) || !file.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                }
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The app config: addresses of this server, its settings, and each count read off the folder it counts. */
    private JSONObject config() throws JSONException {
        JSONObject config = new JSONObject();
        config.put("api_key", settings.getProperty("api_key"));
        config.put("domain", baseUrl());
        config.put("domain_store", baseUrl() + "/");
        config.put("privacy_policy", baseUrl() + "/privacy.html");
        config.put("terms_and_condition_url", baseUrl() + "/terms.html");
        config.put("show_loader_in_ad", false);
        config.put("ad_loader_time", 1500);
        config.put("show_ad_loader_in_full_screen", false);
        config.put("show_ad_revenue_event", false);
        JSONObject update = new JSONObject();
        update.put("version", Integer.parseInt(settings.getProperty("published_version")));
        update.put("update_message", settings.getProperty("update_message"));
        update.put("redirect_link", settings.getProperty("update_link"));
        config.put("update_app", update.toString());
        for (String name : settings.stringPropertyNames()) {
            if (name.startsWith("count.")) {
                config.put(name.substring("count.".length()), countFiles(settings.getProperty(name)));
            }
        }
        config.put("ad_data_id_top_on", settings.getProperty("ad_data_id_top_on"));
        config.put("show_key_of_ads", settings.getProperty("show_key_of_ads"));
        return config;
    }

    /** One category per folder under files/Frame, described by its category.properties. */
    private JSONArray frameCategories() throws IOException, JSONException {
        JSONArray categories = new JSONArray();
        File[] folders = new File(data, "files/Frame").listFiles(File::isDirectory);
        if (folders == null) {
            return categories;
        }
        Arrays.sort(folders);
        for (File folder : folders) {
            Properties record = new Properties();
            try (Reader in = new InputStreamReader(new FileInputStream(new File(folder, "category.properties")), StandardCharsets.UTF_8)) {
                record.load(in);
            }
            JSONObject category = new JSONObject();
            category.put("id", record.getProperty("id"));
            category.put("title", record.getProperty("title"));
            category.put("folder", folder.getName());
            category.put("frame_number", String.valueOf(countFiles("Frame/" + folder.getName())));
            category.put("image", "Frame_thumb/" + folder.getName() + "/1.webp");
            category.put("is_masking", record.getProperty("is_masking"));
            category.put("ratio", record.getProperty("ratio"));
            category.put("type", record.getProperty("type"));
            category.put("collage_num", Integer.parseInt(record.getProperty("collage_num")));
            category.put("collage_type", Integer.parseInt(record.getProperty("collage_type")));
            categories.put(category);
        }
        return categories;
    }

    /** One sticker tab per folder under files/Sticker, with its icon and how many stickers it holds. */
    private JSONArray stickerList() throws JSONException {
        JSONArray tabs = new JSONArray();
        File[] folders = new File(data, "files/Sticker").listFiles(File::isDirectory);
        if (folders == null) {
            return tabs;
        }
        Arrays.sort(folders);
        for (File folder : folders) {
            JSONObject tab = new JSONObject();
            tab.put("folder", folder.getName());
            tab.put("icon", "Sticker_icon/" + folder.getName() + ".png");
            tab.put("total_image", String.valueOf(countFiles("Sticker/" + folder.getName())));
            tabs.put(tab);
        }
        return tabs;
    }

    /** The apps of apps.json that belong to the store the request names, with their icons' addresses. */
    private JSONArray trendingApps(Map<String, String> form) throws IOException, JSONException {
        JSONArray all = new JSONArray(new String(Files.readAllBytes(new File(data, "apps.json").toPath()), StandardCharsets.UTF_8));
        JSONArray apps = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject app = all.getJSONObject(i);
            if (String.valueOf(app.getInt("store_id")).equals(form.get("store_id"))) {
                app.put("icon", baseUrl() + "/" + app.getString("icon"));
                apps.put(app);
            }
        }
        return apps;
    }

    /**
     * The number of image files (not the category record) in a folder under files/; a path whose
     * last part is no folder counts the files of its parent folder whose names start with that part.
     */
    private int countFiles(String path) {
        File folder = new File(data, "files/" + path);
        String prefix = "";
        if (!folder.isDirectory()) {
            prefix = folder.getName();
            folder = folder.getParentFile();
        }
        String start = prefix;
        File[] files = folder.listFiles(f -> f.isFile() && f.getName().startsWith(start) && !f.getName().endsWith(".properties"));
        return files == null ? 0 : files.length;
    }

    /** The form fields of a POST body, or else of the query string. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (text.isEmpty() && exchange.getRequestURI().getRawQuery() != null) {
            text = exchange.getRequestURI().getRawQuery();
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json";
        }
        if (name.endsWith(".html")) {
            return "text/html";
        }
        return name.endsWith(".webp") ? "image/webp" : "image/png";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
