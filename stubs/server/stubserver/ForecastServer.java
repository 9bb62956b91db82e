/*
 * Stand-in for the app's forecast and air-quality server, which can't be reached here: answers are
 * computed from the request (position, provider, language, units) and the clock by ForecastModel,
 * never read from a canned reply.
 *
 * One server serves both Retrofit services that RetryPolicyFactory points at the forecast host
 * (cases 9 and 17), so their base URL is baseUrl() for both:
 *
 *   GET /?lat=&lon=&provider=&lang=&unit=   unnamed.WeatherCacheMapper.fetchForecast, parsed by
 *                                           weather.ForecastJsonAdapter: {Timezone, Alert: [..],
 *                                           Currently: {..}, Daily: [8 days], Hourly: [48 hours]}
 *   GET /aqi?lat=&lon=                      unnamed.AirQualityApi.getAirQuality, parsed by
 *                                           aqi.model.AirQualityIndexJsonAdapter: {Aqi, Pm25, CO,
 *                                           No2, O3, Pm10, RelevantPol, Forecast: {Daily: {..}}}
 *   GET /alert?lat=&lon=&kind=&provider=&lang=&unit=   a short HTML page, the Uri of an alert
 *
 * Any path ending in "/aqi" or "/alert" is served the same way, and any other path ending in "/"
 * is the forecast, so a base URL with a path prefix works too.
 *
 * Times are epoch milliseconds (the app formats them with Date(time)); humidity, cloud cover and
 * precipitation probability are fractions 0..1; precipitation is mm, pressure hPa, visibility km
 * whatever the unit, as the app converts those itself. unit picks temperature and wind speed:
 * "ca" (the app's default; also "metric" or empty) C and km/h, "si" C and m/s, "uk2" C and mph,
 * "us" (also "imperial") F and mph. lang picks the language of summaries and alerts (en, it, de,
 * fr, es; others get English). provider shifts the numbers a little, as providers disagree.
 *
 * Forecast.Daily of the air quality holds a list of PollutantForecast {Avg, Day, Max, Min} per key
 * Pm25, Pm10, O3, No2, CO and Uvi, seven local days each: the AQIForecast and AQIDailyForecast
 * classes that name these keys (four lists) are not in the tree, so every candidate is served and
 * the app's adapter skips the rest. Pollutants are ug/m3 for PM, ppb for O3 and NO2, ppm for CO;
 * Aqi is the highest of their 0..500 sub-indices and RelevantPol names that pollutant.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.DoubleFunction;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import stubserver.ForecastModel.Air;
import stubserver.ForecastModel.Condition;
import stubserver.ForecastModel.Sample;

public final class ForecastServer {

    private static final int HOURS = 48;
    private static final int DAYS = 8;
    private static final int AQI_DAYS = 7;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Clock clock;

    private ForecastServer(HttpServer server, ExecutorService executor, Clock clock) {
        this.server = server;
        this.executor = executor;
        this.clock = clock;
    }

    public static ForecastServer start() {
        return start(Clock.systemUTC());
    }

    /** With a fixed clock, a test can ask for a given date (a summer day for a heat alert). */
    public static ForecastServer start(Clock clock) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "forecast-stub");
                t.setDaemon(true);
                return t;
            });
            ForecastServer stub = new ForecastServer(server, executor, clock);
            server.createContext("/", stub::handle);
            server.setExecutor(executor);
            server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException(e);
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
        try (exchange) {
            if (!exchange.getRequestMethod().equals("GET")) {
                send(exchange, 405, "text/plain", "GET only");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            try {
                if (path.endsWith("/aqi")) {
                    send(exchange, 200, "application/json", airQuality(query));
                } else if (path.endsWith("/alert")) {
                    String page = alertPage(query);
                    send(exchange, page == null ? 404 : 200, "text/html", page == null ? "No such alert now" : page);
                } else if (path.endsWith("/")) {
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    send(exchange, 200, "application/json", forecast(query, host));
                } else {
                    send(exchange, 404, "text/plain", "Not found");
                }
            } catch (IllegalArgumentException e) {
                send(exchange, 400, "application/json", "{\"error\":\"" + e.getMessage() + "\"}");
            }
        }
    }

    // ---- Forecast ----

    private String forecast(Map<String, String> q, String host) {
        ForecastModel model = model(q);
        Units units = Units.of(q.get("unit"));
        Texts texts = Texts.of(q.get("lang"));
        long now = clock.millis();
        long firstHour = now - Math.floorMod(now, ForecastModel.HOUR);
        List<Sample> hours = new ArrayList<>();
        for (int i = 0; i < HOURS; i++) {
            hours.add(model.at(firstHour + i * ForecastModel.HOUR));
        }

        Json json = new Json().begin();
        json.name("Timezone").value(model.timeZoneId());
        json.name("Alert").beginArray();
        for (Alert alert : alerts(model, hours)) {
            String uri = host == null ? "" : "http://" + host + "/alert?lat=" + model.lat + "&lon=" + model.lon
                    + "&kind=" + alert.kind.name().toLowerCase(Locale.ROOT) + "&provider=" + enc(q.get("provider"))
                    + "&lang=" + enc(q.get("lang")) + "&unit=" + enc(q.get("unit"));
            json.begin()
                    .name("Time").value(alert.start)
                    .name("Expires").value(alert.end)
                    .name("Title").value(texts.title(alert))
                    .name("Description").value(texts.description(alert, units, model))
                    .name("Uri").value(uri)
                    .name("Severity").value(alert.severity)
                    .end();
        }
        json.endArray();

        Sample c = model.at(now);
        json.name("Currently").begin()
                .name("CloudCover").value(round(c.cloud, 2))
                .name("FeelsLike").value(round(units.temp(c.feelsC), 1))
                .name("Humidity").value(round(c.humidity, 2))
                .name("Icon").value(c.condition.icon(c.day))
                .name("PrecipProb").value(round(c.precipProb, 2))
                .name("Precipitation").value(round(c.precipMm, 2))
                .name("Pressure").value(round(c.pressure, 1))
                .name("Summary").value(texts.summary(c.condition))
                .name("Temperature").value(round(units.temp(c.tempC), 1))
                .name("Time").value(now)
                .name("UVIndex").value(c.uv)
                .name("WindSpeed").value(round(units.speed(c.windKmh), 1))
                .name("DewPoint").value(round(units.temp(c.dewC), 1))
                .name("Visibility").value(round(c.visibilityKm, 1))
                .end();

        json.name("Daily").beginArray();
        long dayStart = model.dayStart(now);
        for (int d = 0; d < DAYS; d++) {
            long start = dayStart + d * ForecastModel.DAY;
            List<Sample> day = new ArrayList<>();
            for (int h = 0; h < 24; h++) {
                day.add(model.at(start + h * ForecastModel.HOUR));
            }
            long[] sun = model.sunriseSunset(model.localDate(start));
            Condition condition = dayCondition(day);
            json.begin()
                    .name("Humidity").value(round(mean(day, s -> s.humidity), 2))
                    .name("Icon").value(condition.icon(true))
                    .name("PrecipProb").value(round(max(day, s -> s.precipProb), 2))
                    .name("Precipitation").value(round(day.stream().mapToDouble(s -> s.precipMm).sum(), 1))
                    .name("Sunrise").value(sun[0])
                    .name("Sunset").value(sun[1])
                    .name("Pressure").value(round(mean(day, s -> s.pressure), 1))
                    .name("Summary").value(texts.summary(condition))
                    .name("TempMax").value(round(units.temp(max(day, s -> s.tempC)), 1))
                    .name("TempMin").value(round(units.temp(-max(day, s -> -s.tempC)), 1))
                    .name("Time").value(start)
                    .name("UVIndex").value((int) max(day, s -> s.uv))
                    .name("WindSpeed").value(round(units.speed(mean(day, s -> s.windKmh)), 1))
                    .name("WindGust").value(round(units.speed(max(day, s -> s.gustKmh)), 1))
                    .name("CloudCover").value(round(mean(day, s -> s.cloud), 2))
                    .end();
        }
        json.endArray();

        json.name("Hourly").beginArray();
        for (Sample h : hours) {
            json.begin()
                    .name("Humidity").value(round(h.humidity, 2))
                    .name("Icon").value(h.condition.icon(h.day))
                    .name("PrecipProb").value(round(h.precipProb, 2))
                    .name("Precipitation").value(round(h.precipMm, 2))
                    .name("Pressure").value(round(h.pressure, 1))
                    .name("Summary").value(texts.summary(h.condition))
                    .name("Temperature").value(round(units.temp(h.tempC), 1))
                    .name("Time").value(h.time)
                    .name("UVIndex").value(h.uv)
                    .name("WindBearing").value(h.bearing)
                    .name("WindSpeed").value(round(units.speed(h.windKmh), 1))
                    // Not read by Forecast_HourlyJsonAdapter (skipped), but unnamed callers read
                    // hourly cloud cover.
                    .name("CloudCover").value(round(h.cloud, 2))
                    .end();
        }
        json.endArray();
        return json.end().toString();
    }

    /** Rain, snow, wind or fog that last three hours or more, worst first; else the commonest sky. */
    private static Condition dayCondition(List<Sample> day) {
        Map<Condition, Integer> counts = new EnumMap<>(Condition.class);
        for (Sample s : day) {
            counts.merge(s.condition, 1, Integer::sum);
        }
        Condition sky = Condition.CLEAR;
        for (Map.Entry<Condition, Integer> e : counts.entrySet()) {
            if (e.getKey().ordinal() <= Condition.FOG.ordinal()) {
                if (e.getValue() >= 3) {
                    return e.getKey();
                }
            } else if (e.getValue() > counts.getOrDefault(sky, 0)) {
                sky = e.getKey();
            }
        }
        return sky;
    }

    // ---- Alerts ----

    enum Kind { HEAT, COLD, WIND, STORM }

    record Alert(Kind kind, String severity, long start, long end, double peak) {}

    /**
     * One alert per kind, for the first run of hours in the next two days that calls for it:
     * heat from 35 C (warning from 38), cold from -15 C (warning from -25), gusts from 70 km/h
     * (warning from 90), thunderstorms (warning from 4 mm/h of rain).
     */
    private static List<Alert> alerts(ForecastModel model, List<Sample> hours) {
        List<Alert> alerts = new ArrayList<>();
        add(alerts, hours, Kind.HEAT, s -> s.tempC >= 35, s -> s.tempC, p -> p >= 38 ? "warning" : "watch");
        add(alerts, hours, Kind.COLD, s -> s.tempC <= -15, s -> -s.tempC, p -> p >= 25 ? "warning" : "watch");
        add(alerts, hours, Kind.WIND, s -> s.gustKmh >= 70, s -> s.gustKmh, p -> p >= 90 ? "warning" : "advisory");
        add(alerts, hours, Kind.STORM, s -> s.condition == Condition.THUNDERSTORM, s -> s.precipMm,
                p -> p >= 4 ? "warning" : "watch");
        return alerts;
    }

    private static void add(List<Alert> alerts, List<Sample> hours, Kind kind, Predicate<Sample> when,
            ToDoubleFunction<Sample> measure, DoubleFunction<String> severity) {
        int first = -1;
        double peak = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < hours.size(); i++) {
            Sample s = hours.get(i);
            if (when.test(s)) {
                if (first < 0) {
                    first = i;
                }
                peak = Math.max(peak, measure.applyAsDouble(s));
            } else if (first >= 0) {
                alerts.add(new Alert(kind, severity.apply(peak), hours.get(first).time, s.time, peak));
                return;
            }
        }
        if (first >= 0) {
            long end = hours.get(hours.size() - 1).time + ForecastModel.HOUR;
            alerts.add(new Alert(kind, severity.apply(peak), hours.get(first).time, end, peak));
        }
    }

    private String alertPage(Map<String, String> q) {
        ForecastModel model = model(q);
        Units units = Units.of(q.get("unit"));
        Texts texts = Texts.of(q.get("lang"));
        long now = clock.millis();
        long firstHour = now - Math.floorMod(now, ForecastModel.HOUR);
        List<Sample> hours = new ArrayList<>();
        for (int i = 0; i < HOURS; i++) {
            hours.add(model.at(firstHour + i * ForecastModel.HOUR));
        }
        for (Alert alert : alerts(model, hours)) {
            if (alert.kind.name().equalsIgnoreCase(q.getOrDefault("kind", ""))) {
                return "<html><body><h1>" + html(texts.title(alert)) + "</h1><p>"
                        + html(texts.description(alert, units, model)) + "</p></body></html>";
            }
        }
        return null;
    }

    // ---- Air quality ----

    private static final String[] POLLUTANTS = {"pm25", "pm10", "o3", "no2", "co"};

    /** Concentration breakpoints of each pollutant against the 0..500 index scale. */
    private static final double[] INDEX = {0, 50, 100, 150, 200, 300, 500};
    private static final double[][] BREAKPOINTS = {
            {0, 9, 35.4, 55.4, 125.4, 225.4, 325.4},
            {0, 54, 154, 254, 354, 424, 604},
            {0, 54, 70, 85, 105, 200, 400},
            {0, 53, 100, 360, 649, 1249, 2049},
            {0, 4.4, 9.4, 12.4, 15.4, 30.4, 50.4},
    };

    private String airQuality(Map<String, String> q) {
        ForecastModel model = model(q);
        long now = clock.millis();
        Air a = model.air(model.at(now));
        double[] values = {a.pm25, a.pm10, a.o3, a.no2, a.co};
        int worst = 0;
        double aqi = 0;
        for (int i = 0; i < values.length; i++) {
            double index = index(i, values[i]);
            if (index > aqi) {
                aqi = index;
                worst = i;
            }
        }

        Json json = new Json().begin()
                .name("Aqi").value((double) Math.round(aqi))
                .name("Pm25").value(round(a.pm25, 1))
                .name("CO").value(round(a.co, 2))
                .name("No2").value(round(a.no2, 1))
                .name("O3").value(round(a.o3, 1))
                .name("Pm10").value(round(a.pm10, 1))
                .name("RelevantPol").value(POLLUTANTS[worst]);

        // Per local day: hourly samples give the average, lowest and highest value.
        String[] keys = {"Pm25", "Pm10", "O3", "No2", "CO", "Uvi"};
        List<List<double[]>> lists = new ArrayList<>();
        for (int k = 0; k < keys.length; k++) {
            lists.add(new ArrayList<>());
        }
        List<String> days = new ArrayList<>();
        long dayStart = model.dayStart(now);
        for (int d = 0; d < AQI_DAYS; d++) {
            long start = dayStart + d * ForecastModel.DAY;
            days.add(model.localDate(start).format(DateTimeFormatter.ISO_LOCAL_DATE));
            double[][] perHour = new double[keys.length][24];
            for (int h = 0; h < 24; h++) {
                Sample w = model.at(start + h * ForecastModel.HOUR);
                Air air = model.air(w);
                double[] v = {air.pm25, air.pm10, air.o3, air.no2, air.co, w.uv};
                for (int k = 0; k < keys.length; k++) {
                    perHour[k][h] = v[k];
                }
            }
            for (int k = 0; k < keys.length; k++) {
                double sum = 0, min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
                for (double v : perHour[k]) {
                    sum += v;
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
                lists.get(k).add(new double[] {sum / 24, min, max});
            }
        }
        json.name("Forecast").begin().name("Daily").begin();
        for (int k = 0; k < keys.length; k++) {
            int digits = keys[k].equals("CO") ? 2 : keys[k].equals("Uvi") ? 0 : 1;
            json.name(keys[k]).beginArray();
            for (int d = 0; d < AQI_DAYS; d++) {
                double[] v = lists.get(k).get(d);
                json.begin()
                        .name("Avg").value(round(v[0], digits))
                        .name("Day").value(days.get(d))
                        .name("Max").value(round(v[2], digits))
                        .name("Min").value(round(v[1], digits))
                        .end();
            }
            json.endArray();
        }
        json.end().end();
        return json.end().toString();
    }

    private static double index(int pollutant, double value) {
        double[] c = BREAKPOINTS[pollutant];
        for (int i = 1; i < c.length; i++) {
            if (value <= c[i]) {
                return INDEX[i - 1] + (value - c[i - 1]) * (INDEX[i] - INDEX[i - 1]) / (c[i] - c[i - 1]);
            }
        }
        return 500;
    }

    // ---- Request ----

    private static ForecastModel model(Map<String, String> q) {
        double lat = coordinate(q, "lat", 90);
        double lon = coordinate(q, "lon", 180);
        return new ForecastModel(lat, lon, q.getOrDefault("provider", ""));
    }

    private static double coordinate(Map<String, String> q, String name, double limit) {
        String raw = q.get(name);
        double v;
        try {
            v = Double.parseDouble(raw == null ? "" : raw.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("missing or bad " + name);
        }
        if (Double.isNaN(v) || Math.abs(v) > limit) {
            throw new IllegalArgumentException(name + " out of range");
        }
        return v;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    private static double mean(List<Sample> samples, ToDoubleFunction<Sample> f) {
        return samples.stream().mapToDouble(f).average().orElse(0);
    }

    private static double max(List<Sample> samples, ToDoubleFunction<Sample> f) {
        return samples.stream().mapToDouble(f).max().orElse(0);
    }

    // ---- Units and language ----

    /** The app's unit codes: temperature and wind speed follow them. */
    private enum Units {
        CA(false, 1, "km/h"), SI(false, 1 / 3.6, "m/s"), UK2(false, 0.621371, "mph"), US(true, 0.621371, "mph");

        final boolean fahrenheit;
        final double speedFactor;
        final String speedLabel;

        Units(boolean fahrenheit, double speedFactor, String speedLabel) {
            this.fahrenheit = fahrenheit;
            this.speedFactor = speedFactor;
            this.speedLabel = speedLabel;
        }

        static Units of(String unit) {
            switch (unit == null ? "" : unit.trim().toLowerCase(Locale.ROOT)) {
                case "us": case "imperial": return US;
                case "si": return SI;
                case "uk2": case "uk": return UK2;
                default: return CA;
            }
        }

        double temp(double c) {
            return fahrenheit ? c * 9 / 5 + 32 : c;
        }

        double speed(double kmh) {
            return kmh * speedFactor;
        }

        String tempLabel() {
            return fahrenheit ? "\u00b0F" : "\u00b0C";
        }
    }

    private record Texts(Locale locale, String[] conditions, String[] kinds, Map<String, String> severities,
            String titleFormat, String[] measures, String period) {

        static Texts of(String lang) {
            String code = lang == null || lang.length() < 2 ? "en" : lang.substring(0, 2).toLowerCase(Locale.ROOT);
            switch (code) {
                case "it":
                    return new Texts(Locale.ITALIAN,
                            new String[] {"Temporali", "Neve", "Nevischio", "Pioggia", "Ventoso", "Nebbia",
                                    "Nuvoloso", "Parzialmente nuvoloso", "Sereno"},
                            new String[] {"caldo", "freddo", "vento", "temporali"},
                            Map.of("warning", "Allerta", "watch", "Preallerta", "advisory", "Avviso"),
                            "%2$s %1$s",
                            new String[] {"Temperature fino a %s.", "Temperature fino a %s.",
                                    "Raffiche fino a %s.", "Temporali con pioggia fino a %s."},
                            "Da %s a %s.");
                case "de":
                    return new Texts(Locale.GERMAN,
                            new String[] {"Gewitter", "Schnee", "Schneeregen", "Regen", "Windig", "Nebel",
                                    "Bew\u00f6lkt", "Teilweise bew\u00f6lkt", "Klar"},
                            new String[] {"Hitze", "K\u00e4lte", "Sturmb\u00f6en", "Gewitter"},
                            Map.of("warning", "Warnung", "watch", "Vorwarnung", "advisory", "Hinweis"),
                            "%2$s: %1$s",
                            new String[] {"Temperaturen bis %s.", "Temperaturen bis %s.",
                                    "B\u00f6en bis %s.", "Gewitter mit Regen bis %s."},
                            "Von %s bis %s.");
                case "fr":
                    return new Texts(Locale.FRENCH,
                            new String[] {"Orages", "Neige", "Neige fondue", "Pluie", "Venteux", "Brouillard",
                                    "Nuageux", "Partiellement nuageux", "D\u00e9gag\u00e9"},
                            new String[] {"canicule", "grand froid", "vent violent", "orages"},
                            Map.of("warning", "Alerte", "watch", "Vigilance", "advisory", "Avis"),
                            "%2$s %1$s",
                            new String[] {"Temp\u00e9ratures jusqu'\u00e0 %s.", "Temp\u00e9ratures jusqu'\u00e0 %s.",
                                    "Rafales jusqu'\u00e0 %s.", "Orages avec pluie jusqu'\u00e0 %s."},
                            "De %s \u00e0 %s.");
                case "es":
                    return new Texts(new Locale("es"),
                            new String[] {"Tormentas", "Nieve", "Aguanieve", "Lluvia", "Ventoso", "Niebla",
                                    "Nublado", "Parcialmente nublado", "Despejado"},
                            new String[] {"calor", "fr\u00edo", "viento", "tormentas"},
                            Map.of("warning", "Alerta", "watch", "Vigilancia", "advisory", "Aviso"),
                            "%2$s por %1$s",
                            new String[] {"Temperaturas de hasta %s.", "Temperaturas de hasta %s.",
                                    "Rachas de hasta %s.", "Tormentas con lluvia de hasta %s."},
                            "De %s a %s.");
                default:
                    return new Texts(Locale.ENGLISH,
                            new String[] {"Thunderstorms", "Snow", "Sleet", "Rain", "Windy", "Fog",
                                    "Cloudy", "Partly cloudy", "Clear"},
                            new String[] {"Heat", "Cold", "Wind", "Thunderstorm"},
                            Map.of("warning", "warning", "watch", "watch", "advisory", "advisory"),
                            "%1$s %2$s",
                            new String[] {"Temperatures up to %s.", "Temperatures down to %s.",
                                    "Gusts up to %s.", "Thunderstorms with rain up to %s."},
                            "From %s to %s.");
            }
        }

        String summary(Condition condition) {
            return conditions[condition.ordinal()];
        }

        String title(Alert alert) {
            return String.format(locale, titleFormat, kinds[alert.kind.ordinal()], severities.get(alert.severity));
        }

        String description(Alert alert, Units units, ForecastModel model) {
            String value;
            switch (alert.kind) {
                case HEAT: value = String.format(locale, "%.0f %s", units.temp(alert.peak), units.tempLabel()); break;
                case COLD: value = String.format(locale, "%.0f %s", units.temp(-alert.peak), units.tempLabel()); break;
                case WIND: value = String.format(locale, "%.0f %s", units.speed(alert.peak), units.speedLabel); break;
                default: value = String.format(locale, "%.1f mm/h", alert.peak);
            }
            DateTimeFormatter time = DateTimeFormatter.ofPattern("EEE HH:mm", locale).withZone(model.zone);
            return String.format(locale, measures[alert.kind.ordinal()], value) + " "
                    + String.format(locale, period, time.format(Instant.ofEpochMilli(alert.start)),
                            time.format(Instant.ofEpochMilli(alert.end)));
        }
    }

    // ---- JSON ----

    /** Just enough of a JSON writer: objects, arrays, strings and numbers. */
    private static final class Json {
        private final StringBuilder out = new StringBuilder();
        private boolean comma;

        Json begin() {
            separate();
            out.append('{');
            comma = false;
            return this;
        }

        Json end() {
            out.append('}');
            comma = true;
            return this;
        }

        Json beginArray() {
            separate();
            out.append('[');
            comma = false;
            return this;
        }

        Json endArray() {
            out.append(']');
            comma = true;
            return this;
        }

        Json name(String name) {
            separate();
            string(name);
            out.append(':');
            comma = false;
            return this;
        }

        Json value(String s) {
            separate();
            string(s);
            comma = true;
            return this;
        }

        Json value(long v) {
            separate();
            out.append(v);
            comma = true;
            return this;
        }

        Json value(double v) {
            separate();
            out.append(v);
            comma = true;
            return this;
        }

        private void separate() {
            if (comma) {
                out.append(',');
                comma = false;
            }
        }

        private void string(String s) {
            out.append('"');
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                if (ch == '"' || ch == '\\') {
                    out.append('\\').append(ch);
                } else if (ch < 0x20) {
                    out.append(String.format("\\u%04x", (int) ch));
                } else {
                    out.append(ch);
                }
            }
            out.append('"');
        }

        @Override
        public String toString() {
            return out.toString();
        }
    }
}
