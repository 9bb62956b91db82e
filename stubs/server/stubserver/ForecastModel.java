/*
 * Weather and air quality of the forecast stand-in (ForecastServer), as smooth functions of
 * position and time: nothing is stored or looked up. Everything here is metric (degrees C, km/h,
 * mm, hPa, km); ForecastServer converts to the units a request asks for.
 */
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

final class ForecastModel {

    static final long HOUR = 3_600_000L;
    static final long DAY = 24 * HOUR;

    /** Weather conditions, in the order a day's icon prefers them (worst first). */
    enum Condition {
        THUNDERSTORM("thunderstorm"), SNOW("snow"), SLEET("sleet"), RAIN("rain"), WIND("wind"),
        FOG("fog"), CLOUDY("cloudy"), PARTLY_CLOUDY("partly-cloudy"), CLEAR("clear");

        private final String icon;

        Condition(String icon) {
            this.icon = icon;
        }

        /** The app's icon names: only clear and partly cloudy have day and night forms. */
        String icon(boolean day) {
            return this == CLEAR || this == PARTLY_CLOUDY ? icon + (day ? "-day" : "-night") : icon;
        }
    }

    /** The weather at one instant. */
    static final class Sample {
        long time;
        double tempC, feelsC, dewC, humidity, cloud, precipProb, precipMm, pressure;
        double windKmh, gustKmh, bearing, visibilityKm, sunElevation;
        int uv;
        boolean day;
        Condition condition;
    }

    /** Pollutants at one instant: PM in ug/m3, O3 and NO2 in ppb, CO in ppm. */
    static final class Air {
        double pm25, pm10, o3, no2, co;
    }

    final double lat;
    final double lon;
    /** Whole hours east of UTC, from the longitude: a rough local time without a zone table. */
    final int offsetHours;
    final ZoneOffset zone;
    /** Each provider gets slightly different numbers, as real providers disagree. */
    private final double providerBias;
    private final double providerShift;
    /** A phase that differs from place to place, so neighbouring towns do not move in lockstep. */
    private final double place;

    ForecastModel(double lat, double lon, String provider) {
        this.lat = lat;
        this.lon = lon;
        this.offsetHours = (int) Math.max(-12, Math.min(14, Math.round(lon / 15.0)));
        this.zone = ZoneOffset.ofHours(offsetHours);
        int h = Math.floorMod(provider == null ? 0 : provider.toLowerCase().hashCode(), 9973);
        this.providerBias = (h % 9 - 4) * 0.2;
        this.providerShift = (h % 7) * 0.4;
        this.place = lat * 0.173 + lon * 0.091;
    }

    /** A zone id the app's TimeZone.getTimeZone reads; Etc/GMT signs run opposite to offsets. */
    String timeZoneId() {
        if (offsetHours == 0) {
            return "Etc/GMT";
        }
        return "Etc/GMT" + (offsetHours > 0 ? "-" : "+") + Math.abs(offsetHours);
    }

    /** Local midnight, in epoch millis, of the day holding the given instant. */
    long dayStart(long millis) {
        return localDate(millis).atStartOfDay(zone).toInstant().toEpochMilli();
    }

    LocalDate localDate(long millis) {
        return Instant.ofEpochMilli(millis).atZone(zone).toLocalDate();
    }

