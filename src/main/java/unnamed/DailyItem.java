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
    private final double tempMin;
    private final double tempMax;
    private final long time;
    private final TimeSettings settings;

    public DailyItem(Forecast.Daily daily, TimeSettings settings) {
        this.tempMin = daily.getTempMin();
        this.tempMax = daily.getTempMax();
        this.iconCode = Units.parse(daily.getIcon());
        this.time = daily.getTime();
        this.settings = settings;
        // Lowest, then highest, as the sample "18° | 27°" shows.
        this.temperatureRange = getMinTemp() + " | " + getMaxTemp();
    }

    // The day's short name in the place's time zone, capitalised ("Mon").
    public String formatDay() {
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        format.setTimeZone(settings.zone());
        return WidgetBase.capitalizeWords(format.format(new Date(time)));
    }

    public String getMinTemp() {
        return String.format(Locale.getDefault(), "%d°", Math.round(tempMin));
    }

    public String getMaxTemp() {
        return String.format(Locale.getDefault(), "%d°", Math.round(tempMax));
    }
}
