package widget.dd.com.overdrop.radar.cyclone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A forecast track from a single source, with an optional cone. */
@JsonClass(generateAdapter = true)
data class CycloneForecast(
    @Json(name = "source") val source: String,
    @Json(name = "label") val label: String,
    @Json(name = "kind") val kind: String,
    @Json(name = "points") val points: List<CyclonePoint> = emptyList(),
    @Json(name = "cone") val cone: GeoJsonGeometry? = null,
)
