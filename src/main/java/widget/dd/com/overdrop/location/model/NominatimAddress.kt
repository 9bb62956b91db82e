/*
 * Holds an address read from JSON with snake_case keys. Every field is optional and becomes an
 * empty string when its key is absent, so a partial address still produces an object with no null
 * fields.
 */
package widget.dd.com.overdrop.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NominatimAddress(
    @Json(name = "suburb") val suburb: String = "",
    @Json(name = "village") val village: String = "",
    @Json(name = "town") val town: String = "",
    @Json(name = "city") val city: String = "",
    @Json(name = "county") val county: String = "",
    @Json(name = "state") val state: String = "",
    @Json(name = "country") val country: String = "",
    @Json(name = "country_code") val countryCode: String = ""
)
