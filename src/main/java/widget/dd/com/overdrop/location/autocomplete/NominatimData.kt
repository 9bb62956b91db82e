/*
 * Models one Nominatim search result: its display name, its importance score and its nested
 * address, all of them required.
 */
package widget.dd.com.overdrop.location.autocomplete

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NominatimData(
    @Json(name = "display_name") val displayName: String,
    @Json(name = "importance") val importance: Double,
    @Json(name = "address") val address: NominatimAddress
)
