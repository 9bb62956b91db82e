package widget.dd.com.overdrop.aqi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The air-quality forecast; an index without one gets an empty daily forecast.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AQIForecast(
    @Json(name = "Daily") val daily: AQIDailyForecast = AQIDailyForecast()
) : Parcelable
