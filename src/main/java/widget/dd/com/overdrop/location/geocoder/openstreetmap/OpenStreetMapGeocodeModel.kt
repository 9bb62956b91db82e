/*
 * Holds one geocoding result read from JSON: an address, latitude, longitude and importance, each
 * taking its default when the key is absent.
 */
package widget.dd.com.overdrop.location.geocoder.openstreetmap

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class OpenStreetMapGeocodeModel(
    @Json(name = "address")
    val address: OpenStreetMapAddress = OpenStreetMapAddress(),
    @Json(name = "lat")
    val lat: Double = 0.0,
    @Json(name = "lon")
    val lon: Double = 0.0,
    @Json(name = "importance")
    val importance: Double = 0.0,
)
