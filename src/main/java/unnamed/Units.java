/*
 * Maps forecast icon names to conditions. parse scans values() in declaration order and returns
 * the first constant whose icon matches.
 */
package unnamed;

/**
 * A forecast's condition, parsed from its icon name; the order is the one IconResolver's table
 * reads.
 */
public enum Units {
    CLEAR_DAY("clear-day"),
    CLEAR_NIGHT("clear-night"),
    PARTLY_CLOUDY_DAY("partly-cloudy-day"),
    PARTLY_CLOUDY_NIGHT("partly-cloudy-night"),
    RAIN("rain"),
    SNOW("snow"),
    SLEET("sleet"),
    WIND("wind"),
    FOG("fog"),
    CLOUDY("cloudy"),
    THUNDERSTORM("thunderstorm"),
    HAIL("hail"),
    TORNADO("tornado"),
    UNKNOWN("");

    public final String icon;

    Units(String icon) {
        this.icon = icon;
    }

    // An icon name the app does not know reads as UNKNOWN.
    public static Units parse(String icon) {
        for (Units units : values()) {
            if (units.icon.equals(icon)) {
                return units;
            }
        }
        return UNKNOWN;
    }
}
