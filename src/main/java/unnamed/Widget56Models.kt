/*
 * Plain value holders made of display strings and Int icons, with CurrentWeather nesting the list
 * of upcoming hours.
 */
package unnamed

// What Widget56Drawer shows: three days, the current conditions and the next hours.

data class DailyForecast(
    val day: String,
    val icon: Int,
    val temperature: String,
    val summary: String,
    val precip: String,
    val wind: String,
    val pressure: String,
    val humidity: String,
    val uvIndex: String
)

data class HourlyForecast(val time: String, val icon: Int, val temperature: String)

/**
 * currentHourForecasts is kept in whatever order the caller builds it.
 */
data class CurrentWeather(
    val locationName: String,
    val locationIcon: Int,
    val temperature: String,
    val precipitationText: String,
    val windText: String,
    val currentHourForecasts: List<HourlyForecast>
)
