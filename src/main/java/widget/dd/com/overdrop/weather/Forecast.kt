/*
 * Models a weather forecast as nested data classes that Moshi fills from JSON with capitalized
 * keys through generated adapters, and that Android can pass between components as Parcelables.
 * The root holds one Currently snapshot plus lists of alerts, daily entries and hourly entries.
 * Every property has a default, so a key missing from the JSON leaves zero, an empty string or an
 * empty list instead of failing the parse.
 */
package widget.dd.com.overdrop.weather

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Root of the parsed response; timeZone is its only var, so it alone can be reassigned after
 * parsing. Parcelize writes only primary-constructor properties, so any new field must go in this
 * constructor to survive parceling.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Forecast(
        @Json(name = "Timezone") var timeZone: String = "",
        @Json(name = "Alert") val alert: List<Alert> = emptyList(),
        @Json(name = "Currently") val currently: Currently = Currently(),
        @Json(name = "Daily") val daily: List<Daily> = emptyList(),
        @Json(name = "Hourly") val hourly: List<Hourly> = emptyList()
) : Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Alert(
            @Json(name = "Time") val start: Long = 0,
            @Json(name = "Expires") val expires: Long = 0,
            @Json(name = "Title") val title: String = "",
            @Json(name = "Description") val description: String = "",
            @Json(name = "Uri") val uri: String = "",
            @Json(name = "Severity") val severity: String = ""
    ) : Parcelable

    /**
     * A single current reading. uVIndex is an Int while the other measurements are Double, so
     * Moshi rejects a fractional UV value such as 2.5 instead of rounding it.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Currently(
            @Json(name = "CloudCover") val cloudCover: Double = 0.0,
            @Json(name = "FeelsLike") val feelsLike: Double = 0.0,
            @Json(name = "Humidity") val humidity: Double = 0.0,
            @Json(name = "Icon") val icon: String = "",
            @Json(name = "PrecipProb") val precipProb: Double = 0.0,
            @Json(name = "Precipitation") val precipitation: Double = 0.0,
            @Json(name = "Pressure") val pressure: Double = 0.0,
            @Json(name = "Summary") val summary: String = "",
            @Json(name = "Temperature") val temperature: Double = 0.0,
            @Json(name = "Time") val time: Long = 0,
            @Json(name = "UVIndex") val uVIndex: Int = 0,
            @Json(name = "WindSpeed") val windSpeed: Double = 0.0,
            @Json(name = "DewPoint") val dewPoint: Double = 0.0,
            @Json(name = "Visibility") val visibility: Double = 0.0
    ) : Parcelable

    /**
     * One entry per day: it carries sunrise, sunset, wind gust and a min/max temperature pair in
     * place of a single temperature, and has no wind bearing.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Daily(
            @Json(name = "Humidity") val humidity: Double = 0.0,
            @Json(name = "Icon") val icon: String = "",
            @Json(name = "PrecipProb") val precipProb: Double = 0.0,
            @Json(name = "Precipitation") val precipitation: Double = 0.0,
            @Json(name = "Sunrise") val sunrise: Long = 0,
            @Json(name = "Sunset") val sunset: Long = 0,
            @Json(name = "Pressure") val pressure: Double = 0.0,
            @Json(name = "Summary") val summary: String = "",
            @Json(name = "TempMax") val tempMax: Double = 0.0,
            @Json(name = "TempMin") val tempMin: Double = 0.0,
            @Json(name = "Time") val time: Long = 0,
            @Json(name = "UVIndex") val uVIndex: Int = 0,
            @Json(name = "WindSpeed") val windSpeed: Double = 0.0,
            @Json(name = "WindGust") val windGust: Double = 0.0,
            @Json(name = "CloudCover") val cloudCover: Double = 0.0
    ) : Parcelable

    /**
     * One entry per hour: it has a single temperature and a windBearing, and lacks the daily
     * sunrise, sunset and gust fields.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Hourly(
            @Json(name = "Humidity") val humidity: Double = 0.0,
            @Json(name = "Icon") val icon: String = "",
            @Json(name = "PrecipProb") val precipProb: Double = 0.0,
            @Json(name = "Precipitation") val precipitation: Double = 0.0,
            @Json(name = "Pressure") val pressure: Double = 0.0,
            @Json(name = "Summary") val summary: String = "",
            @Json(name = "Temperature") val temperature: Double = 0.0,
            @Json(name = "Time") val time: Long = 0,
            @Json(name = "UVIndex") val uVIndex: Int = 0,
            @Json(name = "WindBearing") val windBearing: Double = 0.0,
            @Json(name = "WindSpeed") val windSpeed: Double = 0.0
    ) : Parcelable
}
