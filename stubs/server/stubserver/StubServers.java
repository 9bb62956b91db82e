/*
 * The stand-in servers behind one address: the app sends every request to the one server that the
 * system property weather.server.url names (unnamed/NetworkClients.java), so this front passes
 * each path on to the stand-in that answers it: places (geocoding, search, autocomplete), radar
 * nowcasting, and the forecast and air quality for everything else.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;

public final class StubServers {

    private static final String[] PLACES_PATHS = {"/geocoder", "/autocomplete", "/search", "/reverse"};
    private static final String[] NOWCASTING_PATHS = {"/urls", "/satellite", "/frames", "/legend", "/tiles"};

    private final HttpServer front;
    public final ForecastServer forecast;
    public final PlacesServer places;
    public final NowcastingServer nowcasting;

    private StubServers(HttpServer front, ForecastServer forecast, PlacesServer places, NowcastingServer nowcasting) {
        this.front = front;
        this.forecast = forecast;
        this.places = places;
        this.nowcasting = nowcasting;
    }

    /** Starts the stand-ins and points the app at them through weather.server.url. */
    public static StubServers start() {
        try {
            HttpServer front = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            StubServers servers = new StubServers(front, ForecastServer.start(), PlacesServer.start(), NowcastingServer.start());
            for (String path : PLACES_PATHS) {
                front.createContext(path, exchange -> pass(exchange, servers.places.baseUrl()));
            }
            for (String path : NOWCASTING_PATHS) {
                front.createContext(path, exchange -> pass(exchange, servers.nowcasting.baseUrl()));
            }
            front.createContext("/", exchange -> pass(exchange, servers.forecast.baseUrl()));
            front.start();
            System.setProperty("weather.server.url", servers.baseUrl());
            return servers;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + front.getAddress().getPort() + "/";
    }

    public void stop() {
        System.clearProperty("weather.server.url");
        front.stop(0);
        forecast.stop();
        places.stop();
        nowcasting.stop();
    }

    private static void pass(HttpExchange exchange, String backend) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        URL url = new URL(backend + exchange.getRequestURI().getRawPath().substring(1) + (query == null ? "" : "?" + query));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(exchange.getRequestMethod());
        exchange.getRequestHeaders().forEach((name, values) -> {
            if (name != null && !name.equalsIgnoreCase("Host")) {
                values.forEach(value -> connection.addRequestProperty(name, value));
            }
        });
        int status = connection.getResponseCode();
        InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        byte[] bytes = body == null ? new byte[0] : body.readAllBytes();
        String type = connection.getContentType();
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        connection.disconnect();
    }
}
