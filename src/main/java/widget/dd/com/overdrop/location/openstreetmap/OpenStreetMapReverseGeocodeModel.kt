/*
 * Holds one reverse-geocoding result from JSON: latitude, longitude and address, each taking its
 * default when its key is absent.
 */
package widget.dd.com.overdrop.location.openstreetmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenStreetMapReverseGeocodeModel(
    @Json(name = "lat") val lat: Double = 0.0,
    @Json(name = "lon") val lon: Double = 0.0,
    @Json(name = "address") val address: OpenStreetMapAddress = OpenStreetMapAddress()
)
