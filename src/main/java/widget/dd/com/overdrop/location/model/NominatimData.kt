/*
 * Holds one place result read from JSON: its display name, its importance score and a nested
 * address. All three keys are required.
 */
package widget.dd.com.overdrop.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NominatimData(
    @Json(name = "display_name") val displayName: String,
    @Json(name = "importance") val importance: Double,
    @Json(name = "address") val address: NominatimAddress
)
