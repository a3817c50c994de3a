// Stand-in for the app's content servers (its frame, layer and sticker host and its more-apps
// host), which can't be had: a small HTTP server on a free port of 127.0.0.1 that serves a folder
// of placeholder files under the paths the app builds, and answers the three API calls from that
// folder: POST /api/frame (the frame categories, from the listing of Frame/), GET
// /api/webservice.php (the sticker packs, from the listing of Sticker/) and
// POST /apps/getapps (apps/getapps.json). An empty folder is first filled by Placeholders.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ContentServer {
    private final File root;
    private final HttpServer server;

    private ContentServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Serves root (filled with placeholders first when it holds nothing) on a free port. */
    public static ContentServer start(File root) throws IOException {
        String[] entries = root.list();
        if (entries == null || entries.length == 0) {
            Placeholders.write(root);
        }
        return new ContentServer(root);
    }

    /** The domain the app should use, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Writes the remote-config settings file that FirebaseRemoteConfig's stand-in reads (the run
     * names it with -Dholi.remote.config): domain and own_app_url point at this server, the layer
     * counts come from the served folders.
     */
    public File writeSettings(File file) throws IOException {
        try {
            JSONObject update = new JSONObject().put("version", 1).put("update_message", "").put("redirect_link", "");
            JSONObject app = new JSONObject()
                    .put("domain", url())
                    .put("privacy_policy", url() + "/privacy.html")
                    .put("update_app", update)
                    .put("ads_data", new JSONArray())
                    .put("own_app_url", url() + "/apps/")
                    .put("border_count", count("border"))
                    .put("overlay_count", count("overlays"))
                    .put("texture_count", count("texture"))
                    .put("filmy_overlay_count", count("filmyoverlay"))
                    .put("filter_count", count("filter"))
                    .put("scratches_count", count("scratches"));
            JSONObject settings = new JSONObject().put("Holi_Photo_Frame", app).put("Photo_Frame_Api_Key", "local");
            Files.write(file.toPath(), settings.toString(2).getBytes(StandardCharsets.UTF_8));
            return file;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private int count(String folder) {
        String[] files = new File(root, folder).list();
        return files == null ? 0 : files.length;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        byte[] body;
        String type;
        try {
            if (path.equals("/api/frame")) {
                body = frameCategories().getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            } else if (path.equals("/api/webservice.php")) {
                body = stickerPacks().getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            } else if (path.equals("/apps/getapps")) {
                body = Files.readAllBytes(new File(root, "apps/getapps.json").toPath());
                type = "application/json";
            } else {
                File file = new File(root, path);
                if (path.contains("..") || !file.isFile()) {
                    send(exchange, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                body = Files.readAllBytes(file.toPath());
                // By the name, as a web server does (.webp placeholders hold PNG bytes).
                type = path.endsWith(".html") ? "text/html" : path.endsWith(".json") ? "application/json"
                        : path.endsWith(".webp") ? "image/webp" : "image/png";
            }
        } catch (IOException | JSONException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, type, body);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * One category per folder of Frame/: its frame count, its first frame's size as a ratio, masking
     * "True" when that frame has more than one transparent window, and as its grid the window count
     * (width) with layout index 1 (height).
     */
    private String frameCategories() throws IOException, JSONException {
        JSONArray categories = new JSONArray();
        File[] folders = new File(root, "Frame").listFiles(File::isDirectory);
        if (folders == null) folders = new File[0];
        Arrays.sort(folders);
        for (File folder : folders) {
            String[] frames = folder.list();
            BufferedImage first = ImageIO.read(new File(folder, "1.webp"));
            int gcd = gcd(first.getWidth(), first.getHeight());
            categories.put(new JSONObject()
                    .put("name", folder.getName().replace('_', ' '))
                    .put("fileName", "Frame_thumb/" + folder.getName() + "/1.webp")
                    .put("path", first.getWidth() / gcd + ":" + first.getHeight() / gcd)
                    .put("masking", Placeholders.countWindows(first) > 1 ? "True" : "False")
                    .put("folder", folder.getName())
                    .put("frameNumber", String.valueOf(frames.length))
                    .put("width", Placeholders.countWindows(first))
                    .put("height", 1));
        }
        return categories.toString();
    }

    /** The sticker list (webservice.php?action=get_sticker_list): one pack per folder of Sticker/. */
    private String stickerPacks() throws JSONException {
        JSONArray packs = new JSONArray();
        File[] folders = new File(root, "Sticker").listFiles(File::isDirectory);
        if (folders == null) folders = new File[0];
        Arrays.sort(folders);
        for (File folder : folders) {
            packs.put(new JSONObject().put("name", folder.getName()).put("stickerCount", String.valueOf(folder.list().length)));
        }
        return packs.toString();
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }
}
