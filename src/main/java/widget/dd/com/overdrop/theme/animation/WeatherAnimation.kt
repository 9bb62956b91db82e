/*
 * Holds one named animation entry and its URL, which the generated adapter reads from and writes
 * to JSON.
 */
package widget.dd.com.overdrop.theme.animation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WeatherAnimation(
        @Json(name = "name") val name: String,
        @Json(name = "url") val url: String
)
