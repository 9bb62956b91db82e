/*
 * Reads a cached air-quality record from the local database for a location, given the current time
 * and a freshness window. invoke receives an open SQLiteConnection and runs a query bound with the
 * stored values. It turns the first matching row into an AirQualityIndex, with the forecast
 * decoded from JSON, and returns it, or null when no row matches. The statement is closed whether
 * or not reading succeeds, and any failure propagates unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import widget.dd.com.overdrop.aqi.model.AQIForecast;
import widget.dd.com.overdrop.aqi.model.AirQualityIndex;

public final class NetworkFetchBlock implements Function1 {
    public final long now;
    public final long interval;
    public final double lat;
    public final double lng;
    public final AirQualityDao_Impl dao;

    public NetworkFetchBlock(long now, long interval, double lat, double lng, AirQualityDao_Impl dao) {
        this.now = now;
        this.interval = interval;
        this.lat = lat;
        this.lng = lng;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            SQLiteConnection _connection = (SQLiteConnection) o;
            // A row matches when it is no older than interval (now - time <= interval) and each
            // coordinate lies within 1.0E-5 of lat and lng; e.g. now 1000 with interval 300
            // accepts times from 700 upward.
            String sql = "SELECT * FROM air_quality_index WHERE ? - time <= ? AND abs(lat - ?) <= 1.0E-5 AND abs(lon - ?) <= 1.0E-5";
            SQLiteStatement prepare = _connection.prepare(sql);
            AirQualityIndex airQualityIndex;
            try {
                prepare.bindLong(1, this.now);
                prepare.bindLong(2, this.interval);
                prepare.bindDouble(3, this.lat);
                prepare.bindDouble(4, this.lng);
                // Column positions are looked up by name once, before stepping, so the row read
                // below does not depend on column order.
                int columnIndexOrThrow = AppHelpers.getColumnIndexOrThrow(prepare, "id");
                int columnIndexOrThrow2 = AppHelpers.getColumnIndexOrThrow(prepare, "lat");
                int columnIndexOrThrow3 = AppHelpers.getColumnIndexOrThrow(prepare, "lon");
                int columnIndexOrThrow4 = AppHelpers.getColumnIndexOrThrow(prepare, "aqi");
                int columnIndexOrThrow5 = AppHelpers.getColumnIndexOrThrow(prepare, "pm25");
                int columnIndexOrThrow6 = AppHelpers.getColumnIndexOrThrow(prepare, "co");
                int columnIndexOrThrow7 = AppHelpers.getColumnIndexOrThrow(prepare, "no2");
                int columnIndexOrThrow8 = AppHelpers.getColumnIndexOrThrow(prepare, "o3");
                int columnIndexOrThrow9 = AppHelpers.getColumnIndexOrThrow(prepare, "pm10");
                int columnIndexOrThrow10 = AppHelpers.getColumnIndexOrThrow(prepare, "relevantPol");
                int columnIndexOrThrow11 = AppHelpers.getColumnIndexOrThrow(prepare, "forecast");
                int columnIndexOrThrow12 = AppHelpers.getColumnIndexOrThrow(prepare, "time");
                airQualityIndex = null;
                // Only the first matching row is read; with no rows the result stays null.
                if (prepare.step()) {
                    long id = prepare.getLong(columnIndexOrThrow);
                    double latitude = prepare.getDouble(columnIndexOrThrow2);
                    double longitude = prepare.getDouble(columnIndexOrThrow3);
                    double aqi = prepare.getDouble(columnIndexOrThrow4);
                    double pm25 = prepare.getDouble(columnIndexOrThrow5);
                    double co = prepare.getDouble(columnIndexOrThrow6);
                    double no2 = prepare.getDouble(columnIndexOrThrow7);
                    double o3 = prepare.getDouble(columnIndexOrThrow8);
                    double pm10 = prepare.getDouble(columnIndexOrThrow9);
                    String relevantPol = prepare.getText(columnIndexOrThrow10);
                    String json = prepare.getText(columnIndexOrThrow11);
                    LocationMapper locationMapper = this.dao.__locationMapper;
                    // These getClass calls throw NullPointerException before decoding if the
                    // mapper or the forecast text is null.
                    locationMapper.getClass();
                    json.getClass();
                    AQIForecast aQIForecast = (AQIForecast) ((JsonDecoder) locationMapper.forecastCache).decode(json);
                    AQIForecast cachedForecast;
                    // A forecast that decodes to null is replaced by a default AQIForecast, so a
                    // returned record carries a forecast object.
                    if (aQIForecast == null) {
                        cachedForecast = new AQIForecast(null, 1, null);
                    } else {
                        cachedForecast = aQIForecast;
                    }
                    airQualityIndex = new AirQualityIndex(id, latitude, longitude, aqi, pm25, co, no2, o3, pm10, relevantPol, cachedForecast, prepare.getLong(columnIndexOrThrow12));
                }
            } finally {
                // Closing in finally releases the statement even when a column lookup or the
                // decode throws.
                prepare.close();
            }
            return airQualityIndex;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from the statement through without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
