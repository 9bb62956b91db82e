package unnamed;

public final class SolarEventCalculator {

    public static SolarEventCalculator cache;

    public int state;
    public long sunriseMillis;
    public long sunsetMillis;

    public static final SolarEventCalculator UNDEFINED =
            new SolarEventCalculator(-3, -9223372036854775807L, -1);

    public static final SolarEventCalculator NO_DATA =
            new SolarEventCalculator(-3, -9223372036854775807L, -1);

    public SolarEventCalculator() {}

    public SolarEventCalculator(int state, long sunriseMillis, long sunsetMillis) {
        this.state = state;
        this.sunriseMillis = sunriseMillis;
        this.sunsetMillis = sunsetMillis;
    }

    public void computeSunTimes(double latitude, double longitude, long time) {

        // Calculate the number of days since J2000.0
        float n = (float) (time - 946728000000L) /
                (24*60*60*1000); // time is in epoch milliseconds; J2000.0 is 946728000000

        // Mean anomaly of the Sun
        float M = 0.01720197f * n + 6.24006f;

        // True anomaly
        double v = M + 0.03341960161924362 * Math.sin(M)
                + 0.00034906598739326 * Math.sin(2*M)
                + 5.236000106378924e-06 * Math.sin(3*M);

        // Sun's ecliptic longitude
        double lambda = v + 1.796593063 + Math.PI;

        // Calculate Julian date from a transit considered
        double jStar = Math.round(n - 0.0009f + longitude/360.0) + 0.0009f
                - longitude/360.0;

        // Compute the solar transit
        double jTransit = jStar
                + 0.0053 * Math.sin(M)
                - 0.0069 * Math.sin(2*lambda);

        // Declination of the Sun
        double declination = Math.asin(
                Math.sin(lambda) * Math.sin(0.4092797040939331));

        // Length of the day
        double l = Math.sin(-0.10471975803375244) - Math.sin(0.01745329238474369 * latitude)
                * Math.sin(declination);
        double r = Math.cos(0.01745329238474369 * latitude) * Math.cos(declination);
        double omega = l / r;

        // Calculate sunrise and sunset
        if (omega >= 1) { // no sunrise
            state = 1;
            sunriseMillis = -1;
            sunsetMillis = -1;
            return;
        }
        if (omega <= -1) { // no sunset
            state = 0;
            sunriseMillis = -1;
            sunsetMillis = -1;
            return;
        }
        double d = (float) (Math.acos(omega) / (2.0 * Math.PI));

        sunriseMillis = Math.round((jTransit - d) * 8.64E07)
                + 946728000000L;
        sunsetMillis = Math.round((jTransit + d) * 8.64E07)
                + 946728000000L;

        if (sunsetMillis > time && sunriseMillis < time) {
            state = 0; // being day
        }
        else {
            state = 1; // being night
        }
    }
}
