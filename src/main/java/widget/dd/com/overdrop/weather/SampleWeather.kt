/*
 * Builds a fixed forecast: current conditions, seven daily entries and twenty-four hourly entries.
 * All are clear with the same values, and their times count from the current whole hour.
 */
package widget.dd.com.overdrop.weather

import android.content.Context
import widget.dd.com.overdrop.free.R

/**
 * The forecast a widget draws before its place has real weather: a clear, mild day with the
 * values of the catalogue's sample texts ("24°C, Clear", "Rain: 20%, Wind: 20km/h",
 * "18° | 27°").
 */
object SampleWeather {
    private const val HOUR = 3_600_000L

    @JvmStatic
    fun create(context: Context): Forecast {
        val summary = context.getString(R.string.clear)
        // Times are whole hours from now, in milliseconds.
        val now = System.currentTimeMillis() / HOUR * HOUR
        // now was floored by integer division. Example: 7,250,000 ms becomes 7,200,000, dropping
        // the part past the hour, counted in UTC hours.
        val currently = Forecast.Currently(icon = "clear-day", summary = summary, temperature = 24.0,
                feelsLike = 24.0, humidity = 0.15, precipProb = 0.2, windSpeed = 20.0, time = now)
        // Daily times step by 24 hours from now, not from midnight.
        val daily = List(7) {
            Forecast.Daily(icon = "clear-day", summary = summary, tempMin = 18.0, tempMax = 27.0,
                    precipProb = 0.2, windSpeed = 20.0, time = now + it * 24 * HOUR)
        }
        val hourly = List(24) {
            Forecast.Hourly(icon = "clear-day", summary = summary, temperature = 24.0, precipProb = 0.2,
                    windSpeed = 20.0, time = now + it * HOUR)
        }
        // The time zone is fixed, whatever the device's own zone is.
        return Forecast(timeZone = "America/New_York", currently = currently, daily = daily, hourly = hourly)
    }
}
