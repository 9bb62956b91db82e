/*
 * Holds one cyclone position, with time and coordinates required and wind, pressure,
 * classification and motion values optional, and converts it to a map coordinate.
 */
package widget.dd.com.overdrop.radar.cyclone

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyclonePoint(
    @Json(name = "time")           val time: String,
    @Json(name = "lat")            val lat: Double,
    @Json(name = "lon")            val lon: Double,
    @Json(name = "windKt")         val windKt: Double? = null,
    @Json(name = "windKmh")        val windKmh: Double? = null,
    @Json(name = "pressure")       val pressure: Double? = null,
    @Json(name = "category")       val category: String? = null,
    @Json(name = "classification") val classification: String? = null,
    @Json(name = "moveSpeedKt")    val moveSpeedKt: Double? = null,
    @Json(name = "moveDirDeg")     val moveDirDeg: Double? = null,
) {
    /**
     * LatLng clamps latitude to ±90 and wraps longitude into the -180 to 180 range, so
     * out-of-range values are not passed through unchanged.
     */
    fun toLatLng() = LatLng(lat, lon)
}