    Sample at(long millis) {
        double th = millis / (double) HOUR + providerShift;
        double solarHour = Math.floorMod(millis, DAY) / (double) HOUR + lon / 15.0;
        double season = season(millis);
        Sample s = new Sample();
        s.time = millis;

        double wave = 0.6 * Math.sin(2 * Math.PI * th / (24 * 5.3) + place)
                + 0.4 * Math.sin(2 * Math.PI * th / (24 * 2.1) + 1.7 * place);
        double tropics = 0.1 * Math.exp(-sq(lat / 12));
        double deserts = 0.25 * Math.exp(-sq((Math.abs(lat) - 25) / 7));
        s.cloud = clamp(0.45 + 0.45 * wave + 0.12 * Math.sin(2 * Math.PI * th / 7.9 + 3 * place)
                + tropics - deserts, 0, 1);
        s.precipProb = clamp((s.cloud - 0.55) / 0.4, 0, 1);
        s.precipMm = s.precipProb > 0.35
                ? (s.precipProb - 0.35) * 7 * (0.7 + 0.3 * Math.sin(2 * Math.PI * th / 3.3 + place)) : 0;

        // Annual mean falls from 27 C at the equator; the seasonal swing grows with latitude and
        // peaks in late July in the north, late January in the south; afternoons are warmest.
        double mean = 27 - 0.0065 * lat * lat;
        double swing = 0.22 * Math.min(Math.abs(lat), 65) * season;
        double daily = 5.5 * (1 - 0.5 * s.cloud) * Math.cos(2 * Math.PI * (solarHour - 15) / 24);
        double weather = 3 * Math.sin(2 * Math.PI * th / (24 * 6.1) + 2.3 * place) - 2 * (s.cloud - 0.5);
        double local = 1.5 * Math.sin(lat * 0.31) * Math.cos(lon * 0.23);
        s.tempC = mean + swing + daily + weather + local + providerBias;

        s.humidity = clamp(0.4 + 0.45 * s.cloud + 0.1 * Math.cos(2 * Math.PI * (solarHour - 4) / 24)
                - 0.004 * (s.tempC - 15) + 0.1 * s.precipProb, 0.1, 1);
        double g = Math.log(s.humidity) + 17.62 * s.tempC / (243.12 + s.tempC);
        s.dewC = 243.12 * g / (17.62 - g);
        s.pressure = 1013 + 12 * (0.5 - s.cloud) + 6 * Math.sin(2 * Math.PI * th / (24 * 6.7) + 2 * place);

        s.windKmh = (5 + 0.15 * Math.abs(lat)
                + 12 * (0.5 + 0.5 * Math.sin(2 * Math.PI * th / (24 * 3.1) + 1.3 * place))
                + 8 * (0.5 + 0.5 * Math.sin(2 * Math.PI * th / 11.3 + place))
                + 120 * Math.max(0, s.cloud - 0.8))
                * (0.8 + 0.2 * Math.cos(2 * Math.PI * (solarHour - 14) / 24));
        s.gustKmh = s.windKmh * 1.45 + 4;
        // Westerlies outside the tropics, trade winds inside.
        double prevailing = Math.abs(lat) < 25 ? 80 : 250;
        s.bearing = Math.floorMod(Math.round(prevailing + 70 * Math.sin(2 * Math.PI * th / (24 * 4.3) + place)), 360);

        s.sunElevation = sunElevation(millis);
        s.uv = (int) Math.round(12.5 * Math.pow(Math.max(0, s.sunElevation), 1.4) * (1 - 0.65 * s.cloud));
        long[] sun = sunriseSunset(localDate(millis));
        s.day = millis >= sun[0] && millis < sun[1];

        boolean fog = s.humidity >= 0.93 && s.windKmh < 12 && s.precipMm < 0.1;
        s.visibilityKm = fog ? 0.4
                : Math.max(1, 16 - 2.5 * s.precipMm - 6 * Math.max(0, s.humidity - 0.85) / 0.15);
        if (s.precipMm >= 0.1) {
            if (s.tempC <= 0) {
                s.condition = Condition.SNOW;
            } else if (s.tempC <= 2) {
                s.condition = Condition.SLEET;
            } else if (s.tempC > 18 && s.cloud > 0.8 && s.precipMm > 1.5) {
                s.condition = Condition.THUNDERSTORM;
            } else {
                s.condition = Condition.RAIN;
            }
        } else if (s.windKmh >= 32) {
            s.condition = Condition.WIND;
        } else if (fog) {
            s.condition = Condition.FOG;
        } else if (s.cloud > 0.85) {
            s.condition = Condition.CLOUDY;
        } else if (s.cloud > 0.35) {
            s.condition = Condition.PARTLY_CLOUDY;
        } else {
            s.condition = Condition.CLEAR;
        }
        s.feelsC = feelsLike(s.tempC, s.humidity, s.windKmh);
        return s;
    }

