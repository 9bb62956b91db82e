/*
 * Wraps the animations listed under the JSON key "gifs", and starts with an empty list.
 */
package widget.dd.com.overdrop.theme.animation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WeatherAnimationRepo {
    @Json(name = "gifs")
    var gifs: List<WeatherAnimation> = listOf()
}
