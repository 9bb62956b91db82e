/*
 * Converts a Forecast.Currently into display-ready fields once, in the constructor. It parses the
 * condition from the icon name, builds percentages, and formats wind and pressure through
 * HomeFormats. Temperatures stay as doubles and are formatted only on request, rounded to whole
 * degrees with an optional F or C. getIconRes maps the parsed condition to a drawable in the
 * chosen IconPack through IconResolver.
 */
package unnamed;

import java.util.Locale;

import widget.dd.com.overdrop.weather.Forecast;

/**
 * The current conditions of a forecast as the widgets show them: texts in the chosen units and
 * the condition that picks the icons.
 */
public final class CurrentConditions {
    public final Units condition;
    public final String description;
    public final String rainChance;
    public final String windSpeed;
    public final String humidity;
    public final String pressure;
    private final double temperature;
    private final double feelsLike;
    private final String temperatureUnit;

    public CurrentConditions(Forecast.Currently currently, String units, String speedUnit, String pressureUnit) {
        this.condition = Units.parse(currently.getIcon());
        this.description = currently.getSummary();
        this.temperature = currently.getTemperature();
        this.feelsLike = currently.getFeelsLike();
        // "us" units give Fahrenheit; the others are Celsius.
        this.temperatureUnit = "us".equals(units) ? "F" : "C";
        // A probability of 0.375 becomes 37.5, rounds to 38, and reads "38%".
        this.rainChance = Math.round(currently.getPrecipProb() * 100) + "%";
        this.windSpeed = HomeFormats.formatWindSpeed(currently.getWindSpeed(), units, speedUnit, true);
        // Humidity uses the same rule, so 0.6 gives "60%".
        this.humidity = Math.round(currently.getHumidity() * 100) + "%";
        this.pressure = HomeFormats.formatPressure(currently.getPressure(), pressureUnit, true);
    }

    public String formatTemperature(boolean withUnit) {
        return format(temperature, withUnit);
    }

    public String formatFeelsLike(boolean withUnit) {
        return format(feelsLike, withUnit);
    }

    public int getIconRes(IconPack pack) {
        return IconResolver.getIconResource(pack, condition);
    }

    private String format(double value, boolean withUnit) {
        // 21.6 rounds to 22 and gives "22°", or "22°C" with the unit. Math.round rounds halves
        // upward, so -2.5 gives "-2°". The default locale decides the digits.
        return String.format(Locale.getDefault(), "%d°", Math.round(value)) + (withUnit ? temperatureUnit : "");
    }
}
