package unnamed

import widget.dd.com.overdrop.weather.Forecast

/** One cached forecast, fetched at [time] for the place and the request's provider, language and unit. */
data class WeatherCacheEntity(
    val lat: Double,
    val lon: Double,
    val provider: String,
    val lang: String,
    val unit: String,
    val time: Long,
    val forecast: Forecast,
)
