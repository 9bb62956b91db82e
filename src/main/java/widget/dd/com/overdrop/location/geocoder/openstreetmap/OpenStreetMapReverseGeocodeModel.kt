/*
 * Holds one reverse geocoding result read from JSON: latitude, longitude and an address, each
 * defaulted when the key is missing.
 */
package widget.dd.com.overdrop.location.geocoder.openstreetmap

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class OpenStreetMapReverseGeocodeModel(
    @Json(name = "lat")
    val lat: Double = 0.0,
    @Json(name = "lon")
    val lon: Double = 0.0,
    @Json(name = "address")
    val address: OpenStreetMapAddress = OpenStreetMapAddress()
)
