/*
 * One day's forecast for a pollutant, with its average, maximum and minimum and the day as text,
 * read from capitalised JSON keys.
 */
package widget.dd.com.overdrop.aqi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PollutantForecast(
        @Json(name = "Avg") val avg: Double,
        @Json(name = "Day") val day: String,
        @Json(name = "Max") val max: Double,
        @Json(name = "Min") val min: Double
) : Parcelable
