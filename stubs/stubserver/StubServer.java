package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's outside services (tag lists and their images, weather, the AI
 * endpoints): one small HTTP server on 127.0.0.1, with its data below; see the README.
 */
public final class StubServer {

    /** Tag to items {name, desc, readCount}. upHM7ihG9MF has 25 items, so it has a second page. */
    private static final Map<String, String[][]> TAGS = new HashMap<>();

    static {
        TAGS.put("wYncaIIOEmp", new String[][]{{"Sunrise", "Morning light over the hills", "120"},
                {"Harbour", "Boats at dusk", "85"}, {"Forest", "A path under pines", "64"}});
        TAGS.put("I0cm2m8QFhX", new String[][]{{"Desert", "Dunes at noon", "42"},
                {"Snowfield", "Fresh snow on a slope", "37"}, {"Lagoon", "Still blue water", "58"}});
        String[][] choice = new String[25][];
        for (int i = 0; i < choice.length; i++) {
            choice[i] = new String[]{"Choice " + (i + 1), "Wallpaper number " + (i + 1), String.valueOf(10 * (i + 1))};
        }
        TAGS.put("upHM7ihG9MF", choice);
    }

    /** City to {wid, info, temperature of each forecast day...}. */
    private static final Map<String, String[]> WEATHER = new LinkedHashMap<>();

    static {
        WEATHER.put("Beijing", new String[]{"00", "Sunny", "28/19", "30/20"});
        WEATHER.put("Shanghai", new String[]{"03", "Showers", "25/21", "24/20"});
        WEATHER.put("Harbin", new String[]{"14", "Light snow", "-2/-9", "-4/-12"});
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            try (exchange) {
                handle(exchange, base);
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, String base) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(exchange);
        String tagPrefix = "/api/tag/getTagResourceList/";
        if (path.startsWith(tagPrefix) && TAGS.containsKey(path.substring(tagPrefix.length()))) {
            String tag = path.substring(tagPrefix.length());
            String[][] items = TAGS.get(tag);
            int size = Integer.parseInt(form.getOrDefault("size", "20"));
            int from = (Integer.parseInt(form.getOrDefault("page", "1")) - 1) * size;
            StringBuilder json = new StringBuilder("[");
            for (int i = Math.max(from, 0); i < Math.min(from + size, items.length); i++) {
                json.append(json.length() > 1 ? "," : "").append(String.format(
                        "{\"url\":\"%s/img/%s-%d.png\",\"name\":\"%s\",\"desc\":\"%s\",\"readCount\":%s}",
                        base, tag, i + 1, items[i][0], items[i][1], items[i][2]));
            }
            send(exchange, 200, "application/json", json.append("]").toString());
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            BufferedImage image = new BufferedImage(32, 48, BufferedImage.TYPE_INT_RGB);
            int colour = path.hashCode() & 0xFFFFFF;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, colour);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else if (path.equals("/weather/cities")) {
            send(exchange, 200, "application/json", "[\"" + String.join("\",\"", WEATHER.keySet()) + "\"]");
        } else if (path.equals("/weather/query") && WEATHER.containsKey(form.get("city"))) {
            String[] w = WEATHER.get(form.get("city"));
            StringBuilder future = new StringBuilder();
            for (int i = 2; i < w.length; i++) {
                future.append(i > 2 ? "," : "").append("{\"temperature\":\"").append(w[i]).append("\"}");
            }
            send(exchange, 200, "application/json", String.format("{\"city\":\"%s\",\"realtime\":{\"wid\":\"%s\","
                    + "\"info\":\"%s\"},\"future\":[%s]}", form.get("city"), w[0], w[1], future));
        } else if (path.equals("/weather/query")) {
            send(exchange, 404, "text/plain", "Unknown city: " + form.get("city"));
        } else if (path.startsWith("/visionai/") || path.startsWith("/imgapi/")) {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(form.remove("image"))));
            if (image == null) {
                send(exchange, 400, "text/plain", "Not an image");
                return;
            }
            StringBuilder result = new StringBuilder(path + ":" + image.getWidth() + "x" + image.getHeight());
            form.forEach((key, value) -> result.append(':').append(key).append('=').append(value));
            send(exchange, 200, "application/json", "{\"result\":\"" + result + "\"}");
        } else {
            send(exchange, 404, "text/plain", "Not found: " + path);
        }
    }

    /** The urlencoded form of a POST's body (empty for a GET). */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        send(exchange, code, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
