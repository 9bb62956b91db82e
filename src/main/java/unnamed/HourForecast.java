/*
 * Turns one forecast hour into widget-ready values at construction: a parsed icon code, a rounded
 * temperature string and the precipitation amount in the chosen unit. The time and TimeSettings
 * are kept so formatTime can render the hour later in the settings' zone and pattern, and
 * amountLabel picks its decimals from the same unit choice.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import widget.dd.com.overdrop.weather.Forecast;

/**
 * One hour of a forecast as the widgets show it.
 */
public final class HourForecast {
    public final Units iconCode;
    public final String temperature;
    // The hour's precipitation amount in the chosen unit: the forecast's millimetres, or inches.
    public final float amount;
    private final boolean inches;
    private final long time;
    private final TimeSettings settings;

    public HourForecast(Forecast.Hourly hourly, TimeSettings settings, String precipUnit) {
        this.iconCode = Units.parse(hourly.getIcon());
        // Math.round rounds half up, so 21.5 gives "22°" and -0.4 gives "0°".
        this.temperature = String.format(Locale.getDefault(), "%d°", Math.round(hourly.getTemperature()));
        this.time = hourly.getTime();
        // Only the exact string "in" switches to inches; any other unit, null included, stays in
        // millimetres, e.g. 5.08 mm stays 5.08 or becomes 0.2 in.
        this.inches = "in".equals(precipUnit);
        // 25.4 mm to the inch.
        this.amount = (float) (inches ? hourly.getPrecipitation() / 25.4 : hourly.getPrecipitation());
        this.settings = settings;
    }

    // The hour in the place's time zone: "15h" with a 24-hour pattern, "3 pm" with a 12-hour one.
    public static String formatTime(HourForecast hour) {
        // Only the exact pattern "hh" selects the 12-hour form, and anything else gets the 24-hour
        // one. A new SimpleDateFormat per call means no formatter is shared between callers.
        SimpleDateFormat format = new SimpleDateFormat("hh".equals(hour.settings.hourPattern) ? "h a" : "H'h'", Locale.getDefault());
        format.setTimeZone(hour.settings.zone());
        // Lower-casing turns the locale's "PM" into "pm", and Locale.ROOT keeps that step the same
        // in every locale.
        return format.format(new Date(hour.time)).toLowerCase(Locale.ROOT);
    }

    // The amount with one decimal, e.g. "1.2", or two in inches ("0.05").
    public static String amountLabel(HourForecast hour) {
        // Rounds half up at the chosen precision, e.g. 0.046 in prints as "0.05".
        return String.format(Locale.getDefault(), hour.inches ? "%.2f" : "%.1f", hour.amount);
    }
}
