/*
 * Holds a parsed radar legend: its unit, scale, color stops and optional labels. Moshi reads it
 * through the adapters in this package. Only labels may be absent, in which case it defaults to
 * null.
 */
package widget.dd.com.overdrop.radar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegendResponse(
    @Json(name = "unit") val unit: String,
    @Json(name = "scale") val scale: String,
    @Json(name = "stops") val stops: List<Stop>,
    @Json(name = "labels") val labels: List<Label>? = null
) {

    @JsonClass(generateAdapter = true)
    data class Stop(
        @Json(name = "value") val value: Double,
        @Json(name = "position") val position: Float,
        @Json(name = "color") val color: String
    )

    @JsonClass(generateAdapter = true)
    data class Label(
        @Json(name = "value") val value: Double,
        @Json(name = "position") val position: Float
    )
}
