/*
 * Holds the values of one forecast-row cell; dayName and icon are mutable fields, while the text
 * and style are fixed at construction.
 */
package unnamed;

/**
 * One day cell of WeatherWidget's forecast row: the short day name, the "min | max" text split at
 * "|" when drawn, and the icon resource. The factories name it ForecastItem and ForecastDay too.
 */
public final class DayForecast {
    public String dayName;
    public final String temperatureText;
    public int icon;
    // The variant's forecast style (the last constructor argument); drawing does not read it.
    public final int style;

    public DayForecast(String dayName, String temperatureText, int icon, int style) {
        this.dayName = dayName;
        this.temperatureText = temperatureText;
        this.icon = icon;
        this.style = style;
    }
}
