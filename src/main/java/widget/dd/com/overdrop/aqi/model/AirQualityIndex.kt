/*
 * Holds one air-quality reading with its pollutant values and forecast, read from JSON keys such
 * as "Aqi" and passed between Android components as a Parcelable.
 */
package widget.dd.com.overdrop.aqi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so JSON lacking any key still yields an instance.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AirQualityIndex(
    val id: Long = 0L,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    @Json(name = "Aqi") val aqi: Double = 0.0,
    @Json(name = "Pm25") val pm25: Double = 0.0,
    @Json(name = "CO") val co: Double = 0.0,
    @Json(name = "No2") val no2: Double = 0.0,
    @Json(name = "O3") val o3: Double = 0.0,
    @Json(name = "Pm10") val pm10: Double = 0.0,
    @Json(name = "RelevantPol") val relevantPol: String = "",
    @Json(name = "Forecast") val forecast: AQIForecast = AQIForecast(),
    var time: Long = 0L
) : Parcelable
