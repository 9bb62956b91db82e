/*
 * Turns one day of a Forecast into display strings at construction: percentages, wind and pressure
 * through HomeFormats in the chosen units, and a min and max text. Only the day name is formatted
 * later, on each formatDay call, in the TimeSettings zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import widget.dd.com.overdrop.weather.Forecast;

/**
 * One day of a forecast as the widgets show it.
 */
public final class DailyItem {
    public final Units iconCode;
    public final String temperatureRange;
    public final String summary;
    // The chance of precipitation, e.g. "60%".
    public final String precipitation;
    public final String wind;
    public final String pressure;
    public final String humidity;
    public final String uvIndex;
    private final double tempMin;
    private final double tempMax;
    private final long time;
    private final TimeSettings settings;

    public DailyItem(Forecast.Daily daily, TimeSettings settings, String units, String speedUnit, String pressureUnit) {
        this.tempMin = daily.getTempMin();
        this.tempMax = daily.getTempMax();
        this.iconCode = Units.parse(daily.getIcon());
        this.time = daily.getTime();
        this.settings = settings;
        this.summary = daily.getSummary();
        // The probability comes as a 0..1 fraction, so 0.6 becomes 60 before the percent sign.
        this.precipitation = Math.round(daily.getPrecipProb() * 100) + "%";
        // units is the forecast's unit code, which HomeFormats uses to know what the raw speed is
        // in.
        this.wind = HomeFormats.formatWindSpeed(daily.getWindSpeed(), units, speedUnit, true);
        this.pressure = HomeFormats.formatPressure(daily.getPressure(), pressureUnit, true);
        // Humidity is also a 0..1 fraction: 0.456 rounds to "46%".
        this.humidity = Math.round(daily.getHumidity() * 100) + "%";
        this.uvIndex = String.valueOf(daily.getUVIndex());
        // Lowest, then highest, as the sample "18° | 27°" shows.
        this.temperatureRange = getMinTemp() + " | " + getMaxTemp();
    }

    // The day's short name in the place's time zone, capitalised ("Mon").
    public String formatDay() {
        // A fresh formatter per call, since SimpleDateFormat keeps mutable state; without setting
        // the zone the device's zone would pick the day.
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        format.setTimeZone(settings.zone());
        return WidgetBase.capitalizeWords(format.format(new Date(time)));
    }

    public String getMinTemp() {
        // Math.round gives a long, which %d accepts: 17.5 shows as "18°" and -0.5 as "0°".
        return String.format(Locale.getDefault(), "%d°", Math.round(tempMin));
    }

    public String getMaxTemp() {
        return String.format(Locale.getDefault(), "%d°", Math.round(tempMax));
    }
}
