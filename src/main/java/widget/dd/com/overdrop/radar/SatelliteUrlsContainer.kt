/*
 * Models a JSON object whose "satellite" object holds an "infrared" list, reusing the radar path
 * element type from NowcastingUrlsContainer.
 */
package widget.dd.com.overdrop.radar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SatelliteUrlsContainer(
    @Json(name = "satellite")
    val satellite: Satellite
) {
    @JsonClass(generateAdapter = true)
    data class Satellite(
        @Json(name = "infrared")
        val infrared: List<NowcastingUrlsContainer.Radar.RadarPath>
    )
}
