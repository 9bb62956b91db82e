/*
 * Holds a GeoJSON geometry's type name and its coordinates as untyped, possibly nested, JSON
 * values.
 */
package widget.dd.com.overdrop.radar.cyclone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoJsonGeometry(
    @Json(name = "type") val type: String,
    @Json(name = "coordinates") val coordinates: List<Any>,
)