    Air air(Sample w) {
        double hour = Math.floorMod(w.time + offsetHours * HOUR, DAY) / (double) HOUR;
        double winter = -season(w.time);
        int weekday = Instant.ofEpochMilli(w.time).atZone(zone).getDayOfWeek().getValue();
        double traffic = weekday == 7 ? 0.75 : weekday == 6 ? 0.85 : 1;
        double rush = 0.5 * Math.exp(-sq((hour - 8) / 2)) + 0.5 * Math.exp(-sq((hour - 19) / 2.5));
        // Busiest along the subtropical and mid-latitude belt, varying from place to place.
        double level = 0.25 + 0.35 * Math.exp(-sq((lat - 30) / 15))
                + 0.2 * (0.5 + 0.5 * Math.sin(lat * 0.21 + lon * 0.37));
        double disperse = 1.5 / (1 + w.windKmh / 25);
        double washout = w.precipMm > 0.2 ? 0.6 : 1;

        Air a = new Air();
        a.pm25 = (4 + 55 * level * (1 + 0.35 * winter)) * traffic * (0.8 + 0.5 * rush) * disperse * washout;
        a.pm10 = a.pm25 * 1.7 + 4;
        a.no2 = (5 + 40 * level) * traffic * (0.6 + 0.9 * rush) * disperse;
        double sunlit = (0.5 + 0.5 * Math.cos(2 * Math.PI * (hour - 15) / 24)) * (1 - 0.5 * w.cloud);
        a.o3 = 20 + 35 * sunlit * (1 - 0.3 * winter) * (0.6 + level);
        a.co = 0.2 + 1.2 * level * traffic * (0.6 + 0.8 * rush) * disperse;
        return a;
    }

    /** Sunrise and sunset of a local day in epoch millis; polar day spans the day, polar night is empty at noon. */
    long[] sunriseSunset(LocalDate date) {
        double decl = declination(date.getDayOfYear());
        double phi = Math.toRadians(lat);
        double cosH = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(decl))
                / (Math.cos(phi) * Math.cos(decl));
        long midnightUtc = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long noon = midnightUtc + Math.round((12 - lon / 15.0) * HOUR);
        if (cosH <= -1) {
            long start = date.atStartOfDay(zone).toInstant().toEpochMilli();
            return new long[] {start, start + DAY - 60_000};
        }
        if (cosH >= 1) {
            return new long[] {noon, noon};
        }
        long half = Math.round(Math.toDegrees(Math.acos(cosH)) / 15.0 * HOUR);
        return new long[] {noon - half, noon + half};
    }

    /** 1 at the height of local summer, -1 at the depth of winter. */
    private double season(long millis) {
        double dayOfYear = Math.floorMod(millis, (long) (365.25 * DAY)) / (double) DAY;
        return Math.signum(lat == 0 ? 1 : lat) * Math.cos(2 * Math.PI * (dayOfYear - 200) / 365.25);
    }

    /** Sine of the sun's elevation. */
    private double sunElevation(long millis) {
        LocalDate utcDate = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate();
        double decl = declination(utcDate.getDayOfYear());
        double solarHour = Math.floorMod(millis, DAY) / (double) HOUR + lon / 15.0;
        double hourAngle = Math.toRadians(15 * (solarHour - 12));
        double phi = Math.toRadians(lat);
        return Math.sin(phi) * Math.sin(decl) + Math.cos(phi) * Math.cos(decl) * Math.cos(hourAngle);
    }

    private static double declination(int dayOfYear) {
        return Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (dayOfYear + 10) / 365.0));
    }

    /** Heat index above 27 C, wind chill at 10 C and below, else the air temperature. */
    private static double feelsLike(double t, double rh, double windKmh) {
        if (t >= 27 && rh >= 0.4) {
            double f = t * 9 / 5 + 32;
            double r = rh * 100;
            double hi = -42.379 + 2.04901523 * f + 10.14333127 * r - 0.22475541 * f * r
                    - 0.00683783 * f * f - 0.05481717 * r * r + 0.00122874 * f * f * r
                    + 0.00085282 * f * r * r - 0.00000199 * f * f * r * r;
            return (hi - 32) * 5 / 9;
        }
        if (t <= 10 && windKmh > 4.8) {
            double v = Math.pow(windKmh, 0.16);
            return 13.12 + 0.6215 * t - 11.37 * v + 0.3965 * t * v;
        }
        return t;
    }

    static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }

    private static double sq(double v) {
        return v * v;
    }
}
