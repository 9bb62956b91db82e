/*
 * Holds the address parts of a Nominatim place. Every field defaults to empty, so a key absent
 * from a response leaves a blank instead of causing a failure.
 */
package widget.dd.com.overdrop.location.autocomplete

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NominatimAddress(
    @Json(name = "suburb") var suburb: String = "",
    @Json(name = "village") var village: String = "",
    @Json(name = "town") var town: String = "",
    @Json(name = "city") var city: String = "",
    @Json(name = "county") var county: String = "",
    @Json(name = "state") var state: String = "",
    @Json(name = "country") var country: String = "",
    @Json(name = "country_code") var countryCode: String = ""
)
