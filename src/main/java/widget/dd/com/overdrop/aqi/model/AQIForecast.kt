package widget.dd.com.overdrop.aqi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The "Forecast" part of an air-quality answer: the pollutants' daily forecasts.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AQIForecast(
        @Json(name = "Daily") val daily: AQIDailyForecast = AQIDailyForecast()
) : Parcelable
