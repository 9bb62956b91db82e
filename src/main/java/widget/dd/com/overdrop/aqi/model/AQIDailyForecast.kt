package widget.dd.com.overdrop.aqi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Day by day forecasts of ozone, coarse and fine particles and the UV index.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AQIDailyForecast(
    @Json(name = "O3") val o3: List<PollutantForecast> = emptyList(),
    @Json(name = "Pm10") val pm10: List<PollutantForecast> = emptyList(),
    @Json(name = "Pm25") val pm25: List<PollutantForecast> = emptyList(),
    @Json(name = "Uvi") val uvi: List<PollutantForecast> = emptyList()
) : Parcelable
