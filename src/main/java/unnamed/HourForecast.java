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
    // The hour's precipitation amount, in the forecast's precipitation unit.
    public final float amount;
    private final long time;
    private final TimeSettings settings;

    public HourForecast(Forecast.Hourly hourly, TimeSettings settings) {
        this.iconCode = Units.parse(hourly.getIcon());
        this.temperature = String.format(Locale.getDefault(), "%d°", Math.round(hourly.getTemperature()));
        this.time = hourly.getTime();
        this.amount = (float) hourly.getPrecipitation();
        this.settings = settings;
    }

    // The hour in the place's time zone: "15h" with a 24-hour pattern, "3 pm" with a 12-hour one.
    public static String formatTime(HourForecast hour) {
        SimpleDateFormat format = new SimpleDateFormat("hh".equals(hour.settings.hourPattern) ? "h a" : "H'h'", Locale.getDefault());
        format.setTimeZone(hour.settings.zone());
        return format.format(new Date(hour.time)).toLowerCase(Locale.ROOT);
    }

    // The amount with one decimal, e.g. "1.2".
    public static String amountLabel(HourForecast hour) {
        return String.format(Locale.getDefault(), "%.1f", hour.amount);
    }
}
