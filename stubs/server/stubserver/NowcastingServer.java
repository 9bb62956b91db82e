/*
 * Stand-in for the radar nowcasting server, which can't be reached here: frame lists, legends and
 * tiles are computed from the request and the clock.
 *
 * The app names the server by its base URL (unnamed/RetryPolicyFactory case 27) and asks it
 * through api/NowCastingUrlApiService.kt: /urls for the nowcast, /frames/{layer} for the other
 * radar layers; the rest serve the models beside them (the tiles are fetched from the frames' paths):
 *
 *   GET /frames/{layer}[?now=SECONDS]  frames of one layer: {generated, host, layer, step, tileFormat,
 *                                      radar: {past: [RadarPath], nowcast: [RadarPath]}}
 *   GET /urls[?now=SECONDS]            the NowCast frames plus satellite: {infrared: [RadarPath]}
 *   GET /satellite[?now=SECONDS]       SatelliteUrlsContainer: {satellite: {infrared: [RadarPath]}}
 *   GET /legend/{layer}[?unit=U]       LegendResponse: {unit, scale, stops: [{value, position, color}],
 *                                      labels: [{value, position}]}
 *   GET /tiles/{layer}/{time}/{z}/{x}/{y}.png   256x256 PNG for one frame
 *
 * {layer} is a radar.RadarLayer name (NowCast, Temperature, Wind, Pressure, Precipitations, Clouds),
 * any case; tiles also take "satellite". A RadarPath is {time: epoch seconds, path}; a tile URL is
 * host + path + "/{z}/{x}/{y}.png".
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class NowcastingServer {

    private static final int TILE = 256;

    /** Linear stops are placed by value; log stops by log(1 + value), as rain rates span decades. */
    private enum Scale { LINEAR, LOG }

    private record Stop(double value, int rgb) {}

    /** A display unit of a legend: value shown = base value * factor + offset; keys name it in ?unit=. */
    private record Unit(String label, double factor, double offset, String... keys) {}

    /**
     * The app's radar layers (radar.RadarLayer) plus the satellite frames of SatelliteUrlsContainer.
     * NowCast and satellite are observed frames every 10 min; the model layers are forecasts every
     * 3 h, which is the spacing at which RadarViewModel adds day labels.
     */
    private enum Layer {
        NOWCAST("NowCast", 600, 12, 3, Scale.LOG, new Stop[] {
                new Stop(0.1, 0xA0E6FF), new Stop(0.5, 0x50B4FF), new Stop(1, 0x1E78F0),
                new Stop(2, 0x14B43C), new Stop(4, 0x8CDC28), new Stop(8, 0xFFE61E),
                new Stop(16, 0xFF9614), new Stop(32, 0xF01E1E), new Stop(64, 0xB4148C),
                new Stop(100, 0xF0B4FF)},
                new Unit("mm/h", 1, 0, "mm", "mm/h"), new Unit("in/h", 1 / 25.4, 0, "in", "in/h")),
        TEMPERATURE("Temperature", 10800, 2, 16, Scale.LINEAR, new Stop[] {
                new Stop(-40, 0x6E2D96), new Stop(-30, 0x5050C8), new Stop(-20, 0x3C8CE6),
                new Stop(-10, 0x5AC8F0), new Stop(0, 0xC8F0FF), new Stop(10, 0x78DC78),
                new Stop(20, 0xF0E650), new Stop(30, 0xF09628), new Stop(40, 0xDC3C28),
                new Stop(50, 0xA01450)},
                // The app stores "ca" for Celsius and shows Fahrenheit for any other temperature unit.
                new Unit("\u00b0C", 1, 0, "c", "ca", "si", "\u00b0c"), new Unit("\u00b0F", 1.8, 32, "f", "us", "\u00b0f")),
        // Values are m/s: the app's own wind legend multiplies them by 3.6 before formatting.
        WIND("Wind", 10800, 2, 16, Scale.LINEAR, new Stop[] {
                new Stop(0, 0xEEF6FA), new Stop(5, 0xA0DCE6), new Stop(10, 0x50BEB4),
                new Stop(15, 0x78D250), new Stop(20, 0xF0E640), new Stop(25, 0xF0A030),
                new Stop(30, 0xE05030), new Stop(40, 0xA01E6E)},
                new Unit("m/s", 1, 0, "m/s", "ms"), new Unit("km/h", 3.6, 0, "km/h", "kmh")),
        PRESSURE("Pressure", 10800, 2, 16, Scale.LINEAR, new Stop[] {
                new Stop(950, 0x5A3CB4), new Stop(970, 0x3C78DC), new Stop(990, 0x64C8E6),
                new Stop(1005, 0xC8F0C8), new Stop(1013, 0xF0F0B4), new Stop(1025, 0xF0C878),
                new Stop(1040, 0xE67846), new Stop(1060, 0xB43C3C)},
                new Unit("hPa", 1, 0, "hpa", "mb"), new Unit("inHg", 1 / 33.8639, 0, "inhg")),
        PRECIPITATIONS("Precipitations", 10800, 2, 16, Scale.LOG, new Stop[] {
                new Stop(0.1, 0xB4F0FF), new Stop(0.5, 0x64C8FF), new Stop(1, 0x2896F0),
                new Stop(2, 0x28BE50), new Stop(5, 0xF0E128), new Stop(10, 0xF08C1E),
                new Stop(20, 0xE02828), new Stop(50, 0xA0148C)},
                new Unit("mm/h", 1, 0, "mm", "mm/h"), new Unit("in/h", 1 / 25.4, 0, "in", "in/h")),
        CLOUDS("Clouds", 10800, 2, 16, Scale.LINEAR, new Stop[] {
                new Stop(0, 0x505A64), new Stop(25, 0x8C96A0), new Stop(50, 0xB4BEC8),
                new Stop(75, 0xD7DCE1), new Stop(100, 0xF5F7FA)},
                new Unit("%", 1, 0, "%"), null),
        // Infrared brightness as 0..100 (cold cloud tops bright); the app has no legend for it.
        SATELLITE("Satellite", 600, 12, 0, Scale.LINEAR, new Stop[] {
                new Stop(0, 0x000000), new Stop(100, 0xFFFFFF)},
                new Unit("%", 1, 0, "%"), null);

        final String appName;
        final int step;
        final int past;
        final int future;
        final Scale scale;
        final Stop[] stops;
        final Unit base;
        final Unit other;

        Layer(String appName, int step, int past, int future, Scale scale, Stop[] stops, Unit base, Unit other) {
            this.appName = appName;
            this.step = step;
            this.past = past;
            this.future = future;
            this.scale = scale;
            this.stops = stops;
            this.base = base;
            this.other = other;
        }

        String pathName() {
            return appName.toLowerCase(Locale.ROOT);
        }

        static Layer find(String name) {
            for (Layer layer : values()) {
                if (layer.appName.equalsIgnoreCase(name)) {
                    return layer;
                }
            }
            return null;
        }

        double position(double value) {
            double min = stops[0].value();
            double max = stops[stops.length - 1].value();
            double p = scale == Scale.LOG
                    ? (Math.log1p(value) - Math.log1p(min)) / (Math.log1p(max) - Math.log1p(min))
                    : (value - min) / (max - min);
            return Math.max(0, Math.min(1, p));
        }

        /** The unit the request asks for (base unit when none); null when this layer has no such unit. */
        Unit unit(String requested) {
            if (requested == null || requested.isEmpty()) {
                return base;
            }
            String key = requested.toLowerCase(Locale.ROOT);
            for (Unit unit : other == null ? new Unit[] {base} : new Unit[] {base, other}) {
                if (java.util.Arrays.asList(unit.keys()).contains(key)) {
                    return unit;
                }
            }
            return null;
        }

        /** The field shown on the map, in base units, at a place and an hour since the epoch. */
        double field(double lat, double lon, double h) {
            switch (this) {
                case NOWCAST:
                    return rain(lat, lon, h, 0.25, 0.5);
                case PRECIPITATIONS:
                    return rain(lat, lon, h, 0.12, 0.8);
                case TEMPERATURE:
                    return 27 * Math.cos(Math.toRadians(lat) * 1.1) - 8
                            + 6 * Math.sin(2 * Math.PI * h / 24 + Math.toRadians(lon))
                            + 4 * Math.sin(lat * 0.15 + h * 0.05) * Math.cos(lon * 0.12 - h * 0.03);
                case WIND:
                    return Math.abs(12 * Math.sin(lat * 0.09 + h * 0.03) + 9 * Math.cos(lon * 0.06 - h * 0.05))
                            + 3 * (1 + Math.sin(lat * 0.3 + lon * 0.2 + h * 0.1));
                case PRESSURE:
                    return 1013 + 24 * Math.sin(Math.toRadians(lon) * 3 - h * 0.02 + Math.toRadians(lat) * 2)
                            * Math.cos(Math.toRadians(lat) * 4)
                            + 8 * Math.cos(lon * 0.07 + lat * 0.11 + h * 0.04);
                case SATELLITE:
                    // Cold, bright tops where clouds are thick and rain cells stand out.
                    return Math.min(100, 0.7 * CLOUDS.field(lat, lon, h) + 4 * rain(lat, lon, h, 0.25, 0.5));
                default:
                    double c = 50 + 40 * Math.sin(lon * 0.08 + h * 0.06) * Math.cos(lat * 0.1 - h * 0.02)
                            + 20 * Math.sin((lat + lon) * 0.2 + h * 0.1);
                    return Math.max(0, Math.min(100, c));
            }
        }

        /** Rain cells of wavelength ~2 pi / k degrees drifting east at drift degrees an hour: 0 outside a cell. */
        private static double rain(double lat, double lon, double h, double k, double drift) {
            double x = (lon - drift * h) * k;
            double c = Math.sin(lat * k + h * 0.15) * Math.cos(x * 0.85)
                    + 0.5 * Math.sin(lat * k * 2.5 - x * 2 + h * 0.3);
            double r = Math.max(0, c - 0.4);
            return 60 * r * r;
        }

        /** ARGB of a value: the legend colour at its position, with the layer's transparency. */
        int argb(double value) {
            double p = position(value);
            int i = 1;
            while (i < stops.length - 1 && position(stops[i].value()) < p) {
                i++;
            }
            double p0 = position(stops[i - 1].value());
            double p1 = position(stops[i].value());
            double f = p1 > p0 ? Math.max(0, Math.min(1, (p - p0) / (p1 - p0))) : 0;
            int rgb = mix(stops[i - 1].rgb(), stops[i].rgb(), f);
            int alpha;
            switch (this) {
                case NOWCAST:
                case PRECIPITATIONS:
                    alpha = value < stops[0].value() ? 0 : 220;
                    break;
                case CLOUDS:
                case SATELLITE:
                    alpha = value < 5 ? 0 : (int) Math.round(value * 2.3);
                    break;
                default:
                    alpha = 190;
            }
            return alpha << 24 | rgb;
        }
    }

    private static int mix(int a, int b, double f) {
        int r = (int) Math.round((a >> 16 & 0xFF) * (1 - f) + (b >> 16 & 0xFF) * f);
        int g = (int) Math.round((a >> 8 & 0xFF) * (1 - f) + (b >> 8 & 0xFF) * f);
        int bl = (int) Math.round((a & 0xFF) * (1 - f) + (b & 0xFF) * f);
        return r << 16 | g << 8 | bl;
    }

    private final HttpServer server;
    private final ExecutorService executor;

    private NowcastingServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    public static NowcastingServer start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // Daemon threads, so a test that forgets stop() does not keep its JVM alive.
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "nowcasting-stub");
                t.setDaemon(true);
                return t;
            });
            NowcastingServer stub = new NowcastingServer(server, executor);
            server.createContext("/", stub::handle);
            server.setExecutor(executor);
            server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind the nowcasting stand-in", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.getResponseHeaders().set("Allow", "GET, HEAD");
                send(exchange, 405, "application/json", error("method not allowed"));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String[] parts = path.replaceAll("^/+|/+$", "").split("/+");
            try {
                route(exchange, parts, query);
            } catch (NumberFormatException e) {
                send(exchange, 400, "application/json", error("not a number: " + e.getMessage()));
            }
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String[] parts, Map<String, String> query) throws IOException {
        long now = query.containsKey("now") ? Long.parseLong(query.get("now")) : System.currentTimeMillis() / 1000;
        String host = baseUrl().substring(0, baseUrl().length() - 1);
        Layer layer = parts.length > 1 ? Layer.find(parts[1]) : null;
        switch (parts[0]) {
            case "urls":
                if (parts.length == 1) {
                    String json = "{\"generated\":" + now + ",\"host\":" + quote(host)
                            + ",\"tileFormat\":\"{host}{path}/{z}/{x}/{y}.png\""
                            + ",\"radar\":" + radar(Layer.NOWCAST, now)
                            + ",\"satellite\":{\"infrared\":" + paths(Layer.SATELLITE, now, true) + "}}";
                    send(exchange, 200, "application/json", json);
                    return;
                }
                break;
            case "satellite":
                if (parts.length == 1) {
                    String json = "{\"generated\":" + now + ",\"host\":" + quote(host)
                            + ",\"satellite\":{\"infrared\":" + paths(Layer.SATELLITE, now, true) + "}}";
                    send(exchange, 200, "application/json", json);
                    return;
                }
                break;
            case "frames":
                if (parts.length == 2 && layer != null && layer != Layer.SATELLITE) {
                    String json = "{\"generated\":" + now + ",\"host\":" + quote(host)
                            + ",\"layer\":" + quote(layer.appName) + ",\"step\":" + layer.step
                            + ",\"tileFormat\":\"{host}{path}/{z}/{x}/{y}.png\""
                            + ",\"radar\":" + radar(layer, now) + "}";
                    send(exchange, 200, "application/json", json);
                    return;
                }
                break;
            case "legend":
                if (parts.length == 2 && layer != null && layer != Layer.SATELLITE) {
                    Unit unit = layer.unit(query.get("unit"));
                    if (unit == null) {
                        send(exchange, 400, "application/json", error("unknown unit for " + layer.appName));
                        return;
                    }
                    send(exchange, 200, "application/json", legend(layer, unit));
                    return;
                }
                break;
            case "tiles":
                if (parts.length == 6 && layer != null && parts[5].endsWith(".png")) {
                    long time = Long.parseLong(parts[2]);
                    int z = Integer.parseInt(parts[3]);
                    int x = Integer.parseInt(parts[4]);
                    int y = Integer.parseInt(parts[5].substring(0, parts[5].length() - 4));
                    // Only frame times on the layer's step and tiles inside the world exist.
                    if (time > 0 && time % layer.step == 0 && z >= 0 && z <= 22
                            && x >= 0 && y >= 0 && x < (1 << z) && y < (1 << z)) {
                        exchange.getResponseHeaders().set("Cache-Control", "max-age=600");
                        send(exchange, 200, "image/png", tile(layer, time, z, x, y));
                        return;
                    }
                }
                break;
            case "":
                if (parts.length == 1) {
                    StringBuilder names = new StringBuilder();
                    for (Layer l : Layer.values()) {
                        if (l != Layer.SATELLITE) {
                            names.append(names.length() == 0 ? "" : ",").append(quote(l.appName));
                        }
                    }
                    send(exchange, 200, "application/json", "{\"layers\":[" + names + "]}");
                    return;
                }
                break;
            default:
                break;
        }
        send(exchange, 404, "application/json", error("no such resource"));
    }

    /** {past, nowcast}: past ends at the last step at or before now, nowcast holds the later steps. */
    private static String radar(Layer layer, long now) {
        return "{\"past\":" + paths(layer, now, true) + ",\"nowcast\":" + paths(layer, now, false) + "}";
    }

    private static String paths(Layer layer, long now, boolean past) {
        long last = Math.floorDiv(now, layer.step) * layer.step;
        StringBuilder sb = new StringBuilder("[");
        int from = past ? 1 - layer.past : 1;
        int to = past ? 0 : layer.future;
        for (int i = from; i <= to; i++) {
            long time = last + (long) i * layer.step;
            sb.append(sb.length() == 1 ? "" : ",")
                    .append("{\"time\":").append(time)
                    .append(",\"path\":").append(quote("/tiles/" + layer.pathName() + "/" + time))
                    .append('}');
        }
        return sb.append(']').toString();
    }

    /** Stops at the layer's values; a label at every other stop and at the last one. */
    private static String legend(Layer layer, Unit unit) {
        StringBuilder stops = new StringBuilder();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < layer.stops.length; i++) {
            Stop stop = layer.stops[i];
            String value = number(stop.value() * unit.factor() + unit.offset());
            String position = number(layer.position(stop.value()));
            stops.append(i == 0 ? "" : ",").append("{\"value\":").append(value)
                    .append(",\"position\":").append(position)
                    .append(",\"color\":").append(quote(String.format("#%06X", stop.rgb()))).append('}');
            if (i % 2 == 0 || i == layer.stops.length - 1) {
                labels.append(labels.length() == 0 ? "" : ",").append("{\"value\":").append(value)
                        .append(",\"position\":").append(position).append('}');
            }
        }
        return "{\"unit\":" + quote(unit.label()) + ",\"scale\":" + quote(layer.scale.name().toLowerCase(Locale.ROOT))
                + ",\"stops\":[" + stops + "],\"labels\":[" + labels + "]}";
    }

    /** Web Mercator tile: each pixel shows the layer's field at its latitude, longitude and time. */
    private static byte[] tile(Layer layer, long time, int z, int x, int y) throws IOException {
        BufferedImage image = new BufferedImage(TILE, TILE, BufferedImage.TYPE_INT_ARGB);
        double n = 1 << z;
        double hours = time / 3600.0;
        for (int py = 0; py < TILE; py++) {
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + (py + 0.5) / TILE) / n))));
            for (int px = 0; px < TILE; px++) {
                double lon = (x + (px + 0.5) / TILE) / n * 360 - 180;
                image.setRGB(px, py, layer.argb(layer.field(lat, lon, hours)));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                map.put(key, value);
            }
        }
        return map;
    }

    private static String number(double value) {
        return new BigDecimal(value).setScale(4, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String error(String message) {
        return "{\"error\":" + quote(message) + "}";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
