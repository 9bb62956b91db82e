/*
 * Holds one geocoded address: two coordinates and twelve text parts, each mapped to a same-named
 * JSON key and defaulting to 0.0 or an empty string, so a partial object still builds a full
 * instance.
 */
package widget.dd.com.overdrop.location.geocoder.overdrop

import lg.Json
import lg.JsonClass

/**
 * Parameter order fixes the argument order and the mask bit the adapter uses for each field, so
 * any reordering must be mirrored there.
 */
@JsonClass(generateAdapter = true)
data class OverdropAddress(
        @Json(name = "latitude") val latitude: Double = 0.0,
        @Json(name = "longitude") val longitude: Double = 0.0,
        @Json(name = "streetAddress") val streetAddress: String = "",
        @Json(name = "featureName") val featureName: String = "",
        @Json(name = "adminArea") val adminArea: String = "",
        @Json(name = "subAdminArea") val subAdminArea: String = "",
        @Json(name = "locality") val locality: String = "",
        @Json(name = "subLocality") val subLocality: String = "",
        @Json(name = "thoroughfare") val thoroughfare: String = "",
        @Json(name = "premises") val premises: String = "",
        @Json(name = "postalCode") val postalCode: String = "",
        @Json(name = "countryCode") val countryCode: String = "",
        @Json(name = "countryName") val countryName: String = "",
        @Json(name = "neighborhood") val neighborhood: String = ""
)
