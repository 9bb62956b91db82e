package unnamed;

import java.util.Locale;

import widget.dd.com.overdrop.weather.Forecast;

/**
 * One day of a forecast as the widgets show it.
 */
public final class DailyItem {
    private final double tempMin;
    private final double tempMax;

    public DailyItem(Forecast.Daily daily) {
        this.tempMin = daily.getTempMin();
        this.tempMax = daily.getTempMax();
    }

    public String getMinTemp() {
        return String.format(Locale.getDefault(), "%d°", Math.round(tempMin));
    }

    public String getMaxTemp() {
        return String.format(Locale.getDefault(), "%d°", Math.round(tempMax));
    }
}
