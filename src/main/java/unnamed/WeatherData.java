/*
 * Builds a ready-to-draw snapshot of one forecast in its constructor: the current conditions, one
 * DailyItem per day and one HourForecast per hour, each formatted with the caller's units. All
 * time formatting goes through a single TimeSettings built from the forecast's time zone.
 */
package unnamed;

import java.util.ArrayList;

import widget.dd.com.overdrop.aqi.model.AirQualityIndex;
import widget.dd.com.overdrop.weather.Forecast;

/**
 * What a widget draws: a place's forecast with the user's units and formats, and its air quality.
 */
public final class WeatherData {
    public final Forecast forecast;
    public final String location;
    public final CurrentConditions current;
    /**
     * Raw list that holds DailyItem objects in the forecast's day order.
     */
    public final ArrayList daily;
    public final ArrayList hourly;
    public final AirQualityIndex aqi;
    public final TimeSettings dateFormatter;
    // The unit of precipitation amounts ("mm", "in").
    public final String amountUnit;

    public WeatherData(GeoPoint point, Forecast forecast, String units, String speedUnit, String pressureUnit, String precipUnit, String hourFormat, String dateFormat, AirQualityIndex aqi) {
        this.forecast = forecast;
        this.location = point.getName();
        this.current = new CurrentConditions(forecast.getCurrently(), units, speedUnit, pressureUnit);
        // dateFormatter must exist before both loops, since every daily and hourly item formats
        // its times with it.
        this.dateFormatter = new TimeSettings(hourFormat, dateFormat, forecast.getTimeZone());
        this.daily = new ArrayList();
        for (Forecast.Daily day : forecast.getDaily()) {
            daily.add(new DailyItem(day, dateFormatter, units, speedUnit, pressureUnit));
        }
        this.hourly = new ArrayList();
        for (Forecast.Hourly hour : forecast.getHourly()) {
            // Hourly items get only the precipitation unit, not the temperature, speed or pressure
            // units.
            hourly.add(new HourForecast(hour, dateFormatter, precipUnit));
        }
        this.aqi = aqi;
        this.amountUnit = precipUnit;
    }
}
