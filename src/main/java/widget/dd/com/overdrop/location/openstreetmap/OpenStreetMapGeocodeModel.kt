/*
 * Holds one forward-geocoding result read from JSON: the address, latitude, longitude and
 * importance, each taking its default when its key is absent.
 */
package widget.dd.com.overdrop.location.openstreetmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenStreetMapGeocodeModel(
    @Json(name = "address") val address: OpenStreetMapAddress = OpenStreetMapAddress(),
    @Json(name = "lat") val lat: Double = 0.0,
    @Json(name = "lon") val lon: Double = 0.0,
    @Json(name = "importance") val importance: Double = 0.0
)
