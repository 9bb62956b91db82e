/*
 * Holds one place suggestion read from JSON keys PlaceId, Latitude, Longitude, Primary and
 * Secondary; the two text fields default to empty strings.
 */
package widget.dd.com.overdrop.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoCompleteDetails(
    @Json(name = "PlaceId")
    val placeId: String,
    @Json(name = "Latitude")
    val lat: Double,
    @Json(name = "Longitude")
    val lon: Double,
    @Json(name = "Primary")
    var title: String = "",
    @Json(name = "Secondary")
    var subtitle: String = "",
)
