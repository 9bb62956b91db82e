package widget.dd.com.overdrop.theme.animation

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
class WeatherAnimationRepo {
    /**
     * The empty default is kept when the "gifs" key is absent.
     */
    @Json(name = "gifs")
    var gifs: List<WeatherAnimation> = listOf()
}
