/*
 * Immutable values for one day cell; the temperatures are stored as ready text, so rounding and
 * the degree sign happen before construction.
 */
package unnamed;

/**
 * One day of RainScene's forecast row: icon, short day name and the highest and lowest
 * temperature. (The factories' ForecastDay for WeatherWidget's cells is DayForecast.)
 */
public final class ForecastDay {
    public final int icon;
    public final String dayName;
    public final String maxTemp;
    public final String minTemp;

    public ForecastDay(int icon, String dayName, String maxTemp, String minTemp) {
        this.icon = icon;
        this.dayName = dayName;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
    }
}
