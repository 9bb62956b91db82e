package widget.dd.com.overdrop.aqi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One list of daily values per pollutant, in the order the parcel holds them.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AQIDailyForecast(
        @Json(name = "O3") val o3: List<PollutantForecast> = emptyList(),
        @Json(name = "Pm10") val pm10: List<PollutantForecast> = emptyList(),
        @Json(name = "Pm25") val pm25: List<PollutantForecast> = emptyList(),
        @Json(name = "Uvi") val uvi: List<PollutantForecast> = emptyList()
) : Parcelable
